package core.book;

import android.app.Activity;

/**
 * Which screen shows a publisher's click-read book (the PR view), where the buy overlay reopens
 * the book after a login or a payment.
 */
public final class DianDuBookUtils {

    private DianDuBookUtils() {
    }

    public static boolean isPRViewActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        String name = activity.getClass().getSimpleName();
        return "PRViewActivity".equals(name) || "SimpleNoActionBarTouchLearnActivity".equals(name);
    }
}
