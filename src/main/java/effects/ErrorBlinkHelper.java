package effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * A wrong answer in recite: the red edges blink and the card shakes.
 */
public final class ErrorBlinkHelper {

    private ErrorBlinkHelper() {
    }

    /** The view flashes three times, then hides again. */
    public static void blink(View view) {
        if (view == null) return;
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f, 0f, 1f, 0f, 1f, 0f);
        animator.setDuration(900);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        animator.start();
    }

    /** Stops what a previous error left running on the container's views. */
    public static void clear(ViewGroup container) {
        if (container == null) return;
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).clearAnimation();
        }
        container.setTranslationX(0f);
    }

    /** The view shakes sideways for half a second. */
    public static void shake(View view) {
        if (view == null) return;
        float d = 12 * view.getResources().getDisplayMetrics().density;
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -d, d, -d, d, 0f).setDuration(500).start();
    }
}
