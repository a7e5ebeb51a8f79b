/*
 * Pages by swipe only after setScroll(true); until then it never intercepts touches, so child
 * views still get them, and it consumes its own touches without changing pages.
 * setCurrentItem(int) uses the smoothScroll flag, false by default, so page changes made in code
 * jump.
 */
package com.jalrorix.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NoScrollViewPager extends ViewPager {
    private boolean isScroll;
    private boolean smoothScroll;

    public NoScrollViewPager(Context context) {
        super(context);

    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);
        }
        return true;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, smoothScroll);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    /**
     * Swaps ViewPager's private mScroller through reflection for a FixedSpeedScroller with this
     * duration; on any failure the trace is printed and the existing scroller stays.
     */
    public void setScrollDuration(int scrollDuration) {
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(getContext());
            mScroller.setmDuration(scrollDuration);
            mField.set(this, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }
}
