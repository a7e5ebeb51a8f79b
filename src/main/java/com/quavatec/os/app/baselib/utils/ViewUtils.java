/*
 * Static helpers that set a view to GONE or VISIBLE.
 */
package com.quavatec.os.app.baselib.utils;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * With GONE, the view also gives up its layout space.
     */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
