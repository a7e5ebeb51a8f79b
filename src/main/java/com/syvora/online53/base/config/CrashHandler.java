/*
 * Logs each uncaught exception's stack trace through XLog, then passes it on to the handler that
 * was installed before, so the usual crash handling still runs.
 */
package com.syvora.online53.base.config;

import android.util.Log;

import androidx.annotation.NonNull;

import com.elvishew.xlog.XLog;

public class CrashHandler implements Thread.UncaughtExceptionHandler {


    public Thread.UncaughtExceptionHandler defaultHandler;
    public static final CrashHandler instance = new CrashHandler();


    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * Call once: a second call would save this handler as its own delegate.
     */
    public void init() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        XLog.e(Log.getStackTraceString(e));
        defaultHandler.uncaughtException(t, e);
    }
}
