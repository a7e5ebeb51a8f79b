package com.syvora.util

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat

/**
 * Status bar colour, transparency and icon colour. "Light mode" means dark icons for a light bar.
 */
object StatusBarUtil {

    /** Height of the status bar in pixels; 0 when the system defines none. */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** Height of the navigation bar in pixels; 0 when the system defines none. */
    @JvmStatic
    fun getNavigationBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** Whether the activity's window shows a navigation bar now. */
    @JvmStatic
    fun isNavigationBarShown(activity: Activity): Boolean =
        activity.findViewById<View>(android.R.id.navigationBarBackground)?.visibility == View.VISIBLE

    /** Dark status bar icons when [light] is true, light ones otherwise. */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun setStatusBarMode(activity: Activity, light: Boolean) = setStatusBarLightMode(activity, light)

    /** Shows the status bar, or hides it (full screen, as the video player's landscape uses). */
    @JvmStatic
    fun setStatusBarVisibility(activity: Activity, visible: Boolean) {
        if (visible) activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        else activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @JvmStatic
    fun setLightMode(activity: Activity, light: Boolean) = setStatusBarLightMode(activity, light)

    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) = setStatusBarLightMode(activity, light)

    @JvmStatic
    fun setStatusBarStyle(activity: Activity, light: Boolean) = setStatusBarLightMode(activity, light)

    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.statusBarColor = color
    }

    @JvmStatic
    fun setNavigationBarColor(activity: Activity, @ColorInt color: Int) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.navigationBarColor = color
    }

    /** Lays the content out under a transparent status bar. */
    @JvmStatic
    fun transparentStatusBar(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) = transparentStatusBar(activity)

    @JvmStatic
    fun makeStatusBarTransparent(activity: Activity) = transparentStatusBar(activity)

    @JvmStatic
    fun setTransparent(activity: Activity) = transparentStatusBar(activity)

    @JvmStatic
    fun setTranslucentStatus(activity: Activity) = transparentStatusBar(activity)

    @JvmStatic
    fun translucentStatusBar(activity: Activity) = transparentStatusBar(activity)

    /** Content under a transparent status bar when [translucent], else laid out below the bar. */
    @JvmStatic
    fun setTranslucentStatusBar(activity: Activity, translucent: Boolean) {
        if (translucent) return transparentStatusBar(activity)
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility and
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
    }

    /** Dark navigation bar icons when [light] is true, light ones otherwise. */
    @JvmStatic
    fun setNavigationBarLightMode(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightNavigationBars = light
    }

    /** Hides the status bar (full screen) unless [showStatusBar]. */
    @JvmStatic
    fun setFullScreen(activity: Activity, showStatusBar: Boolean) {
        if (showStatusBar) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}
