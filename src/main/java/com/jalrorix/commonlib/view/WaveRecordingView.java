/*
 * Draws three things over a text view: an optional translucent circle behind the text, the whole
 * seconds left at the right padding edge, and five bars whose heights shift on every timer tick.
 * The seconds and bars appear only while a countdown is shown. startCountDown replaces any running
 * timer with one that ticks every 100 ms; each tick updates leftMillis and tick, then redraws.
 * stopCountDown cancels the timer and hides the countdown, and detaching from the window calls it.
 * showCountDown only turns the drawing on and keeps whatever leftMillis and tick already hold.
 */
package com.jalrorix.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The recording indicator: beside its text it shows the seconds left to record and a moving
 * wave while the countdown runs.
 */
public class WaveRecordingView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CountDownTimer timer;
    private boolean showCountDown;
    private long leftMillis;
    private int tick;
    private boolean circleHighLight;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveRecordingView(Context context) {
        this(context, null);
    }

    public WaveRecordingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF7A45"));
        paint.setTextAlign(Paint.Align.RIGHT);
        circlePaint.setColor(Color.parseColor("#33FF7A45"));
    }

    /** Lights the round background while recording runs. */
    public void bgCircleHighLight(boolean highLight) {
        circleHighLight = highLight;
        invalidate();
    }

    public void showCountDown() {
        showCountDown = true;
        invalidate();
    }

    public void startCountDown(long millis) {
        // Cancelling first keeps a single timer, so an earlier timer can no longer overwrite
        // leftMillis after a restart.
        stopCountDown();
        showCountDown = true;
        leftMillis = millis;
        timer = new CountDownTimer(millis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                leftMillis = millisUntilFinished;
                tick++;
                invalidate();
            }

            @Override
            public void onFinish() {
                // The last onTick may have reported a value above zero, so this forces the text to
                // 0s. The countdown stays visible until stopCountDown is called.
                leftMillis = 0;
                invalidate();
            }
        }.start();
    }

    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        showCountDown = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleHighLight) {
            // Drawn before super.onDraw so the text paints on top; the radius is half the shorter
            // side, so the circle fits inside the view.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, circlePaint);
        }
        super.onDraw(canvas);
        if (!showCountDown) {
            return;
        }
        float height = getHeight();
        paint.setTextSize(height * 0.4f);
        float right = getWidth() - getPaddingRight();
        // Adding 999 before dividing rounds up to whole seconds: 1500 ms shows 2s, 1000 ms shows
        // 1s, 0 shows 0s.
        canvas.drawText((leftMillis + 999) / 1000 + "s", right, height * 0.65f, paint);
        float barWidth = height * 0.08f;
        // Bars start 1.6 heights left of the text's right edge and step 0.16 heights apart. With a
        // height of 100 they span x = left to left + 72, which leaves 88 px for the right-aligned
        // text.
        float left = right - height * 1.6f;
        for (int i = 0; i < 5; i++) {
            // The level stays within 0.3 to 0.9 of the 0.6-height maximum, and each bar runs two
            // ticks ahead of the one before. At tick 0, bar 0 sits at 0.3 and bar 1 at 0.3 +
            // 0.6·|sin 1| ≈ 0.80.
            float level = (float) (0.3 + 0.6 * Math.abs(Math.sin((tick + i * 2) * 0.5)));
            float barHeight = height * 0.6f * level;
            float x = left + i * barWidth * 2;
            canvas.drawRect(x, (height - barHeight) / 2, x + barWidth, (height + barHeight) / 2, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops a timer that would otherwise keep invalidating a view no longer in
        // a window.
        stopCountDown();
    }
}
