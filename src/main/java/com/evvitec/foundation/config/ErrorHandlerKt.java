package com.evvitec.foundation.config;

import org.jetbrains.annotations.NotNull;

/**
 * Creates one toast error handler and one ignoring error handler when the class initializes. The
 * two getters return those same shared instances on every call.
 */
public final class ErrorHandlerKt {
    @NotNull
    private static final ToastErrorHandler toastErrorHandler = new ToastErrorHandler();
    @NotNull
    private static final IgnoreErrorHandler ignoreErrorHandler = new IgnoreErrorHandler();

    @NotNull
    public static final IgnoreErrorHandler getIgnoreErrorHandler() {
        return ignoreErrorHandler;
    }

    @NotNull
    public static final ToastErrorHandler getToastErrorHandler() {
        return toastErrorHandler;
    }
}
