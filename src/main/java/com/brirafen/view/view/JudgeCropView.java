/*
 * Shows a bitmap with a draggable four-corner quadrilateral on top of it, dims everything outside
 * the quadrilateral, and draws its edges and round corner handles. A press picks whichever corner
 * is nearest. Each move after that shifts the corner by the finger's integer offset, clamps it to
 * the minX..maxX and minY..maxY box, and keeps the new position only if the four points still pass
 * the convexity test. The corner Points, the bounds and the bitmap are public state set by
 * callers. onDraw reads the corners only once a bitmap is set, and onTouchEvent reads them on
 * every press.
 */
package com.brirafen.view.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class JudgeCropView extends AppCompatImageView {
    /**
     * Corners are changed in place with set(...) while dragging, so anyone holding these Point
     * references sees the live positions. All four must be assigned before a bitmap is set or a
     * touch arrives, because onDraw and onTouchEvent dereference them.
     */
    public Point topLeft;
    public Point topRight;
    public Point bottomRight;
    public Point bottomLeft;
    public Paint linePaint;
    public Paint circleStrokePaint;
    public Paint circleFillPaint;
    public int minSize = 100;
    public int maxSize = 100;
    /**
     * Clamp box for dragged corners, in view pixels. Every move forces x into minX..maxX and y
     * into minY..maxY, so if all four stay at 0 a dragged corner is forced to (0,0) before the
     * convexity test.
     */
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;

    /**
     * Corner chosen by the last ACTION_DOWN. It stays null until the first press.
     */
    public CropPosition pressedCorner;
    /**
     * Radius of each handle circle, in pixels. strokeWidth is copied into the paints in the
     * constructor, so changing the field later has no effect on drawing.
     */
    public int cornerRadius = 25;
    public int strokeWidth = 3;

    public int viewWidth = 0;
    public int viewHeight = 0;
    public boolean moving = false;
    public int handleWidth = 40;
    public int handleHeight = 40;
    //上一次触摸事件的x,y坐标
    public float touchX, touchY;
    /**
     * Also acts as the draw switch: while it is null, onDraw shows only the image view's own
     * content and skips the mask, edges and handles.
     */
    public Bitmap bitmap;

    public JudgeCropView(Context context) {
        this(context, null);
    }

    public JudgeCropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
         // The edge lines and handle outlines share one green colour and the same stroke width.
         // The white fill paint is drawn under each outline.
         linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#39BD65"));
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setAntiAlias(true);

        circleStrokePaint = new Paint();
        circleStrokePaint.setColor(Color.parseColor("#39BD65"));
        circleStrokePaint.setStrokeWidth(strokeWidth);
        circleStrokePaint.setStyle(Paint.Style.STROKE);
        circleStrokePaint.setAntiAlias(true);

        circleFillPaint = new Paint();
        circleFillPaint.setColor(Color.WHITE);
        circleFillPaint.setStrokeWidth(strokeWidth);
        circleFillPaint.setStyle(Paint.Style.FILL);
        circleFillPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() != viewWidth || getHeight() != viewHeight) {
            viewWidth = getWidth();
            viewHeight = getHeight();
        }
        if (bitmap == null) {
            return;
        }
        // The path visits the corners in the order topLeft, topRight, bottomRight, bottomLeft, so
        // its outline matches the four edges drawn below.
        Path path = new Path();
        path.moveTo(topLeft.x, topLeft.y);
        path.lineTo(topRight.x, topRight.y);
        path.lineTo(bottomRight.x, bottomRight.y);
        path.lineTo(bottomLeft.x, bottomLeft.y);
        path.close();
        // save/restore limits the DIFFERENCE clip to the dimming fill. Without the restore, the
        // edges and handles would also be clipped to the area outside the quadrilateral, and the
        // handles would be partly cut off.
        canvas.save();
        // 设置裁剪区域，取反,扣去path的遮罩区域
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        canvas.drawColor(Color.parseColor("#66000000"));//黑色 #66000000
        canvas.restore();

        canvas.drawLine(topLeft.x, topLeft.y, topRight.x, topRight.y, linePaint);
        canvas.drawLine(topLeft.x, topLeft.y, bottomLeft.x, bottomLeft.y, linePaint);
        canvas.drawLine(bottomRight.x, bottomRight.y, topRight.x, topRight.y, linePaint);
        canvas.drawLine(bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y, linePaint);

        // Each handle is filled white and then outlined, so the green ring sits on top of the
        // fill. The circles are drawn after the lines, so they cover the line ends.
        canvas.drawCircle(topLeft.x, topLeft.y, cornerRadius, circleFillPaint);
        canvas.drawCircle(topLeft.x, topLeft.y, cornerRadius, circleStrokePaint);

        canvas.drawCircle(topRight.x, topRight.y, cornerRadius, circleFillPaint);
        canvas.drawCircle(topRight.x, topRight.y, cornerRadius, circleStrokePaint);

        canvas.drawCircle(bottomLeft.x, bottomLeft.y, cornerRadius, circleFillPaint);
        canvas.drawCircle(bottomLeft.x, bottomLeft.y, cornerRadius, circleStrokePaint);

        canvas.drawCircle(bottomRight.x, bottomRight.y, cornerRadius, circleFillPaint);
        canvas.drawCircle(bottomRight.x, bottomRight.y, cornerRadius, circleStrokePaint);

        topLeft.toString();
        topRight.toString();
        bottomRight.toString();
        bottomLeft.toString();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * 设置要显示的图片
     *
     * @param bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 当触摸按下的时候执行，获得当前x,y坐标
                //允许父控件拦截触摸事件
                getParent().requestDisallowInterceptTouchEvent(false);
                // The press position becomes the reference point that the first MOVE offset is
                // measured from.
                touchX = event.getX();
                touchY = event.getY();
                // The nearest corner wins however far away it is, so a press anywhere grabs some
                // corner. Comparisons are strict, so on a tie the earlier corner in the order
                // topLeft, topRight, bottomLeft, bottomRight is kept. For example, a press at
                // (50,50) with topLeft at (0,0) and topRight at (100,0) measures 70 to both and
                // picks TOP_LEFT.
                Point p = new Point((int) event.getX(), (int) event.getY());
                int tempDistance = distance(p, topLeft);
                pressedCorner = CropPosition.TOP_LEFT;
                if (tempDistance > distance(p, topRight)) {
                    tempDistance = distance(p, topRight);
                    pressedCorner = CropPosition.TOP_RIGHT;
                }
                if (tempDistance > distance(p, bottomLeft)) {
                    tempDistance = distance(p, bottomLeft);
                    pressedCorner = CropPosition.BOTTOM_LEFT;
                }
                if (tempDistance > distance(p, bottomRight)) {
                    tempDistance = distance(p, bottomRight);
                    pressedCorner = CropPosition.BOTTOM_RIGHT;
                }
                // Returning true on DOWN is what makes this view receive the MOVE and UP events of
                // the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                // 当触摸移动的时候执行，获得当前x,y坐标
                //不让parent拦截触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
                // The offset is measured from the last reference point, not from the press.
                // touchX/touchY are refreshed below on every move.
                int offsetX = (int) (event.getX() - touchX);
                int offsetY = (int) (event.getY() - touchY);
                int x;
                int y;
                // pressedCorner is assigned on every DOWN, which starts each gesture, so it is
                // already set when a MOVE arrives.
                switch (pressedCorner) {
                    case TOP_LEFT:
                        moving = true;
                        x = topLeft.x + offsetX;
                        // Clamping happens before the convexity test, so a drag past the box edge
                        // slides the corner along that edge instead of being rejected.
                        if (x < minX) x = minX;
                        if (x > maxX) x = maxX;
                        y = topLeft.y + offsetY;
                        if (y < minY) y = minY;
                        if (y > maxY) y = maxY;
                        //crossProduct方法的意思是求(x,y)点与topRight-bottomLeft向量的叉乘，他的符号可以判断(x,y)在向量的左/右侧
                        //只有新位置与其余三点仍构成凸四边形时才更新该点
                        if (crossProduct(topRight, bottomLeft, x, y) * crossProductOfPoint(topRight, bottomLeft, bottomRight) <= 0
                                && crossProduct(topRight, bottomRight, x, y) * crossProductOfPoint(topRight, bottomRight, bottomLeft) >= 0
                                && crossProduct(bottomLeft, bottomRight, x, y) * crossProductOfPoint(bottomLeft, bottomRight, topRight) >= 0) {
                            topLeft.set(x, y);
                        }
                        // invalidate and the reference update below run even when the test fails.
                        // A rejected step is therefore used up: the finger moves on while the
                        // corner stays where it was, and the two no longer line up.
                        invalidate();
                        break;
                    case TOP_RIGHT:
                        moving = true;
                        x = topRight.x + offsetX;
                        if (x > maxX) x = maxX;
                        if (x < minX) x = minX;
                        y = topRight.y + offsetY;
                        if (y < minY) y = minY;
                        if (y > maxY) y = maxY;

                        // Same tests as TOP_LEFT with the roles rotated: opposite side of the
                        // topLeft–bottomRight diagonal from bottomLeft, and the far-corner side of
                        // the edges topLeft–bottomLeft and bottomLeft–bottomRight.
                        if (crossProduct(topLeft, bottomRight, x, y) * crossProductOfPoint(topLeft, bottomRight, bottomLeft) <= 0
                                && crossProduct(topLeft, bottomLeft, x, y) * crossProductOfPoint(topLeft, bottomLeft, bottomRight) >= 0
                                && crossProduct(bottomLeft, bottomRight, x, y) * crossProductOfPoint(bottomLeft, bottomRight, topLeft) >= 0) {
                            topRight.set(x, y);
                        }
                        invalidate();
                        break;
                    case BOTTOM_LEFT:
                        moving = true;
                        x = bottomLeft.x + offsetX;
                        if (x < minX) x = minX;
                        if (x > maxX) x = maxX;
                        y = bottomLeft.y + offsetY;
                        if (y > maxY) y = maxY;
                        if (y < minY) y = minY;

                        // The topLeft–bottomRight diagonal is tested against topRight, and the
                        // edges topLeft–topRight and topRight–bottomRight against their far
                        // corners.
                        if (crossProduct(topLeft, bottomRight, x, y) * crossProductOfPoint(topLeft, bottomRight, topRight) <= 0
                                && crossProduct(topLeft, topRight, x, y) * crossProductOfPoint(topLeft, topRight, bottomRight) >= 0
                                && crossProduct(topRight, bottomRight, x, y) * crossProductOfPoint(topRight, bottomRight, topLeft) >= 0) {
                            bottomLeft.set(x, y);
                        }
                        invalidate();
                        break;
                    case BOTTOM_RIGHT:
                        moving = true;
                        x = bottomRight.x + offsetX;
                        if (x > maxX) x = maxX;
                        if (x < minX) x = minX;
                        y = bottomRight.y + offsetY;
                        if (y > maxY) y = maxY;
                        if (y < minY) y = minY;

                        // The topRight–bottomLeft diagonal is tested against topLeft, and the
                        // edges topLeft–topRight and topLeft–bottomLeft against their far corners.
                        if (crossProduct(topRight, bottomLeft, x, y) * crossProductOfPoint(topRight, bottomLeft, topLeft) <= 0
                                && crossProduct(topLeft, topRight, x, y) * crossProductOfPoint(topLeft, topRight, bottomLeft) >= 0
                                && crossProduct(topLeft, bottomLeft, x, y) * crossProductOfPoint(topLeft, bottomLeft, topRight) >= 0) {
                            bottomRight.set(x, y);
                        }
                        invalidate();
                        break;
                    default:
                        break;
                }
                // 表示已经处理完该触摸事件，不再需要传递了（参考点只前移已用掉的整数偏移，保留小数余量）
                touchX += offsetX;
                touchY += offsetY;
                return true;
            case MotionEvent.ACTION_UP:
                // 当触摸离开的时候执行
                moving = false;
                // Releasing hands interception back to the parent. UP then falls through to return
                // false.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        // 表示该空间不处理， 而是将该事件传递出去。
        return false;
    }


    /**
     * 计算两点间的距离
     *
     * @param a 点a
     * @param b 点b
     * @return 间距
     */
    public static int distance(Point a, Point b) {
        // Euclidean distance truncated to an int. (0,0) to (3,4) gives 5, but (0,0) to (1,1) gives
        // 1, so nearby corners can tie.
        return (int) Math.sqrt(Math.pow(a.x - b.x, 2) + Math.pow(a.y - b.y, 2));
    }

    public static long crossProduct(Point a, Point b, int x, int y) {
        // Widening a's coordinates to long turns every subtraction and product below into long
        // arithmetic, so large coordinates cannot overflow int. The sign tells which side of the
        // line a→b the point lies on. With a=(0,0) and b=(10,0), the point (0,5) gives
        // 0*0-5*10=-50 and (0,-5) gives 50; zero means the point is on the line.
        long ax = a.x;
        long ay = a.y;
        return (x - ax) * (b.y - ay) - (y - ay) * (b.x - ax);
    }

    public static long crossProductOfPoint(Point a, Point b, Point p) {
        // Same test with the point taken from a Point. It is used to get the sign for the
        // reference corner.
        return crossProduct(a, b, p.x, p.y);
    }

    public enum CropPosition { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }
}
