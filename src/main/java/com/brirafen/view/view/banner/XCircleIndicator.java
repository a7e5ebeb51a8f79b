/*
 * Draws a row of page dots from the top-left padding corner, one per page, with the dot at
 * currentPage in fillColor and all others in strokeColor. Attributes supply the colors, radius,
 * gap and the selectRoundRect mode, in which the selected dot becomes a rounded bar and every
 * later dot shifts right by one diameter. onMeasure sizes the view from the same values. The
 * setters change only colors or selection, so they just call invalidate and do not request a new
 * layout.
 */
package com.brirafen.view.view.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import diyi.book.R;

public class XCircleIndicator extends View {
    public int radius = 4; // 圆圈半径
    public int fillColor = 0xFFF0F0F0; // 圆圈颜色
    public int pageCount = 1; // 指示器个数
    public int currentPage = 0; // 当前选中指示器
    /**
     * Field initializers run in order, so this takes the radius default of 4; the constructor then
     * resets it from attributes.
     */
    public int circleInterval = radius;//圆圈间隔
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float density;
    public boolean selectRoundRect;
    public Path path;
    public RectF roundRectA, roundRectB, roundRectC, roundRectD; // 四个矩形
    public int strokeColor = 0xFFffffff;//未选中颜色

    public XCircleIndicator(Context context) {
        this(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? fillColor : strokeColor);
            if (i == currentPage && selectRoundRect) {
                float lineW, lineH, cx, cy;
                // Each slot is one diameter plus the gap wide. With radius 4 and gap 4 the pitch
                // is 12, so the bar for page 1 spans x = paddingLeft+12 to paddingLeft+24 and is 8
                // high with corner radius 4.
                lineW = (radius * 2 + circleInterval) * (i);
                lineH = getPaddingTop();
                cx = getPaddingLeft() + lineW;
                cy = lineH + radius * 2;
                canvas.drawRoundRect(cx, lineH, cx + circleInterval + radius * 2, cy, radius, radius, paint);
            } else {
                // If currentPage is outside 0..pageCount-1, no dot is selected. If it is negative,
                // every dot counts as after it and is shifted.
                int add = 0;
                if (selectRoundRect && i > currentPage) {
                    // Dots after the bar move right by one diameter. With radius 4, dot 2 is
                    // centred at paddingLeft+4+24+8 = paddingLeft+36.
                    add = (radius * 2);
                }
                canvas.drawCircle(getPaddingLeft() + radius + ((radius * 2 + circleInterval) * (i)) + add,
                        getPaddingTop() + radius,
                        radius,
                        paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int extraWidth = 0;
        if (selectRoundRect) {
            extraWidth = radius * 2;
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Each dot reserves a diameter plus a gap, including after the last one, so 5 dots of
        // radius 4 with gap 4 need 60 px plus padding.
        int width = getPaddingLeft() + getPaddingRight() + radius * 2 * pageCount + circleInterval * pageCount;

        // Only AT_MOST limits the size; under EXACTLY or UNSPECIFIED the computed value is used
        // unchanged.
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // This adds the extra diameter taken by the bar and the shifted dots, and it is added
        // after the AT_MOST limit.
        width += (extraWidth);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = getPaddingTop() + getPaddingBottom() + radius * 2;
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    public XCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XCircleIndicator);
        try {
            fillColor = a.getColor(R.styleable.XCircleIndicator_fillColor, -1);
            strokeColor = a.getColor(R.styleable.XCircleIndicator_strokeColor, -1);
            selectRoundRect = a.getBoolean(R.styleable.XCircleIndicator_select_round_rect, false);
            radius = (int) a.getDimension(R.styleable.XCircleIndicator_radius, radius);
            // The default is the radius just read, so a custom radius also sets the gap when
            // circleInterval is not given.
            circleInterval = (int) a.getDimension(R.styleable.XCircleIndicator_circleInterval, radius);
            density = getContext().getResources().getDisplayMetrics().density;
            paint.setStyle(Paint.Style.FILL);
            if (selectRoundRect) {
                roundRectA = new RectF();
                roundRectB = new RectF();
                roundRectC = new RectF();
                roundRectD = new RectF();
                path = new Path();
            }
        } catch (Exception es) {
            es.printStackTrace();
        } finally {
            a.recycle();
        }
    }
}
