// Stand-in for PhotoView 2.x (JitPack only, not served): the zoomable image view is PhotoView 1.x
// (served, uk.co.senab.photoview); this adds 2.x's single-fling listener, fed by a gesture detector
// that sees every touch before the zoom handling, and keeps the tap and matrix listeners when the
// view leaves its window and comes back (a list's pages do): 1.x then makes a new attacher without
// them, 2.x keeps them.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    private OnSingleFlingListener singleFlingListener;
    private PhotoViewAttacher.OnPhotoTapListener photoTapListener;
    private PhotoViewAttacher.OnMatrixChangedListener matrixChangeListener;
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
    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        photoTapListener = listener;
        super.setOnPhotoTapListener(listener);
    }

    @Override
    public void setOnMatrixChangeListener(PhotoViewAttacher.OnMatrixChangedListener listener) {
        matrixChangeListener = listener;
        super.setOnMatrixChangeListener(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        super.setOnPhotoTapListener(photoTapListener);
        super.setOnMatrixChangeListener(matrixChangeListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        flingDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
