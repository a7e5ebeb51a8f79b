/*
 * Makes a container that the user drags up and down at a fixed x, taken from the right edge given
 * to setDistance. dispatchTouchEvent sees DOWN, MOVE and UP before the children do. DOWN records
 * the parent size and touch point, and the first real MOVE sends the children a CANCEL. Each move
 * sets only y within the top and bottom margins, and UP animates x back to rightDistance minus the
 * width. setCanDrag(false) turns all of this off, so touches go straight to the children.
 */
package jalrorix.booksdk.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrorix.util.Utils;

public class FloatActionLayout extends ConstraintLayout {
    private int parentHeight;
    private int parentWidth;
    private int bottomDistance;
    private int topDistance;
    private boolean isDrag;
    private int lastX, lastY;
    /**
     * This is the right edge used for the pinned x; it stays 0 until setDistance sets it.
     */
    private int rightDistance;

    private boolean canDrag = true;

    public FloatActionLayout(Context context) {
        this(context, null);
    }

    public FloatActionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bottomDistance = Utils.dp2px(context, 120);
        topDistance = Utils.dp2px(context, 155);
    }

    private boolean isNotDrag() {
        // With no drag, and x on rightDistance minus the width or on parentWidth minus the width,
        // the children receive the event.
        return isDrag ? false : getX() == rightDistance-getWidth() || getX() == parentWidth - getWidth();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(!canDrag){
            return super.dispatchTouchEvent(event);
        }
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);

                isDrag = false;

                //禁用父元素拦截
                getParent().requestDisallowInterceptTouchEvent(true);

                lastX = rawX;
                lastY = rawY;

                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (parentHeight > 0 && parentWidth != 0) {
                    // isDrag is set before the offset test and restored when the offset is zero,
                    // so a zero-length MOVE leaves the drag state as it was.
                    boolean wasDrag = isDrag;
                    isDrag = true;
                    int dx = rawX - lastX;
                    int dy = rawY - lastY;

                    //计算偏移量
                    int absOffset = (int) Math.sqrt(dx * dx + dy * dy);
                    if (absOffset == 0) {
                        isDrag = wasDrag;
                    } else {
                        // Only the first real move sends CANCEL. It is a copy of the current
                        // event, so a pressed child drops its press, and the copy is recycled once
                        // dispatched.
                        if (!wasDrag) {
                            MotionEvent cancel = MotionEvent.obtain(event);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                        float newX = getX();
                        float newY = getY() + dy;

                        // Example: with topDistance 400 px and a computed y of 350, y becomes 400.
                        if (newY < topDistance) {
                            newY = topDistance;
                        } else if (newY > parentHeight - bottomDistance) { //控件移动到底部超出屏幕
                            newY = parentHeight - bottomDistance;
                        }
                        newX = rightDistance - getWidth();
                        setX(newX);
                        setY(newY);

                        lastX = rawX;
                        lastY = rawY;
                    }

                } else {
                    // With no measured parent there is no drag, and x and y are not changed.
                    isDrag = false;
                }

                break;

            case MotionEvent.ACTION_UP:
                if(!isNotDrag()){
                    setPressed(false);
                    float targetX = rightDistance - getWidth();
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this,"x",getX(),targetX);
                    objectAnimator.setInterpolator(new DecelerateInterpolator());
                    objectAnimator.setDuration(500);//动画持续时间
                    objectAnimator.start();
                }

                break;
        }
        // Returning true skips super, so children never see the event. When a drag starts the child
        // gets a CANCEL, then no UP and no click. The same applies on DOWN when x is off its edge.
        return !isNotDrag() || super.dispatchTouchEvent(event);
    }

    /**
     * This is checked at the top of every dispatch, so a change applies from the next event, even
     * in the middle of a gesture.
     */
    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    /**
     * The values are in pixels, the same unit as getX, getY and the dp2px defaults.
     */
    public void setDistance(int top, int bottom, int right) {
        bottomDistance = bottom;
        topDistance = top;
        rightDistance = right;
    }
}
