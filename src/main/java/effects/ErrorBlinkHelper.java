/*
 * Error feedback for recite: blink fades a view in and out and then hides it, shake slides a view
 * sideways, and clear stops both on a container and its children. Each animator started here is
 * recorded per view so that clear can cancel it. The record is dropped when the animator ends,
 * unless a newer animator has taken that view's place.
 */
package effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A wrong answer in recite: the red edges blink and the card shakes.
 */
public final class ErrorBlinkHelper {

    /**
     * Weak keys let a view that is no longer used be collected without being removed here.
     */
    private static final Map<View, Animator> RUNNING = new WeakHashMap<>();

    private ErrorBlinkHelper() {
    }

    private static void track(View view, Animator animator) {
        RUNNING.put(view, animator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The identity check keeps a newer animator's entry when an older one on the same
                // view ends after being replaced.
                if (RUNNING.get(view) == animation) RUNNING.remove(view);
            }
        });
    }

    private static void cancel(View view) {
        Animator running = RUNNING.remove(view);
        if (running != null) running.cancel();
    }

    /** The view flashes three times, then hides again. */
    public static void blink(View view) {
        if (view == null) return;
        view.setVisibility(View.VISIBLE);
        // Seven keyframes over 900 ms make six steps of 150 ms each, giving three full flashes
        // that end at alpha 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f, 0f, 1f, 0f, 1f, 0f);
        animator.setDuration(900);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        track(view, animator);
        animator.start();
    }

    /** Stops what a previous error left running on the container's views. */
    public static void clear(ViewGroup container) {
        if (container == null) return;
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).clearAnimation();
            // Cancelling a blink still fires its end listener, so the view ends up INVISIBLE.
            cancel(container.getChildAt(i));
        }
        cancel(container);
        // This resets any offset left by a shake that was cancelled midway.
        container.setTranslationX(0f);
    }

    /** The view shakes sideways for half a second. */
    public static void shake(View view) {
        if (view == null) return;
        // 12 dp, so a density of 2 gives 24 px each way.
        float d = 12 * view.getResources().getDisplayMetrics().density;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -d, d, -d, d, 0f).setDuration(500);
        track(view, animator);
        animator.start();
    }
}
