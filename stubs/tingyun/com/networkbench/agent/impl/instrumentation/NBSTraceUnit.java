// Stand-in for TingYun (NetworkBench) APM's trace unit, not served by any registry.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
