/*
 * Gives the notch height as the top safe inset of the window's display cutout. It returns 0 before
 * Android P, for a null window, or when the insets or the cutout are missing.
 */
package notch;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import base.NotchHeightProvider;

/**
 * Android P 起的刘海高度：窗口的 DisplayCutout 顶部安全距离。
 */
public final class PieNotchProvider extends NotchHeightProvider {

    @Override
    public final int getNotchHeight(Window window) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        // Root window insets are null while the decor view is not attached, so a call made before
        // attachment falls through to 0.
        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }
}
