// Stand-in for TingYun (NetworkBench) APM's NBSAppAgent, not served by any registry. The APM
// reports to a remote service, so the stand-in only keeps the user id it is given.
package com.networkbench.agent.impl;

public final class NBSAppAgent {
    private static String userIdentifier;

    private NBSAppAgent() {
    }

    public static void setUserIdentifier(String userId) {
        userIdentifier = userId;
    }
}
