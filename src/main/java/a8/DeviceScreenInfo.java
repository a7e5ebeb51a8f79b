/*
 * Holds process-wide screen facts: the SDK level, read once when the class loads, and a
 * notch-height provider that stays null until some caller assigns it.
 */
package a8;

import android.os.Build;

import base.NotchHeightProvider;

/**
 * 设备屏幕信息：系统版本和为这台设备选定的刘海高度读取方式（OpenMagicBookAnimationHelper.setNotchHeight 选一次后复用）。
 */
public class DeviceScreenInfo {
    public static int sdkInt = Build.VERSION.SDK_INT;
    private static final DeviceScreenInfo INSTANCE = new DeviceScreenInfo();

    public NotchHeightProvider notchProvider;

    public static DeviceScreenInfo getInstance() {
        return INSTANCE;
    }
}
