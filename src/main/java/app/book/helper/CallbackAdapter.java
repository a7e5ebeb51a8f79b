/*
 * Adapts a Callback2 to the DoneCallback interface, so onDone forwards to onFinish; with a null
 * callback, onDone does nothing.
 */
package app.book.helper;

public final class CallbackAdapter implements VipAnimationHelper.DoneCallback {
    public final VipAnimationHelper helper;
    public final VipAnimationHelper.Callback2 callback;

    public CallbackAdapter(VipAnimationHelper helper, VipAnimationHelper.Callback2 callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onDone() {
        if (callback != null) {
            callback.onFinish();
        }
    }
}
