/*
 * Draws an ellipse bounded by the inherited point as one corner and width and height as its
 * extent, mapped through the matrix, with an optional second ellipse drawn over it in
 * outlinePaint.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public class Oval extends Shape {
    public Paint outlinePaint;
    public float strokeWidth;
    public int width;
    public int height;

    public Oval(Paint ovalPaint, Paint outlinePaint, float strokeWidth) {
        super(ovalPaint);
        this.outlinePaint = outlinePaint;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public boolean isValid() {

        // Either extent at zero gives an empty ellipse, so the shape counts as invalid.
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

        RectF rect = new RectF();
        rect.left = values[0];
        rect.top = values[1];
        rect.right = values[2];
        rect.bottom = values[3];

        canvas.drawOval(rect, getPaint());

        if (outlinePaint != null) {
            RectF oval = new RectF();
            // The outline is inset by half the stroke width on each side so its stroke stays
            // inside the main oval's bounds; with strokeWidth 4, each edge moves in by 2.
            oval.left = values[0] + strokeWidth / 2f;
            oval.top = values[1] + strokeWidth / 2f;
            oval.right = values[2] - strokeWidth / 2f;
            oval.bottom = values[3] - strokeWidth / 2f;
            canvas.drawOval(oval, outlinePaint);
        }
    }

    @Override
    public void copyExtra(Shape shape) {
        //ignore
    }
}
