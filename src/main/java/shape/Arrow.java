/*
 * Draws an arrow whose tip is at the start coordinates and whose tail is the inherited point. The
 * constructor fixes the head's size from the paint's stroke width. updateArrowPoints then derives
 * the two back corners of the head from the tail-to-tip direction, so it must run after the point
 * and start are set and before draw. draw maps every point through the matrix, strokes the shaft,
 * and paints the triangular head with the same paint.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

public class Arrow extends Shape {
    public int startX;
    public int startY;
    public double headLength;
    public double angle;

    public int leftX;
    public int leftY;
    public int rightX;
    public int rightY;

    public Arrow(Paint arrowPaint) {
        super(arrowPaint);
        // 箭头尺寸随线宽增大
        double strokeWidth = arrowPaint.getStrokeWidth();
        // The head grows with the stroke: for width 4, bottom is 24 and height 12, so angle is
        // atan(0.5), about 0.464 rad, and headLength is sqrt(720), about 26.8.
        double bottom = 20.0 + strokeWidth;
        double height = 8.0 + strokeWidth;
        angle = Math.atan(height / bottom);
        headLength = Math.sqrt(height * height + bottom * bottom);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void draw(Canvas canvas, Matrix transform) {
        // The base midpoint is computed here in integer division, before any mapping.
        float[] values = new float[]{
                getPoint().x,
                getPoint().y,
                startX,
                startY,
                leftX,
                leftY,
                rightX,
                rightY,
                (leftX + rightX) / 2,
                (leftY + rightY) / 2
        };
        transform.mapPoints(values);
        // The shaft stops at the middle of the head's base, not at the tip, so it does not poke
        // past the triangle.
        canvas.drawLine(values[0], values[1], values[8], values[9], getPaint());
        //箭头用填充
        Path arrowPath = new Path();
        arrowPath.moveTo(values[2], values[3]);
        arrowPath.lineTo(values[4], values[5]);
        arrowPath.lineTo(values[6], values[7]);
        arrowPath.close();
        canvas.drawPath(arrowPath, getPaint());
    }

    @Override
    public void copyExtra(Shape shape) {
        //ignore
    }

    public void setStartX(int x) {
        this.startX = x;
    }

    public void setStartY(int y) {
        this.startY = y;
    }

    /**
     * @param isChangeLength 是否改变箭头长度
     * @param l              箭头长度
     */
    public double[] rotateOffset(int x, int y, double align, boolean isChangeLength, double l) {
        // Rotates (x, y) by align radians. With isChangeLength it rescales the result to length l;
        // otherwise the returned offset stays zero.
        double[] offset = new double[2];
        //旋转后箭头的坐标
        double x1 = x * Math.cos(align) - y * Math.sin(align);
        double y1 = x * Math.sin(align) + y * Math.cos(align);
        if (isChangeLength) {
            double add = (double) Math.sqrt(x1 * x1 + y1 * y1);
            x1 = x1 / add;
            y1 = y1 / add;
            offset[0] = l * x1;
            offset[1] = l * y1;
        }
        return offset;
    }

    public void updateArrowPoints() {
        // The vector runs from tail to tip. Rotating it by plus and minus angle, scaling it to
        // headLength and subtracting it from the tip places one corner on each side of the shaft,
        // headLength back from the tip.
        double[] offsetLeft = rotateOffset(startX - (int) getPoint().x,
                startY - (int) getPoint().y,
                angle,
                true,
                headLength);
        double[] offsetRight = rotateOffset(
                startX - (int) getPoint().x,
                startY - (int) getPoint().y,
                -angle,
                true,
                headLength);
        // 箭头的坐标
        double leftX1 = startX - offsetLeft[0];
        double leftY1 = startY - offsetLeft[1];
        double rightX1 = startX - offsetRight[0];
        double rightY1 = startY - offsetRight[1];
        // intValue truncates toward zero, so each corner can sit up to one unit off its exact
        // position.
        leftX = Double.valueOf(leftX1).intValue();
        leftY = Double.valueOf(leftY1).intValue();
        rightX = Double.valueOf(rightX1).intValue();
        rightY = Double.valueOf(rightY1).intValue();
    }
}
