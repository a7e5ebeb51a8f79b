/*
 * Relays lifecycle events from an owner to a BusAutoRegister and acts only on ON_DESTROY, calling
 * target.onDestroy with that owner; the any-event pass returns without doing anything.
 */
package com.evvitec.foundation.util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BusAutoRegister_LifecycleAdapter implements GeneratedAdapter {

    public final BusAutoRegister target;

    public BusAutoRegister_LifecycleAdapter(BusAutoRegister target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger, approveCall decides whether the call runs; with no logger it always
            // runs.
            if (!hasLogger || logger.approveCall("onDestroy", 2)) {
                target.onDestroy(owner);
            }
        }
    }
}
