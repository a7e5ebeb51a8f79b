/*
 * Bridges an Animator end event to an AnimEndCallback so animation steps can be chained.
 */
package app.book.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 转换属性动画的结束回调为 AnimEndCallback 回调
 */
public final class CallbackAnimatorListener extends AnimatorListenerAdapter {
    public final ReadTabAnimator tabAnimator;
    public final ReadTabAnimator.AnimEndCallback callback;

    public CallbackAnimatorListener(ReadTabAnimator animator, ReadTabAnimator.AnimEndCallback callback) {
        this.tabAnimator = animator;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (callback != null) {
            callback.onEnd();
        }
    }
}
