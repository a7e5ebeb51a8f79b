/*
 * Passes each touch to a GestureDetector, first telling every consumer on a down event whether a
 * parent may take the swipe. The detector's callbacks toggle visibility, toggle play, and, on a
 * full-screen horizontal scroll, compute a target position for the gesture components to preview.
 * mSliding and mSeekPosition carry the slide from onScroll to the up or cancel event. At that
 * point the components hear that the slide ended and a single seek is made.
 */
package com.example.exoaudioplayer.video.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * A controller that takes touches: a tap shows or hides the controls, a double tap plays or
 * pauses, and in full screen a horizontal slide seeks (the gesture components follow it). At each
 * touch the consumers are told whether a parent may take a horizontal swipe: only outside full
 * screen, so a page turner around a small player still turns the page.
 */
public abstract class GestureVideoController extends BaseVideoController {

    /**
     * Filled by outside code; each one is called on every down event.
     */
    public final List<Consumer<Boolean>> consumerList = new ArrayList<>();
    private final GestureDetector mDetector;
    private boolean mSliding;
    /**
     * -1 means no seek target is pending.
     */
    private int mSeekPosition = -1;

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true, so this view keeps
                // getting the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                // Fires only after the double-tap window passes, so a double tap does not also
                // toggle the controls.
                if (isShowing()) hide();
                else show();
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                if (!isLocked() && mControlWrapper != null) mControlWrapper.mPlayer.togglePlay();
                return true;
            }

            @Override
            public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float dx, float dy) {
                // e1 can be null when the detector missed the down event; a locked controller or
                // one outside full screen never seeks.
                if (e1 == null || isLocked() || mControlWrapper == null || !mControlWrapper.isFullScreen()) return false;
                float deltaX = e2.getX() - e1.getX();
                // The direction is judged only before sliding starts: a scroll no more horizontal
                // than vertical is declined, but once sliding, vertical drift does not stop it.
                if (!mSliding && Math.abs(deltaX) <= Math.abs(e2.getY() - e1.getY())) return false;
                int duration = (int) mControlWrapper.getDuration();
                // The duration is unknown or empty, so there is nothing to seek in.
                if (duration <= 0) return false;
                int current = (int) mControlWrapper.mPlayer.getCurrentPosition();
                if (!mSliding) {
                    mSliding = true;
                    for (IControlComponent c : mControlComponents) {
                        if (c instanceof IGestureComponent) ((IGestureComponent) c).onStartSlide();
                    }
                }
                // A slide across the whole width moves by up to 2 minutes.
                int position = (int) (current + deltaX / getMeasuredWidth() * 120_000);
                // Example: width 1080, deltaX 540, current 60000 gives 60000 + 0.5 × 120000 =
                // 120000, which is clamped to a duration of 100000.
                position = Math.max(0, Math.min(duration, position));
                for (IControlComponent c : mControlComponents) {
                    if (c instanceof IGestureComponent) ((IGestureComponent) c).onPositionChange(position, current, duration);
                }
                // Kept so the up or cancel event makes a single seek instead of one per scroll.
                mSeekPosition = position;
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            boolean parentMayTake = mControlWrapper == null || !mControlWrapper.isFullScreen();
            for (Consumer<Boolean> c : consumerList) c.accept(parentMayTake);
        }
        boolean used = mDetector.onTouchEvent(event);
        int action = event.getAction();
        // The detector has no callback for the end of a scroll, so the end is caught here.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mSliding) {
            mSliding = false;
            for (IControlComponent c : mControlComponents) {
                if (c instanceof IGestureComponent) ((IGestureComponent) c).onStopSlide();
            }
            // mControlWrapper is set here, because sliding only starts after onScroll has checked
            // it.
            if (mSeekPosition >= 0) mControlWrapper.mPlayer.seekTo(mSeekPosition);
            mSeekPosition = -1;
        }
        // Touches the detector did not use go to FrameLayout's own handling.
        return used || super.onTouchEvent(event);
    }
}
