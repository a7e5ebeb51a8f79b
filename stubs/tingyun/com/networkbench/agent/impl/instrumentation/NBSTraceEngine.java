// Stand-in for TingYun (NetworkBench) APM's trace engine, not served by any registry: tracing
// goes to a remote service, so nothing is recorded.
package com.networkbench.agent.impl.instrumentation;

public final class NBSTraceEngine {
    private NBSTraceEngine() {
    }

    public static void startTracing(String name) {
    }
}
