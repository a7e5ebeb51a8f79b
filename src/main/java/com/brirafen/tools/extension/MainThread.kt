/*
 * Runs a block on the Android main thread. It runs at once when the caller is already on that
 * thread; otherwise it is posted to a lazily created main-looper handler.
 */
package com.brirafen.tools.extension

import android.os.Looper

fun runOnMainThread(f: () -> Unit) {
    if (Looper.getMainLooper().thread.id == Thread.currentThread().id) {
        f()
    } else {
        MainExecutor.mainHandler.post { f() }
    }
}

/** The main thread's handler. */
object MainExecutor {
    val mainHandler: android.os.Handler by lazy { android.os.Handler(Looper.getMainLooper()) }
}
