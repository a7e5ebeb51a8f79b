/*
 * Plays a 300 ms entrance animation that scales the close tab up from 80% and each settings row
 * and the menu list up from 90%, all at once on a decelerating curve. Each run builds fresh
 * animators from the helper's view fields as they are at that moment, so it must run after those
 * fields are set.
 */
package app.book.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

/**
 * 入场动画执行Runnable
 */
final  class EntranceAnimationRunnable implements Runnable {
    private final ComponentMoreHelper helper;

    public EntranceAnimationRunnable(ComponentMoreHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        // A new set on each run, so repeated runs share no animator state.
        AnimatorSet animatorSet = new AnimatorSet();
        // The tab starts smaller than the rows, at 0.8 against 0.9, so it grows more in the same
        // time.
        ObjectAnimator tabViewScaleX = ObjectAnimator.ofFloat(helper.tabView, "scaleX", 0.8f, 1f);
        ObjectAnimator tabViewScaleY = ObjectAnimator.ofFloat(helper.tabView, "scaleY", 0.8f, 1f);
        ObjectAnimator speedLayoutScaleX = ObjectAnimator.ofFloat(helper.speedLayout, "scaleX", 0.9f, 1f);
        ObjectAnimator speedLayoutScaleY = ObjectAnimator.ofFloat(helper.speedLayout, "scaleY", 0.9f, 1f);
        ObjectAnimator voiceLayoutScaleX = ObjectAnimator.ofFloat(helper.voiceLayout, "scaleX", 0.9f, 1f);
        ObjectAnimator voiceLayoutScaleY = ObjectAnimator.ofFloat(helper.voiceLayout, "scaleY", 0.9f, 1f);
        ObjectAnimator clickReadLayoutScaleX = ObjectAnimator.ofFloat(helper.clickReadLayout, "scaleX", 0.9f, 1f);
        ObjectAnimator clickReadLayoutScaleY = ObjectAnimator.ofFloat(helper.clickReadLayout, "scaleY", 0.9f, 1f);
        ObjectAnimator eyeShieldLayoutScaleX = ObjectAnimator.ofFloat(helper.eyeShieldLayout, "scaleX", 0.9f, 1f);
        ObjectAnimator eyeShieldLayoutScaleY = ObjectAnimator.ofFloat(helper.eyeShieldLayout, "scaleY", 0.9f, 1f);
        ObjectAnimator focusLayoutScaleX = ObjectAnimator.ofFloat(helper.focusLayout, "scaleX", 0.9f, 1f);
        ObjectAnimator focusLayoutScaleY = ObjectAnimator.ofFloat(helper.focusLayout, "scaleY", 0.9f, 1f);
        ObjectAnimator translateLayoutScaleX = ObjectAnimator.ofFloat(helper.translateLayout, "scaleX", 0.9f, 1f);
        ObjectAnimator translateLayoutScaleY = ObjectAnimator.ofFloat(helper.translateLayout, "scaleY", 0.9f, 1f);
        ObjectAnimator toolsRecyclerScaleX = ObjectAnimator.ofFloat(helper.toolsRecycler, "scaleX", 0.9f, 1f);
        ObjectAnimator toolsRecyclerScaleY = ObjectAnimator.ofFloat(helper.toolsRecycler, "scaleY", 0.9f, 1f);

        // Duration and interpolator are set on the set, so they apply to every child animator.
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        // Each animator is chained with with() onto the first, so all sixteen start together and
        // their order in the chain does not matter.
        animatorSet.play(tabViewScaleX).with(tabViewScaleY)
                .with(speedLayoutScaleX).with(speedLayoutScaleY)
                .with(voiceLayoutScaleX).with(voiceLayoutScaleY)
                .with(eyeShieldLayoutScaleX).with(eyeShieldLayoutScaleY)
                .with(focusLayoutScaleX).with(focusLayoutScaleY)
                .with(clickReadLayoutScaleX).with(clickReadLayoutScaleY)
                .with(translateLayoutScaleX).with(translateLayoutScaleY)
                .with(toolsRecyclerScaleX).with(toolsRecyclerScaleY);
        animatorSet.start();
    }
}
