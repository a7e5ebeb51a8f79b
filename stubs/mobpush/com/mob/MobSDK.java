// Stand-in for MobTech's MobSDK (not served by any registry): keeps the privacy-policy grant
// the app reports; MobPush hands out a registration id only after it.
package com.mob;

public final class MobSDK {
    private static volatile boolean policyGranted;

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}
