package kf;

import android.view.animation.Animation;

/**
 * An animation listener for a panel that closes: the end of its animation, then what finishes
 * the close.
 */
public abstract class AnimListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public abstract void onFinish();
}
