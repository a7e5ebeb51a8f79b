/*
 * Reads device facts: memory figures, and the Wi-Fi interface's MAC address obtained in three
 * ways. Each MAC reader returns a fixed fallback address when its source fails, and
 * getWifiMacAddress can also return null. isMemorySufficient keeps the total memory in
 * memInfoCache after its first successful read.
 */
package com.jalrorix.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class DeviceInfoUtils {
    /**
     * Holds availMem and totalMem from the first read; only the total at index 1 is read later.
     */
    public static long[] memInfoCache;

    public static boolean isMemorySufficient(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        // Shifting right by 20 converts bytes to MiB, so 2147483648 bytes gives 2048.
        long avaiMemory = info.availMem >> 20;
        // Below API 26 the result is always true. From API 26 on it is true when less than 1000
        // MiB is free, and otherwise true only if total memory is at most 3000 MiB, so 2048 MiB
        // free of 4096 total gives false.
        if (Build.VERSION.SDK_INT >= 26) {
            if (avaiMemory < 1000)
                return true;
            long[] totalInfo = memInfoCache;
            if (totalInfo == null) {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null){
                    ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                    am.getMemoryInfo(memInfo);
                    totalInfo = memInfoCache = new long[]{memInfo.availMem, memInfo.totalMem};
                } else {
                    // This fallback is not cached, and its zero total makes the method return
                    // true.
                    totalInfo = new long[]{0L, 0L};
                }
            }

            long memTotal = totalInfo[1] >> 10 >> 10;
            return memTotal <= 3000;
        }
        return true;
    }

    public static String getWlanMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // Matches the interface named wlan0, ignoring case; when no interface matches, the
                // fallback below is returned.
                if (intf.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = intf.getHardwareAddress();
                    // An interface without a hardware address yields the empty string, not the
                    // fallback.
                    if (macBytes == null) {
                        return "";
                    }
                    StringBuilder macAddress = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits and a colon, so bytes 0x0A
                        // and 0xFF give "0A:FF:" before the trailing colon is removed; Formatter
                        // prints a negative byte as its unsigned value.
                        macAddress.append(String.format("%02X:", b));
                    }
                    if (macAddress.length() > 0) {
                        macAddress.deleteCharAt(macAddress.length() - 1);
                    }
                    return macAddress.toString();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * 获取设备WIFI MAC地址<br/>
     * <p>需添加权限 {@code <uses-permission android:name="android.permission.ACCESS_WIFI_STATE"/>}</p>
     *
     * @param context 上下文
     * @return MAC地址
     */
    public static String getWifiMacAddress(final Context context) {
        String macAddress = null;
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
        if (null == wifi) {
            return "02:00:00:00:00:00";
        }
        WifiInfo info = null;
        try {
            // A failure here is ignored and treated like a missing connection, which returns null.
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
        }
        if (null == info) {
            return null;
        }
        macAddress = info.getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            // Locale.ENGLISH keeps the upper-casing independent of the device language.
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        return macAddress;
    }

    public static String readWlanAddressFromFile() {
        String macAddress = "";
        try (BufferedReader reader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")))) {
            // Returns the file's first line, and readLine gives null for an empty file; on an I/O
            // failure the fallback address is returned.
            macAddress = reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            macAddress = "02:00:00:00:00:00";
        }
        return macAddress;
    }
}
