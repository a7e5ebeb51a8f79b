/*
 * Second stage of the tab entrance: when the background's slide-in ends, bounces the background
 * down by the small offset and back over 300 ms, then starts the tab chain.
 */
package app.book.helper;

import android.animation.ObjectAnimator;

public final class BarSlideInAction implements ReadTabAnimator.AnimEndCallback {
    public final ReadTabAnimator tabAnimator;

    public BarSlideInAction(ReadTabAnimator animator) {
        tabAnimator = animator;
    }

    @Override
    public void onEnd() {
        // 背景弹跳结束后，触发第一个标签动画
        final ReadTabAnimator.AnimEndCallback nextSteps = new ReadTabAnimator.AnimEndCallback() {
            @Override
            public void onEnd() {
                // Starts with the first tab at no delay; get(0) throws if no tabs were collected.
                tabAnimator.scheduleTabAnimation(0, tabAnimator.tabViews.get(0));
            }
        };
        ObjectAnimator bounceAnimator = ObjectAnimator
                .ofFloat(tabAnimator.tabBg, "translationY", 0, tabAnimator.tabOffsetSmall, 0);
        bounceAnimator.setDuration(300);
        bounceAnimator.start();
        bounceAnimator.addListener(new CallbackAnimatorListener(tabAnimator, nextSteps));

    }
}
