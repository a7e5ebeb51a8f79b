/*
 * Treats the device as notched when the package manager reports a vendor system feature and then
 * returns the StatusBarUtil status-bar height; otherwise, including for a null window, it returns
 * zero.
 */
package notch;

import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import com.syvora.util.StatusBarUtil;
import base.NotchHeightProvider;

public class OppoNotchProvider extends NotchHeightProvider {
    public static final String TAG = "a";

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public final int getNotchHeight(Window window) {
        if (null == window) {
            return 0;
        }

        boolean hasNotch = window.getContext().getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        if (hasNotch) {
            return StatusBarUtil.getStatusBarHeight();
        }
        return 0;
    }
}
