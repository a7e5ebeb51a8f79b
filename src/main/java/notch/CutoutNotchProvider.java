/*
 * Reports a notch height only when the framework exposes a non-empty built-in display cutout
 * specification, using the StatusBarUtil status-bar height as that height and zero otherwise.
 */
package notch;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Window;

import com.syvora.util.StatusBarUtil;
import base.NotchHeightProvider;

public final class CutoutNotchProvider extends NotchHeightProvider {

    private static boolean hasDisplayCutout(Window window) {
        if (null == window) {
            return false;
        }
        try {
            Resources res = window.getContext().getResources();
            // getIdentifier yields 0 when the resource is absent, so a missing entry counts as no
            // cutout; any exception while reading also returns false.
            int resourceId = res.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String spec = resourceId > 0 ? res.getString(resourceId) : null;
            return spec != null && !TextUtils.isEmpty(spec);
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public final int getNotchHeight(Window window) {
        if (!hasDisplayCutout(window)) {
            return 0;
        }
        return StatusBarUtil.getStatusBarHeight();
    }
}
