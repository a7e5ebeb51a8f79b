/*
 * Keeps the inherited hit rectangle rect in step with the most recent shape added through
 * addRectF, addRect or addCircle; reset replaces it with an empty rectangle. A tap inside rect
 * hides the optional tap view, runs FocusView's own tap handling and then notifies
 * onTrackListener, passing that tap view. A tap outside does something only while the one-shot
 * outside-click mode set by videoHelpGuideOutClick is armed.
 */
package jalrorix.booksdk.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.brirafen.view.view.FocusView;

/**
 * Guide overlay that only reacts to taps and long presses inside rect. Scroll and fling return
 * true so they are consumed, not passed through.
 */
public class GuideFocusView extends FocusView {
    public GuideFocusView(Context context) {
        super(context);
    }


    public GuideFocusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideFocusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    View.OnClickListener onTrackListener;
    View.OnClickListener onClickListener;

    public View.OnClickListener getOnTrackListener() {
        return onTrackListener;
    }

    public void setOnTrackListener(View.OnClickListener onTrackListener) {
        this.onTrackListener = onTrackListener;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // A long press outside rect is ignored rather than passed to FocusView.
        if (rect.contains(e.getX(), e.getY())) {
            super.onLongPress(e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The order is: hide the tap view, let FocusView handle the tap, then notify the track
        // listener. Unless canBeClickTwice(true) was called, this view's click listener is cleared
        // after the first inside tap.
        if (rect.contains(e.getX(), e.getY())) {
            if (view != null){
                view.setVisibility(GONE);
            }
            super.onSingleTapUp(e);
            if (onTrackListener != null) {
                onTrackListener.onClick(view);
            }
            if (!canBeClick) {
                setOnClickListener(null);
            }
        }else if (videoHelpGuideOutClick){
            // The outside listener fires at most once, because it and the flag are both cleared
            // after the call; if the flag is set with no listener, nothing happens and the flag
            // stays set.
            if (onClickListener != null) {
                onClickListener.onClick(view);
                onClickListener = null;
                videoHelpGuideOutClick = false;
            }
        }
        // Every tap is reported as consumed, inside rect or not.
        return true;
    }

    View view;
    boolean canBeClick = false;
    boolean videoHelpGuideOutClick = false;

    @Override
    public void reset() {
        super.reset();
        // After reset rect is empty, so no tap counts as inside until a new shape is added.
        rect = new RectF();
        setOnClickListener(null);
    }

    @Override
    public void addRectF(RectF rect2, float rx, float ry) {
        super.addRectF(rect2, rx, ry);
        rect = rect2;
    }

    /**
     * The hit area is the given rectangle, not the circle, and it is copied, whereas addRectF
     * keeps the caller's own RectF object.
     */
    public void addCircle(RectF rectF, float radius){
        addCircle(rectF.centerX(), rectF.centerY(), radius);
        this.rect = new RectF(rectF);
    }

    /**
     * The integer rectangle is converted to a float copy for hit testing, while only its center
     * and the radius shape the drawn circle.
     */
    public void addCircle(Rect rect, float radius){
        addCircle(rect.centerX(), rect.centerY(), radius);
        this.rect = new RectF(rect);
    }

    @Override
    public void addRect(float left, float top, float right, float bottom, float rx, float ry) {
        super.addRect(left, top, right, bottom, rx, ry);
        rect = new RectF();
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;
    }

    public void setTapView(View view) {
        this.view = view;
    }

    public void canBeClickTwice(boolean canBeClick) {
        this.canBeClick = canBeClick;
    }

    /**
     * The flag and listener are set together, so passing false with a listener stores the listener
     * but never calls it.
     */
    public void videoHelpGuideOutClick(boolean videoHelpGuideOutClick, View.OnClickListener onClickListener) {
        this.videoHelpGuideOutClick = videoHelpGuideOutClick;
        this.onClickListener = onClickListener;
    }
}
