/*
 * An animator listener that makes the given LottieAnimationView visible and starts playing it as
 * soon as its own animation starts.
 */
package app.book.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class ShowOnStartListener extends AnimatorListenerAdapter {
    public final LottieAnimationView view;
    public final LottieCloseOverlay overlay;

    public ShowOnStartListener(LottieCloseOverlay overlay, LottieAnimationView view) {
        this.overlay = overlay;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
        view.playAnimation();
    }
}
