/*
 * A custom view that paints itself entirely in onDraw from one stored value: setProgress clamps it
 * and requests a redraw, and onDraw turns it into a faint track circle, an arc over it and a
 * centred label.
 */
package com.brirafen.view.view.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise from the top with the progress (0 to 100) and shows it as "n%". */
public class DonutProgress extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int progress;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        // Stroke widths are pixels, so 6 dp is scaled by the screen density.
        ring.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        text.setColor(0xFFFFFFFF);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped so the sweep never passes a full turn: 150 becomes 100, -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by half the stroke so the line's outer edge stays inside the view.
        float inset = ring.getStrokeWidth() / 2;
        box.set(inset, inset, getWidth() - inset, getHeight() - inset);
        ring.setColor(0x55FFFFFF);
        canvas.drawArc(box, 0, 360, false, ring);
        ring.setColor(0xFF4CAF50);
        // Each percent is 3.6 degrees: 25 sweeps 90 degrees, from the top to the right-hand side.
        canvas.drawArc(box, -90, progress * 3.6f, false, ring);
        // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs on the
        // view's middle.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (text.descent() + text.ascent()) / 2, text);
    }
}
