/*
 * Holds the state for an overlay built around a LottieAnimationView: the target rectangle, a
 * callback, the animation and overlay views, their container and an RxJava subscription. The
 * constructor stores only the context, rect and callback, so the other fields start as null.
 */
package app.book.helper;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

import io.reactivex.disposables.Disposable;

/**
 * 支持播放lottie动画然后再关闭当前View的帮助类
 */

public final class LottieCloseOverlay {

    public interface OnFailCloseListener {
        /** the opening animation has ended */
        void onStartAnimEnd();

        /** the success animation has ended */
        void onSuccessAnimEnd();

        /**
         * RemoveOnFailConsumer calls this before it removes the overlay view.
         */
        void onFailClose();
    }


    public LottieAnimationView animationView;
    public Context context;
    public RectF rect;
    public OnFailCloseListener callback;
    public Disposable disposable;
    public ViewGroup container;
    public View overlayView;

    public LottieCloseOverlay(Context context, RectF rect, OnFailCloseListener callback) {
        this.context = context;
        this.rect = rect;
        this.callback = callback;
    }
}
