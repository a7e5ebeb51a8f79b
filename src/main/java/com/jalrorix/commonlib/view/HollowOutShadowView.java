/*
 * Draws a semi-transparent black layer over its whole box with rounded holes cut out of it. Holes
 * accumulate through addRect and addRectF until clear, and each change redraws the view. On each
 * draw the layer is rebuilt as the full rectangle minus the holes, moved down by the top margin.
 */
package com.jalrorix.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A dark veil over the page with rounded holes left open over the areas in focus.
 */
public class HollowOutShadowView extends View {
    private final Path holes = new Path();
    private final Path veil = new Path();
    private final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    private int marginTop;

    public HollowOutShadowView(Context context) {
        this(context, null);
    }

    public HollowOutShadowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HollowOutShadowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0x99000000);
        // Overlapping holes join into one opening rather than cancelling each other.
        holes.setFillType(Path.FillType.WINDING);
    }

    public void addRect(float left, float top, float right, float bottom, float rx, float ry) {
        holes.addRoundRect(new RectF(left, top, right, bottom), rx, ry, Path.Direction.CW);
        invalidate();
    }

    public void addRectF(RectF rect, float rx, float ry) {
        addRect(rect.left, rect.top, rect.right, rect.bottom, rx, ry);
    }

    public void clear() {
        holes.reset();
        invalidate();
    }

    /**
     * With a top bar over the page (hasTop), the holes, given in page coordinates, move down by
     * top.
     */
    public void setMarginTop(boolean hasTop, int top) {
        marginTop = hasTop ? top : 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        veil.reset();
        veil.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The offset is applied to a copy, so the stored holes stay in page coordinates and
        // repeated draws never add the margin twice. Example: with a margin of 48, a hole whose
        // top is 100 is cut at 148.
        Path shifted = new Path(holes);
        shifted.offset(0, marginTop);
        veil.op(shifted, Path.Op.DIFFERENCE);
        canvas.drawPath(veil, paint);
    }
}
