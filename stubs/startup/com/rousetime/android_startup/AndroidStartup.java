// Stand-in for android-startup's com.rousetime.android_startup.AndroidStartup (not served by any
// registry): one start-up task; StartupManager runs it on the thread it asks for.
package com.rousetime.android_startup;

import android.content.Context;

public abstract class AndroidStartup<T> {

    public abstract T create(Context context);

    /** true: create runs on the main thread, in order; false: on a background thread. */
    public abstract boolean callCreateOnMainThread();

    /** true: StartupManager.await() waits on the main thread until this task has run. */
    public abstract boolean waitOnMainThread();
}
