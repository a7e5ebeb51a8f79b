/*
 * Draws the panel and forwards taps to a RecordViewContainerCallback, which does the recording.
 * The view keeps only the recording flag, the volume and the text that decide what is drawn. Each
 * tap flips the flag and calls startRecord or stopRecord; the container calls setVolume while
 * recording and stop once the result is in. A detach during recording cancels it.
 */
package com.jalrorix.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * The simple record panel of a web exercise: a round button that starts a recording and, tapped
 * again, stops it to be scored. While recording, a ring grows with the voice's volume; a text,
 * once shown, replaces the button until the panel is enabled again.
 */
public class RecordView extends View implements View.OnClickListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecordViewContainerCallback containerCallback;
    private boolean recording;
    private int volume;
    private int bgAlpha = 255;
    private String text;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setRecordViewContainerCallback(RecordViewContainerCallback callback) {
        this.containerCallback = callback;
    }

    /**
     * 0..1, the panel background's opacity.
     */
    public void setBgAlpha(float alpha) {
        // Example: 0.6 gives 153. Values outside 0..1 are not clamped.
        bgAlpha = (int) (alpha * 255);
        invalidate();
    }

    public void setVolume(int volume) {
        this.volume = volume;
        invalidate();
    }

    public void showText(String text) {
        this.text = text;
        setEnabled(false);
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            text = null;
        }
        invalidate();
    }

    /**
     * Back to the idle button once the recording was scored.
     */
    public void stop() {
        recording = false;
        volume = 0;
        invalidate();
    }

    @Override
    public void onClick(View v) {
        // With no container, or while disabled because a text is shown, taps do nothing.
        if (containerCallback == null || !isEnabled()) {
            return;
        }
        if (recording) {
            recording = false;
            containerCallback.stopRecord();
        } else {
            recording = true;
            containerCallback.startRecord();
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (recording && containerCallback != null) {
            recording = false;
            // isTimeout false marks this cancel as not caused by a timeout.
            containerCallback.cancelRecord(false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.argb(bgAlpha, 255, 255, 255));
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is half of the smaller half-side: a 200 by 100 view gives centre (100, 50)
        // and radius 25.
        float radius = Math.min(cx, cy) * 0.5f;
        if (!TextUtils.isEmpty(text)) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(radius * 0.5f);
            // The text's baseline is at the centre, so the text sits just above it.
            canvas.drawText(text, cx, cy, paint);
            return;
        }
        if (recording) {
            paint.setColor(Color.argb(80, 255, 122, 69));
            // Volume is capped at 100, so the ring grows from the button's radius to twice it;
            // volume 50 gives 1.5 times the radius.
            canvas.drawCircle(cx, cy, radius * (1 + Math.min(volume, 100) / 100f), paint);
        }
        paint.setColor(recording ? Color.rgb(255, 122, 69) : Color.rgb(64, 158, 255));
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
