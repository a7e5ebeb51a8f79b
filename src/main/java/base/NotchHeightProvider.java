package base;

import android.view.Window;

/** Tells the height of a window's notch (0 when there is none), one subclass per vendor. */
public abstract class NotchHeightProvider {
    public abstract int getNotchHeight(Window window);
}
