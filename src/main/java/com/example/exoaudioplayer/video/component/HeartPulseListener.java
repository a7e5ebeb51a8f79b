/*
 * Copies each animated float of a ValueAnimator onto a target view's X and Y scale, so the target
 * grows and shrinks evenly.
 */
package com.example.exoaudioplayer.video.component;

import android.animation.ValueAnimator;
import android.view.View;

public final class HeartPulseListener implements ValueAnimator.AnimatorUpdateListener {
    public final PlayerWKStarView view;
    public final View target;

    public HeartPulseListener(PlayerWKStarView view, View target) {
        this.view = view;
        this.target = target;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast holds only for animators built with ofFloat, as startPulseAnimation does.
        Float value = (Float) animator.getAnimatedValue();
        this.target.setScaleX(value);
        this.target.setScaleY(value);
    }
}
