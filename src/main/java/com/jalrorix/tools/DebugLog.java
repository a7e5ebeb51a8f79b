/*
 * Forwards debug messages to Logger2 at level 2, only when SDKController.DEBUG is true.
 */
package com.jalrorix.tools;

import app.support.Logger2;

import jalrorix.sdk.SDKController;

public final class DebugLog {
    public static void logDebug(String tag, String msg) {
        if (SDKController.DEBUG) {
            Logger2.log(tag, 2, msg);
        }
    }
}
