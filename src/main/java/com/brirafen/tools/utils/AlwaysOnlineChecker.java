/*
 * A ConnectivityChecker that reports online without querying any network state.
 */
package com.brirafen.tools.utils;

public final class AlwaysOnlineChecker implements ConnectivityChecker {

    public boolean isOnline() {
        return true;
    }
}
