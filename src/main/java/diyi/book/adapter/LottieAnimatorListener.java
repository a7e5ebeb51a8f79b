/*
 * Removes a finished or cancelled Lottie animation view from the page holder's energy layout.
 * Removal happens at once when the animation ends, and 1000 ms later, posted on the layout, when
 * it is cancelled.
 */
package diyi.book.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieAnimatorListener extends AnimatorListenerAdapter {

    public final DyComponentClickReadAdapter.PageViewHolder pageHolder;
    public final LottieAnimationView animView;

    public LottieAnimatorListener(DyComponentClickReadAdapter.PageViewHolder pageHolder, LottieAnimationView animView) {
        this.pageHolder = pageHolder;
        this.animView = animView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Delayed removal through the layout's own message queue; the view stays attached for one
        // second after cancellation.
        pageHolder.energyLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageHolder.energyLayout.removeView(animView);
            }
        }, 1000);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        pageHolder.energyLayout.removeView(animView);
    }
}
