/*
 * Base for drawable annotations: each holds a paint, an anchor point, a label and a generated
 * nonce. Subclasses supply the validity check, the drawing and the copying of their own fields.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;

import com.baijiayun.playback.ppt.util.ShapeUtils;

public abstract class Shape {
    public Paint paint;
    public PointF point;
    public String label;
    public String nonce;

    public Shape(Paint paint) {
        // A given paint is copied, so later changes made by the shape do not touch the caller's
        // paint; null gives a default Paint.
        if (paint == null) {
            this.paint = new Paint();
        } else {
            this.paint = new Paint(paint);
        }
        nonce = ShapeUtils.generateNonceStr();
    }


    public Paint getPaint() {
        return paint;
    }

    public abstract boolean isValid();

    public abstract void draw(Canvas canvas, Matrix transform);

    public void setPoint(PointF point) {
        this.point = point;
    }

    public void copyFrom(Shape shape) {
        // Paint and point are shared with the source, not copied; subclass state follows through
        // copyExtra.
        this.label = shape.label;
        this.nonce = shape.nonce;
        this.paint = shape.getPaint();
        this.point = shape.getPoint();
        copyExtra(shape);
    }

    public abstract void copyExtra(Shape shape);

    public PointF getPoint() {
        return point;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Shape) {
            Shape another = (Shape) obj;
            // TextUtils.equals treats two null labels as equal.
            return TextUtils.equals(another.label, label)
                    && another.nonce.equals(nonce);
        } else {
            return false;
        }
    }
}
