/*
 * Draws a string with its top-left corner at the mapped point, scaling the text size by the
 * matrix's x scale.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextShape extends Shape {
    public TextPaint textPaint;
    public String text;

    public float textSize;

    public TextShape(Paint paint) {
        super(paint);
        textPaint = new TextPaint(paint);
        // Keeps the base size apart from textPaint, whose size draw overwrites each time; with 20
        // and an x scale of 1.5, the text draws at 30.
        this.textSize = this.textPaint.getTextSize();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void draw(Canvas canvas, Matrix transform) {
        float[] values = new float[10];
        transform.getValues(values);
        textPaint.setTextSize(this.textSize * values[0]);
        // A width of Integer.MAX_VALUE keeps lines from wrapping, so only line breaks in the text
        // split them.
        StaticLayout layout = new StaticLayout(text, textPaint, Integer.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        // Save and restore undo the translate, so later drawing on the canvas is not offset.
        canvas.save();
        float[] point = new float[]{
                this.getPoint().x,
                this.getPoint().y
        };
        transform.mapPoints(point);
        canvas.translate(point[0], point[1]);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void copyExtra(Shape shape) {
        //ignore
    }

    public void setText(String str) {
        this.text = str;
    }
}
