// Stand-in for android-startup's com.rousetime.android_startup.StartupManager (not served by any
// registry): runs the added tasks in the order added, each on the thread it asks for;
// await() returns once every task that asks the main thread to wait has run.
package com.rousetime.android_startup;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StartupManager {

    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private final Context context;
    private final List<AndroidStartup<?>> startups;
    private CountDownLatch awaited;
    private volatile RuntimeException failure;

    private StartupManager(Context context, List<AndroidStartup<?>> startups) {
        this.context = context;
        this.startups = startups;
    }

    /**
     * Main-thread tasks run now, in order; background tasks run one after another, in order, on
     * one background thread.
     */
    public StartupManager start() {
        int waits = 0;
        for (AndroidStartup<?> startup : startups) {
            if (!startup.callCreateOnMainThread() && startup.waitOnMainThread()) {
                waits++;
            }
        }
        awaited = new CountDownLatch(waits);
        for (final AndroidStartup<?> startup : startups) {
            if (startup.callCreateOnMainThread()) {
                startup.create(context);
            } else {
                BACKGROUND.execute(() -> {
                    try {
                        startup.create(context);
                    } catch (RuntimeException e) {
                        failure = e;
                    } finally {
                        if (startup.waitOnMainThread()) {
                            awaited.countDown();
                        }
                    }
                });
            }
        }
        return this;
    }

    /** Blocks until the background tasks that ask for it have run; rethrows what one of them threw. */
    public void await() {
        try {
            awaited.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure != null) {
            throw failure;
        }
    }

    public static final class Builder {
        private final List<AndroidStartup<?>> startups = new ArrayList<>();

        public Builder addStartup(AndroidStartup<?> startup) {
            startups.add(startup);
            return this;
        }

        public StartupManager build(Context context) {
            return new StartupManager(context, new ArrayList<>(startups));
        }
    }
}
