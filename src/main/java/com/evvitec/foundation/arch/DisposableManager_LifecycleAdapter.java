/*
 * Relays lifecycle events to a DisposableManager. callMethods returns at once on the catch-all ANY
 * pass, and calls destroy only when the event is ON_DESTROY.
 */
package com.evvitec.foundation.arch;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DisposableManager_LifecycleAdapter implements GeneratedAdapter {
    public final DisposableManager disposableManager;

    public DisposableManager_LifecycleAdapter(DisposableManager disposableManager) {
        this.disposableManager = disposableManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            // With no logger the call always happens; with one, it happens only if approveCall
            // accepts the "destroy" name with call type 1, which lets the lifecycle library skip a
            // method already run for this event.
            if (!hasLogger || logger.approveCall("destroy", 1)) {
                disposableManager.destroy();
            }
        }
    }
}
