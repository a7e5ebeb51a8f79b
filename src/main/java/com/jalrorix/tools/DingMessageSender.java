/*
 * Keeps the Disposable of a pending send so cancel() can dispose it and clear the field;
 * DingContentEntry is a label and value pair for message lines.
 */
package com.jalrorix.tools;

import io.reactivex.disposables.Disposable;

public final class DingMessageSender {
    public Disposable pendingSubscription;

    public final void cancel() {
        Disposable liveSubscription = this.pendingSubscription;
        if (liveSubscription != null && !liveSubscription.isDisposed()) {
            this.pendingSubscription.dispose();
            this.pendingSubscription = null;
        }
    }

    public static final class DingContentEntry {
        public String label;
        public String value;
    }
}
