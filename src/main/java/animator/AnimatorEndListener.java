/*
 * Gives every Animator.AnimatorListener callback an empty body, so an anonymous subclass overrides
 * only the callbacks it needs and the others do nothing.
 */
package animator;

import android.animation.Animator;

/**
 * 动画监听的空实现，子类只覆盖关心的回调（通常是 onAnimationEnd）。
 */
public abstract class AnimatorEndListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
