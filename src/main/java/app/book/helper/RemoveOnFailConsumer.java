/*
 * An RxJava consumer for the failure path of LottieCloseOverlay. It calls onFailClose, detaches
 * the overlay view and forgets it if one exists, then disposes the overlay's subscription. The
 * emitted value is ignored.
 */
package app.book.helper;

import android.view.ViewGroup;

import io.reactivex.functions.Consumer;

public final class RemoveOnFailConsumer implements Consumer {
    public final LottieCloseOverlay overlay;

    public RemoveOnFailConsumer(LottieCloseOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void accept(Object o) throws Exception {
        //走到了失败回调
        overlay.callback.onFailClose();
        if (overlay.overlayView != null) {
            ((ViewGroup) overlay.overlayView.getParent()).removeView(overlay.overlayView);
            overlay.overlayView = null;
        }
        if (overlay.disposable != null) {
            overlay.disposable.dispose();
        }
    }
}
