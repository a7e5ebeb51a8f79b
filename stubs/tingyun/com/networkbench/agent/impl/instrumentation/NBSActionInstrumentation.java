// Stand-in for TingYun (NetworkBench) APM's user-action hook, not served by any registry.
package com.networkbench.agent.impl.instrumentation;

public final class NBSActionInstrumentation {
    private NBSActionInstrumentation() {
    }

    public static void onKeyDownAction(int keyCode, String name) {
    }
}
