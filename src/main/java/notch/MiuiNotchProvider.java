/*
 * Returns zero unless a vendor system property equals "1" and a window is given. If the global
 * setting force_black is 1, the status-bar height is used. Otherwise the result is the framework's
 * notch_height dimension in pixels, falling back to the status-bar height when that resource is
 * absent.
 */
package notch;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;

import androidx.annotation.RequiresApi;

import com.syvora.util.StatusBarUtil;
import util.SystemPropertyUtil;
import base.NotchHeightProvider;

public class MiuiNotchProvider extends NotchHeightProvider {
    public static final String TAG = "i";

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public final int getNotchHeight(Window window) {

        // 是否有流海
        SystemPropertyUtil.load();
        // The property is checked before the null-window test, so load and lookup run even for a
        // null window.
        if (!"1".equals(SystemPropertyUtil.get("ro.miui.notch"))) {
            return 0;
        }

        if (null == window) {
            return 0;
        }

        int result = 0;
        Context context = window.getContext();

        if (1 == Settings.Global.getInt(window.getContext().getContentResolver(), "force_black", 0)) {
            return StatusBarUtil.getStatusBarHeight();
        }

        int resourceId = context.getResources().getIdentifier("notch_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            result = StatusBarUtil.getStatusBarHeight();
        }

        return result;
    }
}
