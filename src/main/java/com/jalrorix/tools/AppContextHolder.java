/*
 * Lazily builds one shared holder of the application context using double-checked locking on the
 * volatile instance; ActivityTracker.init must already have run, or getApplication throws.
 */
package com.jalrorix.tools;

import android.content.Context;

public class AppContextHolder {
    public Context appContext;
    public static volatile AppContextHolder instance;

    public static AppContextHolder getInstance() {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    AppContextHolder holder = new AppContextHolder();
                    holder.appContext = ActivityTracker.getApplication().getApplicationContext();
                    // Published only after appContext is set, so other threads never see a holder
                    // without its context.
                    instance = holder;
                }
            }
        }
        return instance;
    }
}
