/*
 * Declares a connectivity query and a nested callback for connectivity changes that is meant for
 * the main thread.
 */
package com.brirafen.tools.utils;

import androidx.annotation.MainThread;

/**
    * Checks network connectivity status.
    *
    */
public interface ConnectivityChecker {

    boolean isOnline();

    public interface ConnectivityListener {
        @MainThread
        void onConnectivityChange(boolean isOnline);
    }

}
