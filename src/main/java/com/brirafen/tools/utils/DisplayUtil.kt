/*
 * Reads screen sizes and switches status-bar icons between light and dark across vendor ROMs. The
 * size properties differ in their source: screenWidth and screenHeight ask the current Display for
 * its real metrics, while appScreenWidth and appScreenHeight use the resources' DisplayMetrics.
 * Vendor checks read system properties either by reflection on SystemProperties or by running
 * getprop in a process. setDarkStatusIcon routes to the MIUI path on MIUI up to Android N and to
 * the generic systemUiVisibility path otherwise; setMiuiStatusBarDarkMode also calls that generic
 * path on newer MIUI.
 */
package com.brirafen.tools.utils

import android.app.Activity
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.Window
import android.view.WindowManager
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * 当前屏幕宽度
 */
val Context.screenWidth: Int
    get() {
        // If no display can be found, the metrics stay as freshly constructed, so the result is 0.
        return getRealMetrics(this).widthPixels
    }

/**
 * 当前屏幕高度
 */
val Context.screenHeight: Int
    get() {
        return getRealMetrics(this).heightPixels
    }

/**
 * 获取当前应用界面的宽度
 */
val Context.appScreenWidth: Int
    get() {
        // Taken from the context's resources, so this follows that configuration rather than
        // querying the Display.
        return getMetrics(this).widthPixels
    }

/**
 * 获取当前应用界面的高度
 */
val Context.appScreenHeight:Int
    get() {
        return getMetrics(this).heightPixels
    }

private fun getCurrentDisplay(context: Context): Display? {
    // Context.display exists from API 30, and throws for a context with no display of its own (the
    // application's), which takes the default display. Older versions go through WindowManager.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        try {
            context.display
        } catch (e: UnsupportedOperationException) {
            (context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager)?.getDisplay(Display.DEFAULT_DISPLAY)
        }
    }else {
        (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay
    }
}

private fun getMetrics(context: Context): DisplayMetrics {
    return context.resources.displayMetrics
}

private fun getRealMetrics(context: Context): DisplayMetrics {
    val displayMetrics = DisplayMetrics()
    getCurrentDisplay(context)?.getRealMetrics(displayMetrics)
    return displayMetrics
}

/**
 * 判断MIUI的方法。
 */
fun isMIUI(): Boolean {
    try {
        // True when any one of the three properties reads back non-empty; a missing property
        // yields the null default, which isEmpty counts as empty.
        return !TextUtils.isEmpty(getProperty("ro.miui.ui.version.name", null)) ||
                !TextUtils.isEmpty(getProperty("ro.miui.ui.version.code", null)) ||
                !TextUtils.isEmpty(getProperty("ro.miui.internal.storage", null))
    } catch (ignore: Exception) {
    }

    return false
}

/**
 * 获取属性
 *
 * @param key the key to lookup
 * @param defaultValue the value to return if the property does not exist
 * @return the property value, or defaultValue if it cannot be read.
 */
private fun getProperty(key: String?, defaultValue: String?): String? {
    var value = defaultValue
    try {
        val clazz = Class.forName("android.os.SystemProperties")
        val method = clazz.getMethod("get", String::class.java, String::class.java)
        // SystemProperties is reached by reflection; any failure in finding the class or method,
        // or in invoking it, leaves value at defaultValue.
        value = method.invoke(clazz, key, defaultValue) as String
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return value
}

private fun getSystemProperty(propName: String?): String {
    var line = ""
    var input: BufferedReader? = null
    var p: Process? = null
    try {
        // Only the first line of getprop output is read. The stream is closed in finally and the
        // process is destroyed on every path, and an IOException returns the empty string.
        p = Runtime.getRuntime().exec("getprop $propName")
        input = BufferedReader(InputStreamReader(p.inputStream), 1024)
        line = input.readLine()
        input.close()
    } catch (ex: IOException) {
        return line
    } finally {
        if (input != null) {
            try {
                input.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        p?.destroy()
    }
    return line
}

private fun isMIUIV7OrAbove(): Boolean {
    val miuiVersionCodeStr = getSystemProperty("ro.miui.ui.version.code")
    return try {
        if (!TextUtils.isEmpty(miuiVersionCodeStr)) {
            // A non-numeric value throws NumberFormatException, which is caught below, so the
            // result is then false.
            val miuiVersionCode = miuiVersionCodeStr.toInt()
            miuiVersionCode >= 5
        } else false
    } catch (ex: Exception) {
        ex.printStackTrace()
        false
    }
}

@Deprecated("moved to extension function", ReplaceWith("Activity.setLightStatusBars()"), DeprecationLevel.ERROR)
fun setDarkStatusIcon(activity: Activity?, darkStatusBarIcon: Boolean) {
    // On MIUI up to API 24 only the MIUI flag is used. Everywhere else the native flag is always
    // set, after the vendor call for OPPO or HUAWEI.
    if (isMIUI() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
        setMiuiStatusBarDarkMode(activity, darkStatusBarIcon)
    } else {
        val manufacturer = android.os.Build.MANUFACTURER
        if (manufacturer.equals("OPPO", true)) {
            setOPPOStatusTextColor(activity, darkStatusBarIcon)
        }
        if (manufacturer.equals("HUAWEI", true)) {
            setOPPOStatusTextColor(activity, darkStatusBarIcon)
        }
        setNativeStatusIcon(activity, darkStatusBarIcon)
    }
}

/**
 * MIUI改变状态栏图标颜色方式
 */
fun setMiuiStatusBarDarkMode(activity: Activity?, darkModeEnable: Boolean): Boolean {
    if (activity == null) {
        return false
    }
    val window: Window = activity.window
    val clazz: Class<*> = window.javaClass
    try {
        val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
        val darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams)
        val extraFlagField = clazz.getMethod(
            "setExtraFlags",
            Integer.TYPE, Integer.TYPE
        )
        // setExtraFlags takes a value and a mask. Passing darkModeFlag as the mask changes only
        // that bit, setting it for dark mode and clearing it with 0.
        extraFlagField.invoke(window, if (darkModeEnable) darkModeFlag else 0, darkModeFlag)
        if (isMIUIV7OrAbove()) {
            setNativeStatusIcon(activity, darkModeEnable)
        }
        return true
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

fun setNativeStatusIcon(activity: Activity?, isMIUISpecial: Boolean) {
    if (activity == null) {
        return
    }
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    val decorView = activity.window.decorView
    val systemUiVisibility = decorView.systemUiVisibility
    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark icons. OR sets it and AND with its inverse
    // clears it, keeping all other visibility bits. The FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added
    // above is needed for that flag to take effect.
    decorView.systemUiVisibility = if (isMIUISpecial) systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
}

fun setOPPOStatusTextColor(activity: Activity?, darkmode:Boolean) {
    if (activity == null) {
        return
    }
    val window = activity.window
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    val systemUiVisibility = window.decorView.systemUiVisibility
    // Same bit update as in setNativeStatusIcon: true sets the light-status-bar flag and false
    // clears it.
    val visibility = if(darkmode) systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    window.decorView.systemUiVisibility = visibility
}

const val SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00000010
