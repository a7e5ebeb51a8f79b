/*
 * Serves screens without a notch: getNotchHeight reports 0 for any window, including null.
 */
package notch;

import android.view.Window;

import base.NotchHeightProvider;

/**
 * Android P 起没有刘海的屏幕。
 */
public final class DefaultNotchProvider extends NotchHeightProvider {

    @Override
    public final int getNotchHeight(Window window) {
        return 0;
    }
}
