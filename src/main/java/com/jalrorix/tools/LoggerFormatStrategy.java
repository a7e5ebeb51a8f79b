/*
 * Appends each message as one line to a file named after the current day, so a new file starts
 * each day. The folder is created when needed. log is synchronized, so calls on one instance never
 * interleave their lines. With no folder, or one that cannot be created, messages are dropped
 * silently; write failures are reported to logcat.
 */
package com.jalrorix.tools;

import android.util.Log;

import com.orhanobut.logger.FormatStrategy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SDK 日志写到日志目录下按天命名的文件（log_yyyyMMdd.txt），每行：时间 级别 标签: 内容。
 */
public class LoggerFormatStrategy implements FormatStrategy {
    /**
     * Indexed by Android priority: VERBOSE (2) gives "V" up to ASSERT (7) gives "A". Priorities 0
     * and 1 give an empty string, and values outside the array print as the number, e.g. 9 gives
     * "9".
     */
    private static final String[] LEVELS = {"", "", "V", "D", "I", "W", "E", "A"};
    private final String tag;
    private final File folder;

    private LoggerFormatStrategy(Builder builder) {
        this.tag = builder.tag;
        this.folder = builder.folder;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public synchronized void log(int priority, String onceOnlyTag, String message) {
        // Checked on every call, so a folder deleted while the app runs is recreated on the next
        // message.
        if (folder == null || (!folder.exists() && !folder.mkdirs())) {
            return;
        }
        Date now = new Date();
        // The file name and the line's time both come from the same now, so a line always lands in
        // the file of its own day.
        File file = new File(folder, "log_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".txt");
        String level = priority >= 0 && priority < LEVELS.length ? LEVELS[priority] : String.valueOf(priority);
        try (FileWriter writer = new FileWriter(file, true)) {
            // The message is written as is, so one containing newlines spans several lines and
            // only the first carries time, level and tag.
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + level + " "
                    + (onceOnlyTag == null ? tag : tag + "-" + onceOnlyTag) + ": " + message + "\n");
        } catch (IOException e) {
            Log.w("LoggerFormatStrategy", "write log failed", e);
        }
    }

    public static class Builder {
        private String tag = "Logger";
        private File folder;

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder folder(File folder) {
            this.folder = folder;
            return this;
        }

        public LoggerFormatStrategy build() {
            return new LoggerFormatStrategy(this);
        }
    }
}
