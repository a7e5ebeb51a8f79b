/*
 * Makes an image view that the user drags up and down along the left or right edge of its parent.
 * On DOWN, onTouchEvent records the parent size and the touch point. Each MOVE changes only y and
 * pins x to the chosen edge. On UP, x slides back to that edge in a 500 ms decelerating animation.
 * isNotDrag decides whether the default handling also sees the event, so a press without movement
 * can still act as a click.
 */
package jalrorix.booksdk.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalrorix.util.Utils;

import diyi.book.R;

public class DirectoryFloatActionButton extends AppCompatImageView {

    private int parentHeight;
    private int parentWidth;
    private int bottomDistance;
    private int topDistance;
    private boolean isDrag;
    private int lastX, lastY;

    /**
     * True pins the view to x = 0; false pins it to the screen width minus the view width.
     */
    private boolean mLeft = true;

    public void setViewLeft(boolean viewLeft) {
        mLeft = viewLeft;
        if(!viewLeft){
            // Only right-side mode swaps in this smaller bottom margin, and a later setDistance
            // call replaces it.
            bottomDistance = (int) getContext().getResources().getDimension(R.dimen.dp_58);
        }
    }

    public DirectoryFloatActionButton(Context context) {
        this(context, null);
    }

    public DirectoryFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectoryFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These defaults keep y between 155 dp from the top and 120 dp above the parent's bottom.
        bottomDistance = Utils.dp2px(context, 120);
        topDistance = Utils.dp2px(context, 155);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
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
                // The parent size comes from the last DOWN. If either value is zero, the move is
                // not treated as a drag and the view stays put.
                if (parentHeight > 0 && parentWidth != 0) {
                    int dx = rawX - lastX;
                    int dy = rawY - lastY;

                    //计算偏移量
                    int absOffset = (int) Math.sqrt(dx * dx + dy * dy);
                    // A MOVE with no offset leaves isDrag as it was, so a drag stays a drag.
                    if (absOffset != 0) {
                        isDrag = true;
                        // dx only counts toward the offset; x never follows the finger.
                        float newX = getX();
                        float newY = getY() + dy;

                        // Example: with parentHeight 1000 px and bottomDistance 300 px, a computed
                        // y of 760 is cut to 700.
                        if (newY < topDistance) {
                            newY = topDistance;
                        } else if (newY > parentHeight - bottomDistance) { //控件移动到底部超出屏幕
                            newY = parentHeight - bottomDistance;
                        }
                        if(mLeft){
                            newX = 0;
                        }else {
                            newX = Utils.getScreenSize(getContext())[0] - getWidth();
                        }
                        setX(newX);
                        setY(newY);

                        lastX = rawX;
                        lastY = rawY;
                    }

                } else {
                    isDrag = false;
                }

                break;

            case MotionEvent.ACTION_UP:
                // The snap animation runs only while dragging or when x is off the edge this mode
                // accepts.
                if(!isNotDrag()){
                    setPressed(false);
                    float targetX = 0;
                    if(!mLeft){
                        targetX = Utils.getScreenSize(getContext())[0] - getWidth();
                    }
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this,"x",getX(),targetX);
                    objectAnimator.setInterpolator(new DecelerateInterpolator());
                    objectAnimator.setDuration(500);//动画持续时间
                    objectAnimator.start();
                }

                break;
        }
        // The event is consumed during a drag, so after a drag the UP never reaches super and no
        // click fires.
        return !isNotDrag() || super.onTouchEvent(event);
    }
    /**
     * Returns false during a drag; otherwise true only when x already sits on the accepted edge,
     * and left mode also accepts parentWidth minus the width.
     */
    private boolean isNotDrag(){
        if(mLeft){
            return isDrag ? false : getX() == 0 || getX() == parentWidth - getWidth();
        }else {
            return isDrag ? false : getX() == Utils.getScreenSize(getContext())[0] - getWidth();
        }
    }

    public void setDistance(int top, int bottom) {
        bottomDistance = bottom;
        topDistance = top;
    }
}
