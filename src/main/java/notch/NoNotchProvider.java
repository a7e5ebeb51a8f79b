/*
 * Fallback provider that reports a notch height of zero for any window.
 */
package notch;

import android.view.Window;

import base.NotchHeightProvider;

public final class NoNotchProvider extends NotchHeightProvider {

    @Override
    public final int getNotchHeight(Window window) {
        return 0;
    }
}
