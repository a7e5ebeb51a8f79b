/*
 * Checks by reflection whether the device reports a platform feature flag and, if it does, uses
 * the StatusBarUtil status-bar height as the notch height; otherwise the height is zero.
 */
package notch;

import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

import com.syvora.util.StatusBarUtil;
import base.NotchHeightProvider;

public class FtNotchProvider extends NotchHeightProvider {
    public static final String TAG = "h";

    /**
     * Set as a side effect of each support check and overwritten on every call.
     */
    public Class ftFeatureClass;
    public Method featureSupportMethod;

    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean isFeatureSupported(Window window) {
        if (null == window) {
            return false;
        }
        ClassLoader classLoader = window.getContext().getClassLoader();
        try {
            ftFeatureClass = classLoader.loadClass("android.util.FtFeature");
            featureSupportMethod = ftFeatureClass.getMethod("isFeatureSupport", int.class);
            // The method is static, so the class object passed as receiver is ignored; a missing
            // class or method, or any other throwable, falls through to false.
            return (Boolean) featureSupportMethod.invoke(ftFeatureClass, 0x00000020);
        } catch (Throwable e) {
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public final int getNotchHeight(Window window) {
        boolean isSupported = isFeatureSupported(window);
        if (!isSupported) {
            return 0;
        }
        return StatusBarUtil.getStatusBarHeight();
    }

}
