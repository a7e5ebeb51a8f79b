/*
 * A RelativeLayout that paints a soft shadow behind its children, shaped as a rectangle or a
 * circle. Attributes read at construction set the shadow's color, blur radius, offset, sides and
 * shape. onMeasure reserves room for the shadow by padding the chosen sides and stores the shape's
 * bounds in rect. onDraw then paints a transparent shape with a shadow layer into that rect,
 * beneath the children. The setters change a field and ask for a new layout and a redraw, so both
 * steps run again.
 */
package com.evvitec.helper53.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.milavik.helper53.common.R;

public class ShadowLayout extends RelativeLayout {

    /**
     * Each side flag uses its own hex digit so the flags can be OR-ed together; SIDE_ALL is all
     * four at once, and onMeasure tests each one with a mask.
     */
    public final static int SIDE_LEFT = 0x01;
    public final static int SIDE_TOP = 0x10;
    public final static int SIDE_RIGHT = 0x100;
    public final static int SIDE_BOTTOM = 0x1000;
    public final static int SIDE_ALL = 0x1111;
    public final static int SHAPE_RECT = 1, SHAPE_CIRCLE = 0x10;

    /**
     * Bounds of the shadow shape, written in onMeasure and read in onDraw.
     */
    public final RectF rect = new RectF();

    /**
     * 阴影颜色，弥散角度值，弥散距离
     */
    public int shadowColor = 0;
    public float shadowRadius = 0, shadowDx = 0, shadowDy = 0;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * shadowSide is a bit mask of the SIDE_ flags; if shadowShape is neither SHAPE_RECT nor
     * SHAPE_CIRCLE, nothing is drawn.
     */
    public int shadowSide = SIDE_ALL, shadowShape = SHAPE_RECT;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public final float dpToPx(float dpValue) {
        // Scales by screen density and adds 0.5, and the result stays a float, so 5 dp at density
        // 2 gives 10.5.
        return (dpValue * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void initAttributes(AttributeSet attributeSet) {
        //关闭硬件加速才能实现效果
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // ViewGroups skip onDraw by default; clearing this flag lets the shadow be painted.
        setWillNotDraw(false);
        TypedArray attr = getContext().obtainStyledAttributes(attributeSet, R.styleable.ShadowLayout);
        shadowColor = attr.getColor(R.styleable.ShadowLayout_shadowColor, getContext().getResources().getColor(android.R.color.black));
        shadowRadius = attr.getDimension(R.styleable.ShadowLayout_shadowRadius, dpToPx(0));
        shadowDx = attr.getDimension(R.styleable.ShadowLayout_shadowDx, dpToPx(0));
        shadowDy = attr.getDimension(R.styleable.ShadowLayout_shadowDy, dpToPx(0));
        shadowSide = attr.getInt(R.styleable.ShadowLayout_shadowSide, SIDE_ALL);
        shadowShape = attr.getInt(R.styleable.ShadowLayout_shadowShape, SHAPE_RECT);
        attr.recycle();
        applyShadowPaint();
    }

    public final void applyShadowPaint() {
        paint.reset();
        paint.setAntiAlias(true);
        // The fill is transparent, so only the shadow layer around the shape is visible.
        paint.setColor(Color.TRANSPARENT);
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is rebuilt on every draw, so changes made through the setters show up on the
        // next frame.
        applyShadowPaint();
        if (shadowShape == SHAPE_RECT) {
            canvas.drawRect(rect, paint);
        } else if (shadowShape == SHAPE_CIRCLE) {
            // The circle is centered in rect with a radius of half its shorter side; a 200 by 120
            // rect gives a radius of 60.
            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured once first so the measured sizes read below are known.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The shadow margin is the blur radius plus 5 dp; a 10 px radius at density 2 gives 10 +
        // 10.5 = 20.5, which becomes 20 px of padding after the cast.
        float shadowSpace = shadowRadius + dpToPx(5);
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();
        float horizontalPadding = getWidth();
        float verticalPadding;
        int paddingLeft = 0, paddingTop = 0, paddingRight = 0, paddingBottom = 0;
        int side = shadowSide;
        if ((side & SIDE_LEFT) == SIDE_LEFT) {
            paddingLeft = (int) shadowSpace;
            horizontalPadding = shadowSpace;
        } else {
            horizontalPadding = 0;
        }
        if ((side & SIDE_TOP) == SIDE_TOP) {
            paddingTop = (int) shadowSpace;
            verticalPadding = shadowSpace;
        } else {
            verticalPadding = 0;
        }
        // A shadow on the right or bottom pulls that edge of rect in from the measured size; a
        // width of 300 minus 20.5 gives 279.5.
        if ((side & SIDE_RIGHT) == SIDE_RIGHT) {
            paddingRight = (int) shadowSpace;
            width = getMeasuredWidth() - shadowSpace;
        }
        if ((side & SIDE_BOTTOM) == SIDE_BOTTOM) {
            paddingBottom = (int) shadowSpace;
            height = getMeasuredHeight() - shadowSpace;
        }
        // The offset shrinks rect by its value on the bottom or right edge and adds the same
        // amount, truncated to whole pixels, to the padding on that edge.
        if (shadowDy != 0) {
            height = height - shadowDy;
            paddingBottom = paddingBottom + (int) shadowDy;

        }
        if (shadowDx != 0) {
            width = width - shadowDx;
            paddingRight = paddingRight + (int) shadowDx;
        }
        rect.left = horizontalPadding;
        rect.top = verticalPadding;
        rect.right = width;
        rect.bottom = height;
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // Measured again because the new padding changes the space left for the children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置阴影值
     *
     * @param shadowColor  阴影颜色
     */
    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        // The new layout reruns onMeasure to rebuild the padding and rect; postInvalidate may be
        // called from any thread.
        requestLayout();
        postInvalidate();
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        // The radius changes the shadow margin, so the padding and rect must be recomputed before
        // the redraw.
        requestLayout();
        postInvalidate();
    }
}
