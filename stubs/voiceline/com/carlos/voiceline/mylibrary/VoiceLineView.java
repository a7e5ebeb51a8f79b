// Stand-in for com.carlos.voiceline:mylibrary's VoiceLineView (not served): a line across the view
// whose wave grows with the recording volume (0..100).
package com.carlos.voiceline.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one still sine line, two waves across the width, scaled by the last volume set; unlike the
 * library's view, it does not animate by itself.
 */
public class VoiceLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int volume;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#33CC66"));
        paint.setStrokeWidth(3f);
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        float amplitude = mid * volume / 100f;
        float step = Math.max(1f, getWidth() / 48f);
        float lastX = 0f, lastY = mid;
        for (float x = step; x <= getWidth(); x += step) {
            float y = mid + (float) (amplitude * Math.sin(x / getWidth() * 4 * Math.PI));
            canvas.drawLine(lastX, lastY, x, y, paint);
            lastX = x;
            lastY = y;
        }
    }
}
