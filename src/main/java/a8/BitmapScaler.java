package a8;

import android.os.Build;

import base.NotchHeightProvider;

/**
 * 设备屏幕信息：系统版本和为这台设备选定的刘海高度读取方式（OpenMagicBookAnimationHelper.setNotchHeight 选一次后复用）。
 */
public class BitmapScaler {
    public static int sdkInt = Build.VERSION.SDK_INT;
    private static final BitmapScaler INSTANCE = new BitmapScaler();

    public NotchHeightProvider notchProvider;

    public static BitmapScaler getInstance() {
        return INSTANCE;
    }
}
