/*
 * Runnable that calls a DoneCallback's onDone when run, so the callback can be posted to a Handler
 * or view; a null callback makes run a no-op.
 */
package app.book.helper;

public final class CallbackRunner implements Runnable {
    public final VipAnimationHelper helper;
    public final VipAnimationHelper.DoneCallback callback;

    public CallbackRunner(VipAnimationHelper helper, VipAnimationHelper.DoneCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onDone();
        }
    }
}
