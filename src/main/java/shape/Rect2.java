/*
 * Draws a rectangle outline from the inherited point with width and height, mapped through the
 * matrix. When a color string is set, it also fills an inner rectangle in that color.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Rect2 extends Shape {
    public float strokeWidth;
    public int width;
    public int height;
    public String color;
    public Float alpha;
    public Paint fillPaint;

    public Rect2(Paint rectPaint, float strokeWidth, String color, Float alpha) {
        super(rectPaint);
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.alpha = alpha;
        // Both constructors force the copied paint to STROKE so the outline never fills; any fill
        // comes only from fillPaint.
        getPaint().setStyle(Paint.Style.STROKE);
    }

    /**
     * Leaves color null and strokeWidth zero, so draw produces only the outline.
     */
    public Rect2(Paint paint) {
        super(paint);
        getPaint().setStyle(Paint.Style.STROKE);
    }


    @Override
    public boolean isValid() {
        return width != 0 && height != 0;
    }

    @Override
    public void draw(Canvas canvas, Matrix transform) {
        float[] values = new float[]{
                this.getPoint().x,
                this.getPoint().y,
                this.getPoint().x + width,
                this.getPoint().y + height
        };
        transform.mapPoints(values);
        canvas.drawRect(values[0], values[1], values[2], values[3], getPaint());

        if (color != null) {
            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setDither(true);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            fillPaint.setColor(Color.parseColor(color));
            fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            if (alpha != null) {
                // alpha is a fraction from 0 to 1; 0.5 becomes 127 after truncation.
                fillPaint.setAlpha((int) (alpha * 255));
            }

            // The fill is inset by half the stroke so it sits inside the outline's stroke, with
            // edges truncated to whole pixels.
            int left = (int) (values[0] + strokeWidth / 2f);
            int top = (int) (values[1] + strokeWidth / 2f);
            int right = (int) (values[2] - strokeWidth / 2f);
            int bottom = (int) (values[3] - strokeWidth / 2f);

            canvas.drawRect(left, top, right, bottom, fillPaint);
        }
    }

    @Override
    public void copyExtra(Shape shape) {
        //ignore
    }

    public void setHeight(int y) {
        this.height = y;
    }

    public void setWidth(int x) {
        this.width = x;
    }
}
