/*
 * Extends WSWebView so it can act as a child in AndroidX nested scrolling. Touch moves are first
 * offered to a nested scrolling parent, and the WebView's own handling runs only for moves the
 * parent left untouched. nestedYOffset accumulates how far events were shifted. Every
 * NestedScrollingChild method delegates to one helper built in init, which each constructor calls.
 * Nested scrolling starts disabled, so setNestedScrollingEnabled(true) is needed before any parent
 * sees events.
 */
package com.evvitec.wshelper.router;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.elvishew.xlog.XLog;

/**
 * Des: 可以滑动的webview
 */

public class NestedScrollWebView extends WSWebView implements NestedScrollingChild {

    public static final String TAG = "NestedScrollWebView";

    /**
     * Finger Y from the previous event, adjusted by any distance the parent consumed; deltaY is
     * measured from it.
     */
    public int lastMotionY;

    /**
     * Total Y shift applied to events during one gesture; it is reset to zero on ACTION_DOWN.
     */
    public int nestedYOffset;
    public NestedScrollingChildHelper childScrollHelper;
    /**
     * These arrays are reused for every dispatch and are never cleared here, so their slots can
     * carry values over between events.
     */
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollOffset = new int[2];

    public NestedScrollWebView(Context context) {
        super(context, null);
        init();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        childScrollHelper = new NestedScrollingChildHelper(this);
        // With nesting disabled, the helper's start and dispatch calls report false, so the view
        // acts as a plain WebView until nesting is enabled.
        setNestedScrollingEnabled(false);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childScrollHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childScrollHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        XLog.d("event.action: " + event.getAction());
        // A copy is taken so the MOVE branch can shift it without touching the caller's event.
        MotionEvent trackedEvent = MotionEvent.obtain(event);
        int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN) {
            nestedYOffset = 0;
        }
        // y is read before the offset below is applied, so it is the raw coordinate used for
        // deltaY.
        int y = (int) event.getY();
        event.offsetLocation(0, nestedYOffset);
        boolean returnValue = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_HORIZONTAL | ViewCompat.SCROLL_AXIS_VERTICAL);
                returnValue = super.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:
                trackedEvent.offsetLocation(0, nestedYOffset);
                // Positive when the finger moves up: lastMotionY 500 and y 480 give deltaY 20.
                int deltaY = lastMotionY - y;
                // scrollOffset is passed as consumed and scrollConsumed as offsetInWindow. So
                // scrollOffset[1] holds the parent's pre-scroll share, and scrollConsumed[1] holds
                // the window shift.
                if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed)) {
                    deltaY -= scrollOffset[1];
                    trackedEvent.offsetLocation(0, scrollConsumed[1]);
                    nestedYOffset += scrollConsumed[1];
                }
                int oldY = getScrollY();
                lastMotionY = y - scrollConsumed[1];
                // Clamped at zero: oldY 5 with deltaY -12 gives newScrollY 0, dyConsumed -5 and
                // dyUnconsumed -7, which are reported to the parent.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;

                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollConsumed)) {
                    lastMotionY -= scrollConsumed[1];
                    trackedEvent.offsetLocation(0, scrollConsumed[1]);
                    nestedYOffset += scrollConsumed[1];
                }

                // The WebView handles the move itself only when the parent neither consumed
                // distance nor moved the window, so one move is not scrolled twice.
                if (scrollOffset[1] == 0
                        && scrollConsumed[1] == 0) {
                    returnValue = super.onTouchEvent(trackedEvent);
                    trackedEvent.recycle();
                }
                break;

            // A second finger ends the nested scroll.
            case MotionEvent.ACTION_POINTER_DOWN:
                stopNestedScroll();
                returnValue = super.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                returnValue = super.onTouchEvent(event);
                break;

            // Other actions, such as ACTION_POINTER_UP, are not passed to the WebView and return
            // false.
            default:
                break;
        }
        return returnValue;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childScrollHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childScrollHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childScrollHelper.stopNestedScroll();
    }
}
