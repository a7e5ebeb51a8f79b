/*
 * Draws a dot at the mapped point: a translucent 20-pixel circle under an opaque 10-pixel one,
 * with radii that the matrix does not scale.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class PointMarker extends Shape {
    public boolean pending = true;

    public PointMarker(Paint paint) {
        super(paint);
    }

    @Override
    public boolean isValid() {
        // This is true only until the first draw, which clears pending.
        return pending;
    }

    @Override
    public void draw(Canvas canvas, Matrix transform) {
        float[] values = new float[]{
                getPoint().x,
                getPoint().y,
        };
        transform.mapPoints(values);
        getPaint().setAlpha(100);
        canvas.drawCircle(values[0], values[1], 20, getPaint());
        // Restores full opacity on the same paint after drawing the translucent halo.
        getPaint().setAlpha(255);
        canvas.drawCircle(values[0], values[1], 10, getPaint());
        pending = false;
    }

    @Override
    public void copyExtra(Shape shape) {
        //ignore
    }
}
