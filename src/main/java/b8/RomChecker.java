/*
 * Detects vendor ROM traits and notches. prepare caches Build.MANUFACTURER, which hasNotch and
 * isOppoDevice compare case-insensitively. Until prepare runs, the name is empty, the vendor
 * checks answer false, and hasNotch takes the cutout path.
 */
package b8;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 识别厂商系统和刘海屏：读系统属性、华为的刘海接口和系统的刘海配置。
 */
public class RomChecker {
    private static String manufacturer = "";

    /** 读取一次厂商名 */
    public static void prepare() {
        manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    /** 系统属性，读不到时为空串 */
    public static String getSystemProperty(String key) {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection; any
            // failure gives an empty string.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 是否刘海屏：华为设备问华为的刘海接口，其他设备看系统的刘海配置。
     */
    public static boolean hasNotch() {
        if ("HUAWEI".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer)) {
            try {
                // For these vendors a missing class or a failed call counts as no notch, with no
                // fallback to hasDisplayCutout.
                Class<?> clazz = Class.forName("com.huawei.android.util.HwNotchSizeUtil");
                return (boolean) clazz.getMethod("hasNotchInScreen").invoke(null);
            } catch (Throwable e) {
                return false;
            }
        }
        return hasDisplayCutout();
    }

    public static boolean isOppoDevice() {
        return "OPPO".equalsIgnoreCase(manufacturer);
    }

    /** 系统配置里写了内置屏幕的刘海形状 */
    public static boolean hasDisplayCutout() {
        try {
            Resources res = Resources.getSystem();
            // Looks up the framework string resource by name; id 0 means the build has no such
            // entry.
            int id = res.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            return id > 0 && !TextUtils.isEmpty(res.getString(id));
        } catch (Exception e) {
            return false;
        }
    }
}
