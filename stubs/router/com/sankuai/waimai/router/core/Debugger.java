// Stand-in for WMRouter's com.sankuai.waimai.router.core.Debugger (not served by any registry):
// the router's switchable log.
package com.sankuai.waimai.router.core;

public final class Debugger {

    /** Where the router's log lines go. */
    public interface Logger {
        void i(String message, Object... args);

        void e(Throwable t);
    }

    private static Logger logger;
    private static boolean enableLog;
    private static boolean enableDebug;

    private Debugger() {
    }

    public static void setLogger(Logger l) {
        logger = l;
    }

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    /** In debug mode an error the router meets is thrown instead of only logged. */
    public static void setEnableDebug(boolean enable) {
        enableDebug = enable;
    }

    public static void i(String message, Object... args) {
        if (enableLog && logger != null) {
            logger.i(message, args);
        }
    }

    public static void fatal(Throwable t) {
        if (logger != null) {
            logger.e(t);
        }
        if (enableDebug) {
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
    }
}
