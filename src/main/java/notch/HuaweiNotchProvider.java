/*
 * Asks a vendor utility class, loaded by name through the window's class loader, first whether the
 * screen has a notch and then for its size. The second element of the size array is returned as
 * the height, and any reflective failure yields zero.
 */
package notch;

import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

import com.syvora.util.StatusBarUtil;
import base.NotchHeightProvider;

public class HuaweiNotchProvider extends NotchHeightProvider {
    public static final String TAG = "b";

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static boolean hasNotch(Window window) {
        // A null window throws inside the try and is caught, so it reads as no notch.
        try {
            Class clazz = window.getContext().getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = clazz.getMethod("hasNotchInScreen");
            return (boolean) method.invoke(clazz);
        } catch (Throwable e) {

        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public final int getNotchHeight(Window window) {
        boolean hasNotch = HuaweiNotchProvider.hasNotch(window);
        if (!hasNotch) {
            return 0;
        }
        int defaultValue = 0;
        int[] notchSize = new int[]{defaultValue, defaultValue};
        try {
            Class clazz = window.getContext().getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = clazz.getMethod("getNotchSize");
            notchSize = (int[]) method.invoke(clazz);
        } catch (ClassNotFoundException e) {
            return defaultValue;
        } catch (NoSuchMethodException e) {
            return defaultValue;
        } catch (Exception e) {
            return defaultValue;
        } catch (Throwable throwable) {
            return defaultValue;
        }
        // Index 1 of the returned array is the height; if the reflective call failed, the method
        // has already returned 0.
        return notchSize[1];
    }
}
