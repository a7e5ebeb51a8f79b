// Stand-in for PhotoView 2.x (JitPack only, not served): the zoomable image view is PhotoView 1.x
// (served, uk.co.senab.photoview); this adds 2.x's single-fling listener, fed by a gesture detector
// that sees every touch before the zoom handling.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    private OnSingleFlingListener singleFlingListener;
    private final GestureDetector flingDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return singleFlingListener != null && e2.getPointerCount() == 1
                        && singleFlingListener.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    public void setOnSingleFlingListener(OnSingleFlingListener listener) {
        singleFlingListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        flingDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
