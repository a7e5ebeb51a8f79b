/*
 * Sends each message straight to logcat with Log.println at the given priority. The tag is the
 * builder's tag (default "Logger"), or that tag joined by "-" to the per-call tag when one is
 * given; the message passes through unchanged.
 */
package com.jalrorix.tools;

import android.util.Log;

import com.orhanobut.logger.FormatStrategy;

/**
 * SDK 日志写到 logcat，标签为 "[tag]-子标签"。
 */
public class AndroidLogFormatStrategy implements FormatStrategy {
    private final String tag;

    private AndroidLogFormatStrategy(Builder builder) {
        this.tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        // A call tag of "net" under the builder tag "SDK" logs as "SDK-net".
        Log.println(priority, onceOnlyTag == null ? tag : tag + "-" + onceOnlyTag, message);
    }

    public static class Builder {
        private String tag = "Logger";

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public AndroidLogFormatStrategy build() {
            return new AndroidLogFormatStrategy(this);
        }
    }
}
