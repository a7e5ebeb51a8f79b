/*
 * Shares one Handler on the main looper, used for posting delayed tasks and for cancelling
 * everything posted to it.
 */
package com.brirafen.tools.utils;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final void clearCallbacks() {

        // A null token removes every pending callback and message on mainHandler, from any caller.
        mainHandler.removeCallbacksAndMessages(null);
    }

    public static final void postDelayedTask(Runnable task, long delayMillis) {

        mainHandler.postDelayed( task, delayMillis);
    }
}
