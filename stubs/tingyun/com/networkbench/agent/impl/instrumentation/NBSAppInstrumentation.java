// Stand-in for TingYun (NetworkBench) APM's activity timing hooks, not served by any registry:
// the timings go to a remote service, so nothing is recorded.
package com.networkbench.agent.impl.instrumentation;

public final class NBSAppInstrumentation {
    private NBSAppInstrumentation() {
    }

    public static void activityCreateEndIns() {
    }

    public static void activityRestartBeginIns(String name) {
    }

    public static void activityRestartEndIns() {
    }

    public static void activityResumeBeginIns(String name) {
    }

    public static void activityResumeEndIns() {
    }

    public static void activityStartEndIns() {
    }
}
