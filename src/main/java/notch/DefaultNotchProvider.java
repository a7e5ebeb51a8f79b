package notch;

import android.view.Window;

import base.NotchHeightProvider;

/** Android P and later without a notch. */
public final class DefaultNotchProvider extends NotchHeightProvider {

    @Override
    public final int getNotchHeight(Window window) {
        return 0;
    }
}
