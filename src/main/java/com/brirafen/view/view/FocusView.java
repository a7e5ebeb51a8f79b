/*
 * Draws a dim full-size layer with shapes cut out of it, and turns touches on that layer into
 * click, long-click and swipe-direction state. Callers add rounded rectangles or circles. Each
 * shape is appended to path, which onDraw leaves out of the fill, and its bounds are merged into
 * rect, the single hit area. onTouchEvent clears the direction on release or cancel, can let
 * touches inside rect pass through, and feeds the rest to a GestureDetector that calls this
 * class's own listener methods.
 */
package com.brirafen.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class FocusView extends View implements GestureDetector.OnGestureListener {
    /**
     * ARGB fill of the dim layer; init sets it to black with alpha 0xB2 out of 0xFF.
     */
    public int bgColor;
    public Paint paint;

    public Path path;
    /**
     * Union of the bounds of every added shape, not the shapes themselves, so points in the gap
     * between two cut-outs also count as inside.
     */
    public RectF rect;

    public GestureDetector gestureDetector;
    public OnLongClickListener longClickListener;
    public OnClickListener clickListener;

    public OnGuideTouchUpOrCancelListener guideTouchListener;

    public boolean blockTouchInside;

    private static final int SWIPE_RIGHT = 1;
    private static final int SWIPE_LEFT = 2;
    /**
     * Stays 0 until a gesture's direction is known; onScroll sets it once per gesture and
     * onTouchEvent clears it on release or cancel.
     */
    public int scrollDirection = 0;

    public OnSwipeListener swipeListener;

    public FocusView(Context context) {
        super(context);
        init(context);
    }

    public FocusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FocusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        rect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        path = new Path();
        bgColor = 0xB2000000;
        // The detector reports back into this view's OnGestureListener methods, so subclasses
        // change gesture handling by overriding them.
        gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // DIFFERENCE removes the cut-out shapes from the clip, so the fill that follows leaves
        // them undrawn and whatever lies beneath shows through.
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        paint.setColor(bgColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.TRANSPARENT);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public boolean onDown(final MotionEvent motionEvent) {
        // Returning true makes onTouchEvent report the down as handled, which keeps the rest of
        // the gesture coming to this view.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        if (longClickListener != null) {
            longClickListener.onLongClick(this);
        }
    }

    @Override
    public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float distanceX, float distanceY) {
        // Only the first scroll step whose horizontal distance beats the vertical one sets the
        // direction: a positive distanceX stores SWIPE_RIGHT and anything else stores SWIPE_LEFT,
        // and later steps leave it alone.
        if (scrollDirection == 0 && Math.abs(distanceX) > Math.abs(distanceY)) {
            if (distanceX > 0) {
                scrollDirection = SWIPE_RIGHT;
            } else {
                scrollDirection = SWIPE_LEFT;
            }
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches inside rect return false here so they reach views beneath the overlay; rect
        // starts empty, so nothing is let through until it is set.
        // Resets on ACTION_UP or ACTION_CANCEL, so the next gesture can set its direction again.
        int maskedAction = event.getAction() & MotionEvent.ACTION_MASK;
        if (maskedAction == MotionEvent.ACTION_UP || maskedAction == MotionEvent.ACTION_CANCEL) {
            scrollDirection = 0;
        }
        // The reset above runs before this check, so a release inside the hit area still clears
        // the direction.
        if (blockTouchInside && rect.contains(event.getX(), event.getY())) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // nothing is done on release or cancel
        }
        return gestureDetector.onTouchEvent(event);
    }

    public void setBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Stores the listener without calling super, so clicks come only from onSingleTapUp
        // through the gesture detector, not from the base View's own click handling.
        clickListener = l;
    }

    public void setOnGuideTouchUporCancelListener(OnGuideTouchUpOrCancelListener listener) {
        this.guideTouchListener = listener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        longClickListener = l;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }

    /**
     * Clears the cut-out shapes and the hit area.
     */
    public void reset() {
        path.reset();
        rect.setEmpty();
        invalidate();
    }

    /**
     * Cuts a rounded rectangle out of the dim layer; its bounds join the hit area.
     */
    public void addRect(float left, float top, float right, float bottom, float rx, float ry) {
        path.addRoundRect(new RectF(left, top, right, bottom), rx, ry, Path.Direction.CW);
        // Starting from empty, rect becomes the first shape's bounds; for example,
        // addRect(10,10,50,50) followed by addCircle(100,100,20) leaves rect at (10,10,120,120).
        rect.union(left, top, right, bottom);
        invalidate();
    }

    public void addRectF(RectF rectF, float rx, float ry) {
        addRect(rectF.left, rectF.top, rectF.right, rectF.bottom, rx, ry);
    }

    /**
     * Cuts a circle out of the dim layer; its bounding square joins the hit area.
     */
    public void addCircle(float cx, float cy, float radius) {
        path.addCircle(cx, cy, radius, Path.Direction.CW);
        rect.union(cx - radius, cy - radius, cx + radius, cy + radius);
        invalidate();
    }

    public interface OnSwipeListener {

    }

    public interface OnGuideTouchUpOrCancelListener {

    }
}
