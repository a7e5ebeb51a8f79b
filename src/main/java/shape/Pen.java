/*
 * Draws a freehand stroke from a queue of points in the shape's own coordinates. draw copies the
 * queue and maps each point with only the matrix's scale and translation. It builds one Path of
 * quadratic curves or straight segments and strokes it. While drawing it records a rounded
 * screen-space bounding box in the min and max fields and keeps each mapped point in pointBuffer,
 * reusing its PointF objects across draws. version takes part in equality alongside label and
 * nonce.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class Pen extends Shape {
    public boolean smooth;
    public ConcurrentLinkedQueue<PointF> pointQueue;
    public List<PointF> pointBuffer;
    public Paint outlinePaint;

    public int version;
    public boolean closed;

    /**
     * These are sentinels until the first multi-point draw; each such draw resets them from the
     * first mapped point.
     */
    public int minX = Integer.MAX_VALUE;
    public int minY = Integer.MAX_VALUE;
    public int maxX = Integer.MIN_VALUE;
    public int maxY = Integer.MIN_VALUE;

    public List<PointF> points;
    public Path path;

    public float[] matrixValues = new float[9];

    public Pen(Paint paint, Paint outline) {
        super(paint);
        this.outlinePaint = outline;
        pointQueue = new ConcurrentLinkedQueue<>();
        pointBuffer = new ArrayList<>();
        path = new Path();
    }

    @Override
    public boolean isValid() {
        return pointQueue.size() > 0;
    }


    @Override
    public void setPoint(PointF point) {
        super.setPoint(point);
    }

    @Override
    public boolean equals(Object obj) {
        // Two pens with the same label and nonce still differ when their versions differ, unlike
        // the base Shape equality.
        if (obj instanceof Pen) {
            Pen pen = (Pen) obj;
            return TextUtils.equals(this.label, pen.label)
                    && this.nonce.equals(pen.nonce)
                    && pen.version == this.version;
        }
        return false;
    }

    @Override
    public void copyExtra(Shape shape) {
        // Throws ClassCastException if shape is not a Pen. The queue gets a new container, but its
        // PointF objects are the same instances as the source's.
        Pen pen = ((Pen) shape);
        this.outlinePaint = pen.outlinePaint;
        this.smooth = pen.smooth;
        this.version = pen.version;
        pointQueue = new ConcurrentLinkedQueue<>(pen.pointQueue);
    }

    @Override
    public void draw(Canvas canvas, Matrix transform) {
        if (pointQueue.isEmpty()) {
            return;
        }
        // Takes a snapshot so points added to the queue during this pass do not change the path
        // being built.
        points = new ArrayList<>(pointQueue);

        path.reset();

        transform.getValues(matrixValues);

        // Indices 0, 4, 2 and 5 are the matrix's x scale, y scale, x translation and y
        // translation; rotation and skew entries are ignored.
        float scaleX = matrixValues[0];
        float scaleY = matrixValues[4];
        float translateX = matrixValues[2];
        float translateY = matrixValues[5];

        PointF lastPoint = points.get(0);

        if (lastPoint == null) {
            return;
        }

        if (points.size() == 1) {
            // A lone point is drawn as a dot, and the bounding box and pointBuffer are left
            // unchanged.
            canvas.drawPoint(lastPoint.x * scaleX + translateX, lastPoint.y * scaleY + translateY, getPaint());
        } else {
            int pointIndex = 0;
            float brandLastPointX = -1f;
            float brandLastPointY = -1f;
            path.moveTo(lastPoint.x * scaleX + translateX, lastPoint.y * scaleY + translateY);
            this.minX = Math.round(lastPoint.x * scaleX + translateX);
            this.minY = Math.round(lastPoint.y * scaleY + translateY);
            this.maxX = Math.round(lastPoint.x * scaleX + translateX);
            this.maxY = Math.round(lastPoint.y * scaleY + translateY);

            PointF lastPointShape = null;
            if (!pointBuffer.isEmpty()) {
                lastPointShape = pointBuffer.get(0);
            }
            if (lastPointShape == null) {
                lastPointShape = new PointF(lastPoint.x * scaleX + translateX, lastPoint.y * scaleY + translateY);
                pointBuffer.add(lastPointShape);
            } else {
                lastPointShape.set(lastPoint.x * scaleX + translateX, lastPoint.y * scaleY + translateY);
            }

            // 带标签且未平滑（或点数少）时用直线连接，否则用二次曲线
            boolean useQuadTo = true;
            // Straight segments are used only for a labelled stroke that is either unsmoothed or
            // has five or fewer points; every other case uses curves.
            if (!smooth || points.size() <= 5) {
                if (!TextUtils.isEmpty(label)) {
                    useQuadTo = false;
                }
            }
            for (PointF point : points) {
                if (pointIndex == 0) {
                    pointIndex++;
                    continue;
                }
                float currentPointX = point.x * scaleX + translateX;
                float currentPointY = point.y * scaleY + translateY;
                brandLastPointX = currentPointX;
                brandLastPointY = currentPointY;
                // Each curve uses the previous point as its control and ends halfway to the
                // current one. For unscaled points (0,0), (10,0), (20,10), the path is
                // quadTo(0,0,5,0), then quadTo(10,0,15,5), then the final lineTo(20,10).
                if (useQuadTo) {
                    float controlPointX = lastPoint.x * scaleX + translateX;
                    float controlPointY = lastPoint.y * scaleY + translateY;
                    float middlePointX = (controlPointX + currentPointX) / 2f;
                    float middlePointY = (controlPointY + currentPointY) / 2f;
                    path.quadTo(controlPointX, controlPointY, middlePointX, middlePointY);
                } else {
                    path.lineTo(currentPointX, currentPointY);
                }
                // The comparisons use the unrounded value, but the stored bound is rounded.
                if (this.minX > currentPointX) {
                    this.minX = Math.round(currentPointX);
                }
                if (this.minY > currentPointY) {
                    this.minY = Math.round(currentPointY);
                }
                if (this.maxX < currentPointX) {
                    this.maxX = Math.round(currentPointX);
                }
                if (this.maxY < currentPointY) {
                    this.maxY = Math.round(currentPointY);
                }
                // The pointBuffer index matches the point index. A slot is created the first time
                // a draw reaches it and is overwritten on later draws.
                if (pointBuffer.size() <= pointIndex || pointBuffer.get(pointIndex) == null) {
                    PointF pointBufferShape = new PointF(currentPointX, currentPointY);
                    pointBuffer.add(pointBufferShape);
                } else {
                    pointBuffer.get(pointIndex).set(currentPointX, currentPointY);
                }
                pointIndex++;
                lastPoint = point;
            }
            // Curves stop at midpoints, so this line reaches the actual last point.
            if (useQuadTo && brandLastPointX >= 0 && brandLastPointY >= 0) {
                path.lineTo(brandLastPointX, brandLastPointY);
            }
            if (closed) {
                path.close();
            }
            canvas.drawPath(path, getPaint());

            // The outline is stroked only for a closed path, on top of the main drawing.
            if (outlinePaint != null && closed) {
                canvas.drawPath(path, outlinePaint);
            }
        }
    }

    public void setPoints(ArrayList<PointF> sequence) {
        // Clearing first makes this replace the points rather than append to them.
        this.pointQueue.clear();
        for (PointF point : sequence) {
            this.pointQueue.offer(point);
        }
    }

    public void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }


    public ArrayList<PointF> getPoints() {
        // Returns a copy, so changes to the list do not alter the queue.
        return new ArrayList<>(pointQueue);
    }

}
