package util;

import android.content.res.Resources;
import android.util.TypedValue;

/** Sizes in dp turned into pixels for the screen the resources describe. */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static float dpToPx(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
