package media;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Locale;

/** Formats of the players' times and sizes, and the activity behind a view's context. */
public final class MediaFormatUtils {

    private MediaFormatUtils() {
    }

    /** The activity a context stands for, through its wrappers; null when there is none. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** ms as "mm:ss", or "h:mm:ss" from an hour on: 75000 gives "01:15". */
    public static String formatTime(int timeMs) {
        int total = Math.max(0, timeMs / 1000);
        int h = total / 3600;
        int m = total / 60 % 60;
        int s = total % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** bytes as "1.5MB", "300.0KB" or "512B". */
    public static String formatSize(long size) {
        if (size >= 1024 * 1024) return String.format(Locale.US, "%.1fMB", size / 1048576f);
        if (size >= 1024) return String.format(Locale.US, "%.1fKB", size / 1024f);
        return size + "B";
    }

    /** A duration in ms, as formatTime shows it (the listen-book chapter list). */
    public static String formatDuration(int durationMs) {
        return formatTime(durationMs);
    }
}
