/*
 * Draws a bitmap inline in text, vertically centred on its line. getSize sets the line metrics so
 * their height equals the image height, and draw centres the image between the line's top and
 * bottom.
 */
package com.jalrorix.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CenteredImageSpan extends ImageSpan {
    public Drawable drawable;
    /**
     * Cached from the drawable in the constructor and reused for the span size; re-read if null.
     */
    public Rect bounds;
    public int baselineY;

    public CenteredImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
        drawable = getDrawable();
        bounds = drawable.getBounds();
        baselineY = 0;
    }

    @Override
    public final int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (drawable == null) {
            drawable = getDrawable();
        }
        if (bounds == null) {
            bounds = drawable.getBounds();
        }
        // fm is null when only the width is wanted. Ascent to descent spans twice centerY, the
        // image height: an image 40 tall with a font line of 32 gives centerY 20, fontHeight 8,
        // descent 12 and ascent -28, a total of 40.
        if (fm != null) {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int lineHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            int drawableHeight = bounds.bottom - bounds.top;
            int centerY = drawableHeight / 2;

            int fontHeight = lineHeight / 4;
            fm.descent = centerY - fontHeight;
            fm.bottom = centerY - fontHeight;

            fm.ascent = -(centerY + fontHeight);
            fm.top = fm.ascent;
        }
        // The width is bounds.right, which equals the image width when the bounds start at zero.
        return bounds.right;
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (drawable == null) {
            drawable = getDrawable();
        }

        // save and restore keep the translation from affecting later drawing on this canvas.
        canvas.save();

        // Example: a line with top 0 and bottom 50 and an image bottom of 40 gives offset 5, so
        // the image is drawn from y 5 to 45.
        int offsetY = (bottom - top - drawable.getBounds().bottom) / 2;
        baselineY = top + offsetY;

        canvas.translate(x, baselineY);
        drawable.draw(canvas);

        canvas.restore();
    }
}
