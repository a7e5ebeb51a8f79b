package com.jalrorix.tools;

import common.LogUtil;

import jalrorix.sdk.SDKController;

public final class DebugLog {
    /**
     * Logs at level 2 only while SDKController.DEBUG is set.
     */
    public static void logDebug(String tag, String msg) {
        if (SDKController.DEBUG) {
            LogUtil.log(tag, 2, msg);
        }
    }
}
