/*
 * Wraps an AnimEndCallback as a Runnable so it can be passed to
 * ViewPropertyAnimator.withEndAction; a null callback makes run a no-op.
 */
package app.book.helper;

public final class EndCallbackRunnable implements Runnable {
    public final ReadTabAnimator tabAnimator;
    public final ReadTabAnimator.AnimEndCallback callback;

    public EndCallbackRunnable(ReadTabAnimator animator, ReadTabAnimator.AnimEndCallback callback) {
        this.tabAnimator = animator;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onEnd();
        }
    }
}
