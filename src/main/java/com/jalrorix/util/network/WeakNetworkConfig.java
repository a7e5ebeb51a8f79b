package com.jalrorix.util.network;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Settings of the weak-network simulation (debug): off by default. mode 1 fails the connection
 * after connectDelayMs, mode 2 throttles bodies to the given bytes per second, other modes fail the
 * host lookup.
 */
public class WeakNetworkConfig {
    public final AtomicBoolean enabled = new AtomicBoolean(false);
    public int mode = 2;
    public long connectDelayMs = 3000;
    public long requestBytesPerSec = 1024;
    public long responseBytesPerSec = 1024;

    /** Holds the one configuration of the process. */
    public static final class WeakNetworkManager {
        private static final WeakNetworkConfig CONFIG = new WeakNetworkConfig();

        private WeakNetworkManager() {
        }

        public static WeakNetworkConfig getConfig() {
            return CONFIG;
        }
    }
}
