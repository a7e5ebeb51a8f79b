/*
 * Narrows FocusView's gestures for a guide step: long presses and taps act only inside the hit
 * area, while a tap outside it can fire a one-shot listener. Scrolls and flings are consumed
 * without recording a direction. onTouchEvent is inherited, so when blockTouchInside is set,
 * touches inside the hit area never reach these callbacks.
 */
package com.brirafen.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class GuideFocusView extends FocusView {

    public View.OnClickListener outsideClickListener;

    public GuideFocusView(Context context) {
        super(context);
    }

    public GuideFocusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideFocusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean keepClickable = false;
    /**
     * Callers set this to arm outsideClickListener; it is cleared only after that listener has
     * run.
     */
    public boolean awaitingOutsideTap = false;

    public View tapView;
    public OnClickListener trackListener;

    public OnClickListener getOnTrackListener() {
        return trackListener;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        // Long presses outside the hit area are swallowed.
        if (rect.contains(motionEvent.getX(), motionEvent.getY())) {
            super.onLongPress(motionEvent);
        }
    }

    @Override
    public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float distanceX, float distanceY) {
        // Returns without calling super, so scrollDirection stays 0 in this subclass.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        if (rect.contains(motionEvent.getX(), motionEvent.getY())) {
            if (tapView != null) {
                // tapView is hidden before the click and track listeners run, and it is also the
                // view passed to trackListener and outsideClickListener.
                tapView.setVisibility(View.GONE);
            }
            super.onSingleTapUp(motionEvent);
            if (trackListener != null) {
                trackListener.onClick(tapView);
            }
            // Unless keepClickable is set, the click listener fires only once; trackListener is
            // kept and runs on every later inside tap.
            if (!keepClickable) {
                setOnClickListener(null);
            }
        } else if (awaitingOutsideTap) {
            if (outsideClickListener != null) {
                // Both the listener and the flag are cleared afterwards, so it fires once; if the
                // listener is null, the flag stays set.
                outsideClickListener.onClick(tapView);
                outsideClickListener = null;
                awaitingOutsideTap = false;
            }
        }
        return true;
    }

    public void setOnTrackListener(OnClickListener listener) {
        this.trackListener = listener;
    }

    public void setTapView(View view) {
        this.tapView = view;
    }
}
