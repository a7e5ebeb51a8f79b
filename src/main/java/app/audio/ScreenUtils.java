/*
 * Decides once whether the physical display's longer side is at least 1.97 times its shorter side,
 * and caches the answer in static fields.
 */
package app.audio;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public final class ScreenUtils {
    public static volatile boolean sizeChecked;
    public static volatile boolean longScreen;

    public static boolean isLongScreen(Context context) {
        if (sizeChecked) {
            return longScreen;
        }
        // Marked checked before measuring, so a missing WindowManager leaves false cached for
        // later calls.
        sizeChecked = true;
        longScreen = false;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            float ratio;
            // Dividing the longer side by the shorter ignores orientation: 1080x2340 gives about
            // 2.17 (long), 1080x1920 about 1.78 (not long).
            if (point.x < point.y) {
                ratio = (float) point.y / point.x;
            } else {
                ratio = (float) point.x / point.y;
            }
            if (ratio >= 1.97f) {
                longScreen = true;
            }
        }

        return longScreen;
    }
}
