package com.jalrorix.tools;

import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Screen adaptation for the book screens: the density is set so that the screen's short side is
 * DESIGN_WIDTH_PHONE dp on a phone and DESIGN_WIDTH_PAD dp on a pad, in the application's and the
 * activity's metrics alike; the text scale keeps the user's font size setting.
 */
public final class ScreenAdapter {
    public static final float DESIGN_WIDTH_PHONE = 375f;
    public static final float DESIGN_WIDTH_PAD = 768f;

    private ScreenAdapter() {
    }

    public static void adapt(Application application, DisplayMetrics appMetrics, DisplayMetrics activityMetrics, boolean isPad) {
        int shortSide = Math.min(appMetrics.widthPixels, appMetrics.heightPixels);
        if (shortSide <= 0) {
            return;
        }
        float fontScale = application.getResources().getConfiguration().fontScale;
        float density = shortSide / (isPad ? DESIGN_WIDTH_PAD : DESIGN_WIDTH_PHONE);
        apply(appMetrics, density, fontScale);
        apply(activityMetrics, density, fontScale);
    }

    private static void apply(DisplayMetrics metrics, float density, float fontScale) {
        metrics.density = density;
        metrics.scaledDensity = density * (fontScale > 0 ? fontScale : 1f);
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
