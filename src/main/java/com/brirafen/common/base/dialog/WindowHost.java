/*
 * Implementers supply only getWindow. Every default method fetches the window again on each call,
 * so no setting is stored and each must be applied again to a new window. The getters read 0 when
 * there is no window.
 */
package com.brirafen.common.base.dialog;

import android.view.Window;
import android.view.WindowManager;

/**
 * Window settings of a dialog: size, offsets, gravity, animation and dimming, applied to the
 * window that getWindow returns (nothing happens while there is none).
 */
public interface WindowHost {

    Window getWindow();

    /**
     * A result of 0 means either no window or Gravity.NO_GRAVITY.
     */
    default int getGravity() {
        Window window = getWindow();
        return window == null ? 0 : window.getAttributes().gravity;
    }

    default void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    default int getWindowAnimations() {
        Window window = getWindow();
        return window == null ? 0 : window.getAttributes().windowAnimations;
    }

    default void setWindowAnimations(int animations) {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(animations);
        }
    }

    /**
     * Reads the live LayoutParams, changes one field and passes them back to setAttributes, which
     * makes the window apply the change. Width takes pixels or the MATCH_PARENT or WRAP_CONTENT
     * constants.
     */
    default void setWidth(int width) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            window.setAttributes(lp);
        }
    }

    default void setHeight(int height) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = height;
            window.setAttributes(lp);
        }
    }

    /**
     * The x offset counts from the edge that the gravity chooses and is ignored under the default
     * gravity, so setGravity should come first; setYOffset works the same way vertically.
     */
    default void setXOffset(int offset) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = offset;
            window.setAttributes(lp);
        }
    }

    default void setYOffset(int offset) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.y = offset;
            window.setAttributes(lp);
        }
    }

    /**
     * dimAmount runs from 0 (no dim) to 1 (fully dark) and has an effect only while
     * FLAG_DIM_BEHIND is set, which setBackgroundDimEnabled toggles.
     */
    default void setBackgroundDimAmount(float amount) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = amount;
            window.setAttributes(lp);
        }
    }

    default void setBackgroundDimEnabled(boolean enable) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (enable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
