/*
 * Collects device, package, network and location details for the rest of the tool through one
 * shared instance built from a Context. Most lookups run only after a FeatureGate check, a
 * NameFilter check or a permission check passes, and return null or -1 otherwise. Method and class
 * names are produced at runtime by StringDecoder and invoked by reflection through ReflectHelper
 * or DH.SyncMtd, so many failures show up as null results, default values or logged warnings. The
 * package manager and a telephony-related service object are fetched on first use and then kept in
 * fields.
 */
package cn.peldevo.tools.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.TextUtils;

import cn.peldevo.commons.CSCenter;
import cn.peldevo.commons.FeatureGate;
import cn.peldevo.commons.StringDecoder;
import cn.peldevo.commons.looper.LooperManager;
import cn.peldevo.tools.FlyLog;
import cn.peldevo.tools.utils.DH;
import cn.peldevo.tools.utils.NameFilter;
import cn.peldevo.tools.utils.ReflectHelper;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceInfo {
    private Context context;
    private static DeviceInfo instance;
    private ConcurrentHashMap<String, Object> objectCache;
    private ConcurrentHashMap<String, Integer> intCache;
    private ConcurrentHashMap<String, Long> longCache;
    
    // 缓存常用对象
    private PackageManager packageManager;
    /**
     * Held as Object because it is only ever called through reflection; the two network-type
     * methods set it on first use and reuse it afterwards.
     */
    private Object telephonyManager;

    private DeviceInfo(Context context) {
        this.context = context;
        this.objectCache = new ConcurrentHashMap<String, Object>();
        this.intCache = new ConcurrentHashMap<String, Integer>();
        this.longCache = new ConcurrentHashMap<String, Long>();
    }

    /**
     * Double-checked lock: only the first caller's context is stored, and every later call returns
     * that same instance whatever context it passes.
     */
    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo(context);
                }
            }
        }
        return instance;
    }

    /**
     * Any Throwable is logged as a warning and turned into a null return, so callers must check
     * for null before iterating.
     */
    public Enumeration<NetworkInterface> getNetworkInterfaces() {
        Enumeration<NetworkInterface> result = null;
        try {
            result = NetworkInterface.getNetworkInterfaces();
        } catch (Throwable t) {
            FlyLog.getInstance().w(t);
        }
        return result;
    }

    public Enumeration<InetAddress> getInetAddresses(NetworkInterface nif) {
        // Calls a method, whose name is decoded at runtime, on the given interface with no
        // arguments; the cast is unchecked and the result is whatever the no-throw helper returns.
        return (Enumeration<InetAddress>) ReflectHelper.invokeInstanceMethodNoThrow(nif,
                StringDecoder.decode("016Hch0dgGccYcdg<dbbababhUdDdgdg,dOdg"),null);
    }

    public List<ResolveInfo> queryIntentActivities(Intent intent, int flags) {
        List<ResolveInfo> resolveInfoList = null;
        // With package queries gated off, the package manager is never touched and null is
        // returned, so null can simply mean the gate is closed.
        if (FeatureGate.allowPackageQuery()) {
            // The explicit parameter types (Intent, int) pick the overload; the boxed flags value
            // in the argument array is matched against the primitive int.
            resolveInfoList = ReflectHelper.<List<ResolveInfo>>invokeInstanceMethod(
                    context.getPackageManager(),
                    StringDecoder.decode("0197bcbe>dRbhcaccXcgdcgZcj dWbhbbbgXadRdg"),
                    new Object[]{intent, flags},
                    new Class<?>[]{Intent.class, int.class}, null);
        }
        return resolveInfoList;
    }

    public ResolveInfo resolveActivity(Intent intent, int flags) {
        ResolveInfo resolveInfo = null;
        if (FeatureGate.allowPackageQuery()) {
            resolveInfo = ReflectHelper.<ResolveInfo>invokeInstanceMethod(
                    context.getPackageManager(),
                    StringDecoder.decode("0151bhPd'dgbiZeGbb8d)db^ag4bgbbbgMg(ca"),
                    new Object[]{intent, flags},
                    new Class<?>[]{Intent.class, int.class}, null);
        }
        return resolveInfo;
    }

    public Object getPackageInfo(String packageName, int flags, boolean shortStack)
            throws Throwable {
        // Lazily fetched once and shared with getApplicationInfo(String, int).
        if (packageManager == null) {
            packageManager = context.getPackageManager();
        }
        // shortStack bypasses every gate and goes straight to the package manager, even for other
        // packages.
        if (shortStack) {
            return DH.SyncMtd.invokeInstanceMethod(packageManager,
                    StringDecoder.decode("014FchSdgOej;baQcfUb-ch%d(cc2c^cdbi"),
                    new Object[]{packageName, flags},
                    new Class<?>[]{String.class, int.class});
        } else {
            // Throws NullPointerException on a null packageName, unlike getApplicationInfo(String,
            // int), which compares with TextUtils.equals.
            boolean isMyself = packageName.equals(DH.SyncMtd.getPackageName());
            if (isMyself || FeatureGate.allowPackageQuery()) {
                int curApiVersion = DH.SyncMtd.getOSVersionIntForFly();
                // Above API 25 another package is first requested through
                // PackageQuery.callRemoteService, while this app's own package always takes the
                // direct call; for example API 26 with another package tries the remote path, and
                // API 25 goes direct.
                if (curApiVersion > 25 && !isMyself) {
                    Object result = PackageQuery.callRemoteService(context, packageName, flags);
                    // A null remote result falls back to the direct reflective call with the same
                    // arguments.
                    if (result == null) {
                        result = DH.SyncMtd.invokeInstanceMethod(packageManager,
                                StringDecoder.decode("014XchPdgAejXba0cf b0ch<d.cc_c'cdbi"),
                                new Object[]{packageName, flags},
                                new Class<?>[]{String.class, int.class});
                    }
                    return result;
                } else {
                    return DH.SyncMtd.invokeInstanceMethod(packageManager,
                            StringDecoder.decode("014KchTdgIej:ba$cf!b1chSd>ccRcZcdbi"),
                            new Object[]{packageName, flags},
                            new Class<?>[]{String.class, int.class});
                }

            }
        }
        // Reached only when shortStack is false and the package is neither this app nor allowed by
        // the gate.
        return null;
    }

    public ApplicationInfo getApplicationInfo() {
        return context.getApplicationInfo();
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        if (packageManager == null) {
            packageManager = context.getPackageManager();
        }
        // TextUtils.equals accepts a null packageName, which then counts as another package and
        // needs the gate.
        boolean isMyself = TextUtils.equals(packageName, context.getPackageName());
        if (isMyself || FeatureGate.allowPackageQuery()) {
            // Called directly rather than by reflection, so NameNotFoundException propagates to
            // the caller.
            return packageManager.getApplicationInfo(packageName, flags);
        }
        return null;
    }

    public String getString(String key) {
        return getStringOrDefault(key, "");
    }

    /**
     * Invokes a static method on a class loaded by decoded name, passing defVal and then key; a
     * non-null result of any type is converted with String.valueOf, and a null result yields
     * defVal, which getString sets to an empty string.
     */
    public String getStringOrDefault(String key, String defVal) {
        String result = null;
        Object value = ReflectHelper.invokeStaticMethodNoThrow(
                ReflectHelper.importClassNoThrow(
                        StringDecoder
                        .decode("027bcTbabhbibgbabjbidgbjcjcadg!gdEbdejbhbiQhdQbhWg=bg(d]dg"), null),
                StringDecoder.decode("003(chBdg"), defVal, key);
        if (value != null) {
            result = String.valueOf(value);
        }
        return result != null ? result : defVal;
    }

    public Object queryService(String serviceNameString) {
        // only for allowed names
        if (FeatureGate.allowServiceQuery() && NameFilter.getInstance().isAllowed(serviceNameString)) {
            // The decoded name is used to fetch a system service object, and serviceNameString is
            // then passed as the only argument to a decoded method on it.
            String serviceListStr = StringDecoder.decode("008eHbi+abgVbgbi7c");
            Object serviceList = DH.SyncMtd.getSystemServiceSafe(serviceListStr);
            if (serviceList != null) {
                return ReflectHelper.invokeInstanceMethodNoThrow(
                        serviceList,
                        StringDecoder.decode("020]chDdg7dcBbSdgNgKgaJcRbideUcZdcbi<abg=bgbi!c"),
                        null, serviceNameString);
            }
        }
        // Null when either gate rejects the name, the service object is unavailable, or the
        // reflective call yields null.
        return null;
    }

    public void requestLocationUpdates(String provider, long minTime, float minDistance,
            Object listener) {
        if (FeatureGate.allowLocation()) {
            try {
                // Providers outside the NameFilter allow list are ignored without any log.
                if (NameFilter.getInstance().isAllowed(provider)) {
                    String serviceListStr = StringDecoder.decode("008e'biOabg>bgbi]c");
                    Object serviceList = DH.SyncMtd.getSystemServiceSafe(serviceListStr);
                    // The listener's parameter type is loaded by decoded name so that the
                    // reflective signature matches; if the class is missing, Class.forName throws
                    // and the outer catch logs it.
                    Class locationListenerClass = Class
                            .forName(
                                    StringDecoder
                                    .decode("033bcTbabhbibgbabj>e8biTabgMbgbiOc(bjdcbi'abgLbgbi.c.dcbgdgIgdcdHbh"));
                    if (serviceList != null) {
                        ReflectHelper
                        .invokeInstanceMethod(
                                serviceList,
                                StringDecoder.decode("022Zbh!dQbcbe9d>dg5g%dcbi?abgNbgbi6c!ci,hKba0bgdTdg"),
                                new Object[]{provider, minTime, minDistance, listener,
                                LooperManager.getInstance().getLooper()},
                                 new Class[]
                                        {String.class, long.class, float.class,locationListenerClass, Looper.class});
                    }
                }
            } catch (Throwable t) {
                FlyLog.getInstance().w(t);
            }
        }
    }

    public int getNetworkTypeChecked() {
        // -1 is the "unknown" result, returned when the permission check fails or the reflective
        // call falls back to its default.
        int networkType = -1;
        if (DeviceHelper.getInstance(context).getPermissionChecker().hasPermission(StringDecoder.decode("035bcQbabhbibgbabjKhd8bhbdbgdgdgbgbiScSbjehegdbdjbfejdiefceegbfcjdadbdaeg"))) {
            // When phone-state data is disabled, the value comes from CSCenter's stored network
            // type instead of the telephony object.
            if (CSCenter.getInstance().isPhoneStateDataEnable()) {
                String tmString = StringDecoder.decode("005hf@bi9cd");
                if (telephonyManager == null) {
                    telephonyManager = DH.SyncMtd.getSystemServiceSafe(tmString);
                }
                String mtdname = StringDecoder.decode("014 ch>dgWceUdg*debibhcfdacaVhd");
                // -1 is passed as the default value for the no-throw reflective call.
                networkType = ReflectHelper.invokeInstanceMethodNoThrow(telephonyManager, mtdname, -1);
            } else {
                networkType = CSCenter.getInstance().getNetworkType();
            }
        }
        return networkType;
    }

    public int getNetworkType2() {
        int networkType = -1;
        int currentApiVersion = DH.SyncMtd.getOSVersionIntForFly();
        // Below API 24 the method returns -1 at once; for example API 23 gives -1 even if the
        // permission is granted.
        if (currentApiVersion >= 24) {
            String permissionName = StringDecoder
                    .decode("035bcNbabhbibgbabj0hd]bhbdbgdgdgbgbi;c(bjehegdbdjbfejdiefceegbfcjdadbdaeg");
            // Here the permission is checked through DH.SyncMtd.checkPermission rather than
            // DeviceHelper's permission checker, and a failed check also yields -1.
            if (!DH.SyncMtd.checkPermission(permissionName)) {
                return networkType;
            }
            if (CSCenter.getInstance().isPhoneStateDataEnable()) {
                String tmString = StringDecoder.decode("005hfNbi cd");
                if (telephonyManager == null) {
                    telephonyManager = DH.SyncMtd.getSystemServiceSafe(tmString);
                }
                // A different decoded method name from the one in getNetworkTypeChecked is called
                // on the same cached telephony object.
                String mtdname = StringDecoder.decode("0180chKdg6djLbgb-ce^dg=debibhcfdacaAhd");
                networkType = ReflectHelper.invokeInstanceMethodNoThrow(telephonyManager, mtdname, -1);
            } else {
                networkType = CSCenter.getInstance().getNetworkType();
            }
        } else {
            return networkType;
        }
        return networkType;
    }
}
