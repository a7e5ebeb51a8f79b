package util;

import java.lang.reflect.Method;

/** Reads system properties (android.os.SystemProperties); load() looks the reader up once. */
public final class SystemPropertyUtil {
    private static Method getMethod;

    private SystemPropertyUtil() {
    }

    public static synchronized void load() {
        if (getMethod == null) {
            try {
                getMethod = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            } catch (ReflectiveOperationException e) {
                getMethod = null;
            }
        }
    }

    /** The property's value, or "" when it is unset or cannot be read. */
    public static String get(String key) {
        load();
        try {
            Object value = getMethod == null ? null : getMethod.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }
}
