/*
 * Makes an activity draw under a transparent status bar and sizes a placeholder view to the bar's
 * height so that the content starts below it; one shared instance serves every caller.
 */
package immersive;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** Lays a screen under a transparent status bar; a given view takes the bar's height. */
public final class ImmersiveHelper {
    private static final ImmersiveHelper INSTANCE = new ImmersiveHelper();

    public static ImmersiveHelper getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, View statusBarView) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (statusBarView != null) {
            // If the system status_bar_height dimen isn't found, the id is 0 and the placeholder
            // gets height 0. The view must already have layout params, since they are changed in
            // place.
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            lp.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            statusBarView.setLayoutParams(lp);
        }
    }
}
