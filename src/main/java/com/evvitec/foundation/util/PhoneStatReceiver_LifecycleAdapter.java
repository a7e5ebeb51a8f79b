/*
 * Relays lifecycle events from a LifecycleOwner to the wrapped PhoneStatReceiver. The receiver
 * gets only onDestroy, on ON_DESTROY, and catch-all calls are ignored.
 */
package com.evvitec.foundation.util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PhoneStatReceiver_LifecycleAdapter implements GeneratedAdapter {
    public final PhoneStatReceiver receiver;

    public PhoneStatReceiver_LifecycleAdapter(PhoneStatReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger present, onDestroy runs only if the logger approves, so it is not run
            // twice for one event.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                receiver.onDestroy();
            }
            return;
        }
    }
}
