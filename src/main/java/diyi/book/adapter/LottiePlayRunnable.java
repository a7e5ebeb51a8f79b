/*
 * Deferred task that starts playback of the given Lottie view when it runs, so playback can be
 * posted to a queue rather than started at once.
 */
package diyi.book.adapter;

import com.airbnb.lottie.LottieAnimationView;

public final class LottiePlayRunnable implements Runnable {
    public final DyComponentClickReadAdapter.PageViewHolder pageHolder;
    public final LottieAnimationView animView;

    public LottiePlayRunnable(DyComponentClickReadAdapter.PageViewHolder pageHolder, LottieAnimationView animView) {
        this.pageHolder = pageHolder;
        this.animView = animView;
    }

    @Override
    public void run() {
        animView.playAnimation();
    }
}
