package app.support;

import android.text.TextUtils;
import android.util.Log;

/**
 * Log helper of the book SDK. log() writes at the given priority (Log.VERBOSE ... Log.ERROR;
 * null means Log.DEBUG), error() and logError() write at Log.ERROR with the throwable's trace.
 * A null tag falls back to "Logger2".
 */
public final class Logger2 {
    private static final String DEFAULT_TAG = "Logger2";

    private Logger2() {
    }

    public static void log(String tag, Integer priority, String msg) {
        Log.println(priority == null ? Log.DEBUG : priority, tag(tag), String.valueOf(msg));
    }

    public static void error(String tag, Throwable throwable, String msg) {
        Log.e(tag(tag), String.valueOf(msg), throwable);
    }

    public static void logError(String tag, Throwable throwable, String msg) {
        error(tag, throwable, msg);
    }

    private static String tag(String tag) {
        return TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
    }
}
