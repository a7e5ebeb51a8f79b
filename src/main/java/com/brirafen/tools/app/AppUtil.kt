/*
 * Collects device identifiers, app package facts, backend host choice, market links and cached
 * domain lookups, all through the Application held by ActivityUtil. Identifiers are read from
 * PrivacyPreferences first and written back once computed, so later launches reuse the stored
 * value; in debug builds, reading them before AppPreferences.isPrivacyAgree is set throws. Version
 * name, version code and label share private fields that a single getPackageInfo call fills.
 * Domain lookups run on IO coroutines and record the result with a timestamp in domainIpMap, at
 * most once per five seconds per name.
 */
package com.brirafen.tools.app

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.brirafen.lib_tga.TgaHelper
import com.brirafen.tools.preferences.AppPreferences
import com.brirafen.tools.preferences.PrivacyPreferences
import com.brirafen.tools.utils.LOG
import com.brirafen.tools.utils.PermissionUtil
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import jalrorix.sdk.SDKController

@SuppressLint("HardwareIds")
object AppUtil {
    // 隐私合规：未同意隐私协议之前不能获取
    @JvmStatic
    val deviceID: String by lazy {
        // A stored id wins; otherwise the telephony id is tried only below Android Q with
        // READ_PHONE_STATE granted, then androidId is used, and the result is persisted.
        var devId = PrivacyPreferences.deviceId
        if (devId.isEmpty()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                PermissionUtil.checkPermission(Manifest.permission.READ_PHONE_STATE)
            ) {
                try {
                    val telePhoneManager =
                        ActivityUtil.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    devId = telePhoneManager.deviceId
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (devId.isEmpty()) {
                devId = this.androidId
            }

            PrivacyPreferences.deviceId = devId
        }
        // The consent check runs after the id is computed and stored, and since a throwing lazy
        // initializer is not cached, every access throws again until consent is given.
        if (SDKController.DEBUG && !AppPreferences.isPrivacyAgree) {
            throw IllegalStateException("隐私不合规：未同意之前不能获取设备IMEI，请自查")
        }
        return@lazy devId ?: ""
    }

    // 获取手机android id
    private val androidId by lazy {
        var androidId = PrivacyPreferences.androidId
        if (androidId.isEmpty()) {
            val id =
                Settings.Secure.getString(ActivityUtil.application.contentResolver, Settings.Secure.ANDROID_ID)
            // A missing id, or one equal to the hard-coded value compared here, is replaced by a
            // random UUID, which stays stable across launches only because the next lines persist
            // it.
            androidId = if (id.isNullOrEmpty() || "9774d56d682e549c" == id) {
                UUID.randomUUID().toString()
            } else {
                id
            }
            PrivacyPreferences.androidId = androidId
        }
        if (SDKController.DEBUG && !AppPreferences.isPrivacyAgree) {
            throw IllegalStateException("隐私不合规：未同意之前不能获取设备AndroidID，请自查")
        }
        return@lazy androidId
    }


    /**
     * Unlike the ids above, a MAC read from hardware is not written back to PrivacyPreferences, so
     * only a value stored elsewhere survives restarts.
     */
    val macAddress: String by lazy {
        val mac = PrivacyPreferences.macAddress
        if (mac.isEmpty()) {
            this.getMacFromHardware()
        } else {
            mac
        }
    }

    private fun getMacFromHardware(): String {
        try {
            val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                // Only the interface named wlan0 (any case) is used; if it reports no hardware
                // address, the empty string is returned instead of the placeholder.
                if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                val macBytes: ByteArray = nif.hardwareAddress ?: return ""
                val res1 = StringBuilder()
                for (b in macBytes) {
                    // For a Byte, %02X prints the unsigned value as two uppercase hex digits, e.g.
                    // bytes 0x0A and 0xFF give "0A:FF:", and the trailing colon is removed below.
                    res1.append(String.format("%02X:", b))
                }
                if (res1.isNotEmpty()) {
                    res1.deleteCharAt(res1.length - 1)
                }
                return res1.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when no wlan0 interface exists or enumeration throws; the same fixed placeholder
        // is returned by getMacFromFile and getMacDefault.
        return "02:00:00:00:00:00"
    }

    private fun getMacFromFile(): String {
        try {
            return BufferedReader(FileReader(File("/sys/class/net/wlan0/address"))).use { it.readLine() }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return "02:00:00:00:00:00"
    }

    /**
     * Large and extra-large screen size classes count as tablet; the result is computed once per
     * process.
     */
    @JvmStatic
    val isTablet: Boolean by lazy {
        val mContext = ActivityUtil.application
        (mContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    @JvmStatic
    fun getGazeUrl(): String {
        // Non-release hosts are possible only in debug builds with releaseEnv off; testEnv is
        // checked before previewEnv, and with neither set the test host is used.
        if (SDKController.DEBUG && !AppPreferences.releaseEnv) {
            if (AppPreferences.testEnv) {
                return "https://gaze.d.sample-school.example"
            } else if (AppPreferences.previewEnv) {
                return "https://gaze.p.sample-school.example"
            }
            return "https://gaze.d.sample-school.example"
        } else {
            return "https://gaze.sample-school.example"
        }
    }

    @JvmStatic
    fun getLanguage(): String {
        val mContext = ActivityUtil.application
        // Any language other than English maps to "zh".
        val locale = mContext.resources.configuration.locale
        if (locale.language == "en") {
            return "en"
        }
        return "zh"
    }

    val localDNS: String
        get() {
            // Reads the net.dns1 property through a getprop subprocess, so every access starts a
            // process; the result is empty on failure.
            val key = "net.dns1"
            return getSystemProperty(key)
        }

    /**
     * -1 and null mark fields not yet filled by getPackageInfo; because the public values are
     * lazy, a failed fill stays cached as -1 or null for the process.
     */
    private var vCode: Int = -1;
    private var vname: String? = null
    val versionName: String? by lazy {
        if (vname == null) {
            getPackageInfo()
        }
        vname
    }

    val versionCode: Int by lazy {
        if (vCode == -1) {
            getPackageInfo()
        }
        return@lazy vCode
    }

    private var aName: String? = null
    val appName: String? by lazy {
        if (aName == null) {
            this.getPackageInfo()
        }
        return@lazy aName
    }

    /**
     * The placeholder is returned only when connectionInfo is null or throws; otherwise whatever
     * WifiInfo reports is uppercased.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getMacDefault(): String {
        val wifi = ActivityUtil.application.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        var info: WifiInfo? = null
        try {
            info = wifi.connectionInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (info == null) {
            return "02:00:00:00:00:00"
        }
        var mac: String = info.macAddress
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.uppercase(Locale.ROOT)
        }
        return mac
    }


    /**
     * A null package manager or any exception leaves the fields at their sentinels.
     */
    private fun getPackageInfo() {
        try {
            val context = ActivityUtil.application
            val pm = context.packageManager ?: return

            val pi = pm.getPackageInfo(context.packageName, 0)
            vname = pi.versionName
            vCode = pi.versionCode

            // The non-localized label is preferred; otherwise the label resource is resolved in
            // the current locale.
            aName = pi.applicationInfo.nonLocalizedLabel?.toString()
            if (aName.isNullOrEmpty()) {
                aName = context.resources.getString(pi.applicationInfo.labelRes)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @JvmStatic
    fun isAppInstalled(packageName: String?): Boolean {
        // Installed means getApplicationInfo succeeds; the lookup failure for an absent package is
        // caught and gives false.
        if (packageName.isNullOrEmpty()) {
            return false
        }
        val packageManager = ActivityUtil.application.packageManager
        return try {
            packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun getSystemProperty(key: String): String {
        var line = ""
        var bufferedReader: BufferedReader? = null
        var process: Process? = null
        try {
            // getprop prints the value on one line, and only that first line is kept; any failure
            // leaves the empty string.
            process = Runtime.getRuntime().exec("getprop $key")
            bufferedReader = BufferedReader(InputStreamReader(process?.inputStream), 1024)
            line = bufferedReader.readLine()
            bufferedReader.close()
        } catch (ignored: Exception) {
        } finally {
            try {
                bufferedReader?.close()
            } catch (ignored: IOException) {
            }
            // The finally block closes the reader again and destroys the process whether or not
            // reading succeeded.
            process?.destroy()
        }
        return line
    }

    fun getPatchVersion(): String {
        return "0"
    }

    /**
     * Builds a comparable digit string: every part after the first that has one digit is
     * zero-padded to two, e.g. "1.2.3" becomes "1"+"02"+"03" = "10203".
     */
    fun getWholeVersionName(versionName: String): String {
        val split: List<String> =
            versionName.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
        val versionItems = split.toTypedArray()
        var wholeVersionName = ""
        var lastPosition = 0
        for (i in versionItems.indices) {
            if (i == 0 && versionItems.size > 1) {
                lastPosition = versionItems[i].length - 1
            }
            if (i > 0 && versionItems[i].length == 1) {
                versionItems[i] = "0" + versionItems[i]
            }
            wholeVersionName += versionItems[i]
        }
        // Zeros are appended until the length reaches the first part's length minus one plus five,
        // so "1.2" becomes "10200" and "12.3" (target length 6) becomes "120300", matching the
        // width of three-part versions.
        while (wholeVersionName.length < lastPosition + 5) {
            wholeVersionName += "0"
        }
        return wholeVersionName
    }

    /**
     * Null or empty input, or a digit string that fails toInt (non-numeric parts or too long for
     * Int), yields 0.
     */
    fun getIntWholeVersionName(versionName: String?): Int {
        var wholeVersionName = 0
        if (versionName.isNullOrEmpty()) {
            return wholeVersionName
        }
        val ver = getWholeVersionName(versionName)
        try {
            wholeVersionName = ver.toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return wholeVersionName
    }

    @JvmStatic
    val app: Application
        get() = ActivityUtil.application

    /**
     * Looks up the framework dimension status_bar_height by name; 0 is returned if the lookup
     * finds no resource.
     */
    @JvmStatic
     fun statusHeightPx(): Int {
        var result = 0
        val resourceId = ActivityUtil.application.resources.getIdentifier(
            "status_bar_height",
            "dimen", "android"
        )
        if (resourceId > 0) {
            result = ActivityUtil.application.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun statusHeightDip(): Int {
        val heightPx: Int = statusHeightPx()
        val density = ActivityUtil.application.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest dip, e.g. 60 px at density 2.75 gives
        // 21.82 + 0.5 = 22.32, so 22.
        return (heightPx.toFloat() / density + 0.5f).toInt()
    }


    /**
     * With a null activity, neither intent is started and nothing happens.
     */
    fun openMarket(mActivity: Activity?) {
        val packageName = ActivityUtil.application.packageName
        try {
            // For one specific channel value the scheme gets an "app" prefix; the app's own
            // package name is the details id.
            val url = "${if ("Huawei" == channel) "app" else ""}market://details?id=${packageName}"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            mActivity?.startActivity(intent)
        } catch (exception: java.lang.Exception) {
            // 兼容没有应用商店的设备
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val spacesDataUri =
                Uri.parse(
                    "https://webcdn.m.qq.com/webapp/homepage/index.html#/appDetail?apkName=$packageName"
                )
            intent.data = spacesDataUri
            mActivity?.startActivity(intent)
        }
    }

    // 获取渠道，例如“XiaoMi”
    // 渠道为空或者为defaultChannel时，按照手机品牌匹配渠道；未匹配的品牌上报后返回defaultChannel
    val channel: String by lazy {
        // SDK_CHANNEL metadata is read first; if the package lookup fails, the channel stays empty
        // and the brand fallback applies.
        var channel = ""
        try {
            val appInfo = ActivityUtil.application
                .packageManager
                .getApplicationInfo(ActivityUtil.application.packageName, PackageManager.GET_META_DATA)
            channel = appInfo.metaData?.getString("SDK_CHANNEL") ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
        }

        if (TextUtils.isEmpty(channel) || TextUtils.equals("defaultChannel", channel)) {
            // The brand is lowercased so matching ignores case; several brands map to the same
            // channel name.
            val brand = android.os.Build.BRAND.lowercase(Locale.getDefault())
            when (brand) {
                "oppo",
                "oneplus",
                "realme" -> channel = "Oppo"

                "xiaomi",
                "redmi" -> channel = "XiaoMi"

                "vivo",
                "iqoo" -> channel = "Vivo"

                "huawei",
                "honor" -> channel = "Huawei"

                "meizu" -> channel = "Meizu"

                else -> {
                    // The tracking event for an unmatched brand is sent once per process, because
                    // the lazy value is cached after the first access.
                    channel = "defaultChannel"
                    val params = mutableMapOf<String, String>()
                    params["status_name"] = "杂牌机启动"
                    params["brand"] = android.os.Build.BRAND.lowercase(Locale.getDefault())
                    TgaHelper.trackStatusNBAppEvent(params)
                }
            }
        }
        channel
    }

    /**
     * Maps a domain to its resolved address and the time in ms it was stored; the map is
     * synchronized because IO coroutines write it while callers read it.
     */
    val domainIpMap: MutableMap<String, Pair<String, Long?>> =
        Collections.synchronizedMap(mutableMapOf<String, Pair<String, Long?>>())

    /**
     * Resolves domainName with the system resolver on the IO dispatcher; any failure yields an
     * empty string, which the caller still stores with a fresh timestamp.
     */
    private suspend fun getDomainIP(domainName: String, httpDnsIp: String, url: String): String {
        return withContext(Dispatchers.IO) {
            try {
                InetAddress.getByName(domainName).hostAddress
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    fun getDomainIpInThread(domainName: String, httpDnsIp: String, url: String) {
        try {
            // A missing entry counts as time 0, so the first call always resolves; e.g. stored at
            // 10000, a call at 14000 is skipped and one at 15001 resolves. Lookups still in flight
            // leave no timestamp, so rapid calls before the first result each start one.
            if (System.currentTimeMillis() - (domainIpMap[domainName]?.second ?: 0) > 5000) {
                // Each call makes a new CoroutineScope, so the caller cannot cancel or await the
                // lookup.
                CoroutineScope(Dispatchers.IO).launch {
                    val ipOrIpHost = getDomainIP(domainName, httpDnsIp, url)
                    domainIpMap[domainName] = Pair(ipOrIpHost, System.currentTimeMillis())
                }
            }
        } catch (e: Exception) {
            // Only errors thrown while scheduling reach here; failures inside the coroutine are
            // caught in getDomainIP.
            LOG.e("AppUtil", "域名解析时报错", e)
        }
    }

}
