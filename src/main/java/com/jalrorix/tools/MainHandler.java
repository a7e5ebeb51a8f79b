/*
 * Shares one Handler bound to the main looper for delayed posting; cancelAll removes every pending
 * callback and message on this handler.
 */
package com.jalrorix.tools;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void cancelAll() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
