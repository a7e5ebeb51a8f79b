// Stand-in for TingYun (NetworkBench) APM's application state monitor, not served by any
// registry: it counts the started activities and reports nothing.
package com.networkbench.agent.impl.background;

public final class NBSApplicationStateMonitor {
    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();
    private int started;

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted(String name) {
        started++;
    }

    public void activityStopped(String name) {
        if (started > 0) started--;
    }
}
