/*
 * Extension functions for Activity, Fragment, Context and LifecycleOwner that read and toggle the
 * system bars and soft keyboard, measure bar heights, show toasts from any thread and lazily read
 * intent extras or fragment arguments. Bar and keyboard heights and visibility come from
 * windowInsets(), which gives null while the decor view is not attached, so callers fall back to 0
 * or a fixed visibility guess. The "Immediate" variants read the platform dimen resources instead.
 * Show and hide calls go through controller(). showOnceToast shares the top-level toast field, so
 * each new message cancels the one before it.
 */
package com.brirafen.tools.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.brirafen.tools.utils.LOG

/**
 * Written only by showOnceShortToast, which showOnceToast runs on the main thread.
 */
var toast: Toast? = null
/**
 * Inset type masks are read once and reused by every function below.
 */
private val STATUS_BARS = WindowInsetsCompat.Type.statusBars()
private val NAVIGATION_BARS = WindowInsetsCompat.Type.navigationBars()
private val SYSTEM_BARS = WindowInsetsCompat.Type.systemBars()
private val IME = WindowInsetsCompat.Type.ime()

/**
 * 获取控制器
 */
fun Activity.controller(): WindowInsetsControllerCompat? {
    return WindowCompat.getInsetsController(window, window.decorView)
}

/**
 * A Fragment must be attached, or requireContext throws. Any other owner is cast to
 * FragmentActivity and must be one.
 */
fun LifecycleOwner.getContext(): Context {
    return when (this) {
        is Fragment -> {
            requireContext()
        }
        else -> {
            this as FragmentActivity
        }
    }
}

/**
 * 获取Activity的Lifecycle
 */
fun Context.getLifecycle(): Lifecycle? {
    // The check does not unwrap a ContextWrapper, so an application context or a wrapped activity
    // gives null.
    return if (this is ComponentActivity) {
        lifecycle
    } else null
}

val ime: Int
    get() = IME
val navigationBars: Int
    get() = NAVIGATION_BARS
val statusBars: Int
    get() = STATUS_BARS
val systemBars: Int
    get() = SYSTEM_BARS

/**
 * 获取虚拟导航栏的高度
 *
 * @return 虚拟导航栏高度， 单位px
 */
fun Activity.getNavigationBarHeight(): Int {
    // Uses only the bottom edge. It reads 0 while insets are unavailable or the bar is hidden.
    val insets = windowInsets() ?: return 0
    val compat = insets.getInsets(NAVIGATION_BARS) ?: return 0
    return compat.bottom
}

/**
 * 立即获取虚拟导航栏的高度
 *
 * @return 虚拟导航栏高度， 单位px
 */
fun Context.getNavigationBarHeightImmediate(): Int {
    // The framework dimen id is looked up in system resources but resolved against this context's
    // resources, so the size follows the app's display metrics.
    @SuppressLint("DiscouragedApi") val id = Resources.getSystem()
        .getIdentifier("navigation_bar_height", "dimen", "android")
    return resources.getDimensionPixelSize(id)
}

/**
 * 获取键盘的高度
 *
 * @return 键盘的高度， 单位px
 */
fun Activity.getSoftKeyboardHeight(): Int {
    // The bottom IME inset equals the keyboard height while it is shown and 0 while it is hidden.
    val compat = windowInsets() ?: return 0
    val insets = compat.getInsets(IME) ?: return 0
    return insets.bottom
}

/**
 * 获取状态栏的高度
 *
 * @return 状态栏高度， 单位px
 */
fun Activity.getStatusBarHeight(): Int {
    // Gives 0 while the status bar is hidden, because getInsets counts only visible bars.
    val insets = windowInsets() ?: return 0
    val compat = insets.getInsets(STATUS_BARS) ?: return 0
    return compat.top
}

/**
 * 立即获取状态栏的高度（从系统资源读取，不依赖WindowInsetsCompat）
 *
 * @return 状态栏高度， 单位px
 */
@SuppressLint("InternalInsetResource")
fun Context.getStatusBarHeightImmediate(): Int {
    // Stays 0 when the dimen is missing or any lookup throws.
    var result = 0
    try {
        val resourceId: Int =
            Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            //当前应用资源中的状态栏高度
            val statusBar_HeightRes =
                resources.getDimensionPixelSize(resourceId)
            //系统资源中的状态栏高度
            val statusBar_HeightDef =
                Resources.getSystem().getDimensionPixelSize(resourceId)
            // On Q and later, or when the app value exceeds the system value, the app pixel size
            // is rescaled by system density over app density. For example, 72 px at app density
            // 3.0 with system density 2.75 gives 66.0, so 66.
            result =
                if (statusBar_HeightDef < statusBar_HeightRes || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //按系统密度与当前密度换算并四舍五入
                    var nowDensity = resources.displayMetrics.density
                    val defDensity = Resources.getSystem().displayMetrics.density
                    val widthInPx = statusBar_HeightRes * defDensity / nowDensity
                    // Adds 0.5 with the value's sign, then truncates, rounding half away from
                    // zero. For example, 65.6 becomes 66.1, which truncates to 66.
                    0.5f.let { widthInPx + (if (widthInPx >= 0) it else -it) }.toInt()
                } else {
                    statusBar_HeightDef
                }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        LOG.d("getStatusBarHeight Exception = $e")
    }
    LOG.d("getStatusBarHeight = $result")
    return result
}

/**
 * 隐藏导航栏
 */
fun Activity.hideNavigationBar() {
    controller()?.hide(NAVIGATION_BARS)
}

/**
 * 隐藏键盘
 */
fun Activity.hideSoftKeyboard() {
    controller()?.hide(IME)
}

/**
 * 隐藏状态栏
 */
fun Activity.hideStatusBar() {
    controller()?.hide(STATUS_BARS)
}

/**
 * 隐藏系统栏(即隐藏应用内的状态栏与底部导航栏，同时在手机屏幕边缘向内滑时出来)
 */
fun Activity.hideSystemUI() {
    // Content draws behind the bars. The bars reappear briefly on an edge swipe, then hide again.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    controller()?.apply {
        hide(systemBars)
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/**
 * 沉浸式状态栏
 */
fun Activity.immerseBar() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // Transparent status bar with light appearance, meaning dark icons over the content behind it.
    window.statusBarColor = 0
    setLightStatusBars(true)
}

/**
 * 导航栏可见时为内容区域添加底部导航栏高度的内边距
 */
fun Activity.immersionNavigationBarAddPadding() {
    val viewGroup =
        findViewById<FrameLayout>(android.R.id.content) ?: return
    // Posted so the check runs after the current pass, once the content view can report root
    // insets.
    viewGroup.post {
        if (navigationBarIsVisible()) {
            // Bottom padding is replaced, not added, so repeated calls do not stack. A 0 inset
            // falls back to the resource dimen.
            viewGroup.setPadding(
                viewGroup.paddingLeft,
                viewGroup.paddingTop,
                viewGroup.paddingRight,
                if (this.getNavigationBarHeight() == 0) this.getNavigationBarHeightImmediate() else this.getNavigationBarHeight()
            )
        }
    }
}

/**
 * 设置内容区域至状态栏下
 */
fun Activity.immersionStatusBarAddPadding(view: View?) {
    // A null view is a no-op.
    if (null == view) return
    val mContext = view.context
    val height =
        mContext.getStatusBarHeightImmediate()
    val layoutParams = view.layoutParams
    if (null != layoutParams) {
        val oldHeight = layoutParams.height
        // Only fixed heights grow. MATCH_PARENT (-1) and WRAP_CONTENT (-2) rely on padding alone.
        // For example, a 56 px bar under a 66 px status bar becomes 122 px with 66 px top padding.
        // A second call grows the height again.
        if (oldHeight > 0) {
            layoutParams.height = oldHeight + height
            view.layoutParams = layoutParams
        }
    }
    view.setPadding(view.paddingLeft, height, view.paddingRight, view.paddingBottom)
}

fun Context.isAvailable(): Boolean {
    // Contexts that are not a FragmentActivity are always treated as available.
    return if (this is FragmentActivity) {
        !isDestroyed && !isFinishing
    } else {
        true
    }
}

/**
 * 判断是否是暗黑模式
 */
fun Context.isDarkMode(): Boolean {
    // Masks out the night bits of uiMode before comparing.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

/**
 * 判断导航栏是否可见
 */
fun Activity.navigationBarIsVisible(): Boolean {
    // Assumes visible when insets are unavailable, so immersionNavigationBarAddPadding still pads
    // in that case.
    val insets = windowInsets() ?: return true
    return insets.isVisible(NAVIGATION_BARS)
}

fun Activity.setLightNavigationBars(isLight: Boolean) {
    controller()?.isAppearanceLightNavigationBars = isLight
}

fun Activity.setLightStatusBars(isLight: Boolean) {
    controller()?.isAppearanceLightStatusBars = isLight
}

fun Context.showLongToast(message: String) {
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    } else {
        // Toast needs a Looper, so the toast is posted to the main thread.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
    }
}

fun Activity.showNavigationBar() {
    controller()?.show(NAVIGATION_BARS)
}

/**
 * 显示短Toast 内部方法
 */
private fun Context.showOnceShortToast(message: String) {
    // Cancelling the previous toast first means rapid calls show only the latest message.
    try {
        toast?.cancel()
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast?.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 仅显示一次Toast,显示多次只执行最后一次
 */
fun Context.showOnceToast(message: String) {
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        showOnceShortToast(message)
    } else {
        Handler(Looper.getMainLooper()).post {
            showOnceShortToast(message)
        }
    }
}

fun Context.showShotToast(message: String) {
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    } else {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * 显示键盘
 */
fun Activity.showSoftKeyboard(view: View?) {
    view?.requestFocus()
    controller()?.show(IME)
}

fun Activity.showStatusBar() {
    controller()?.show(STATUS_BARS)
}

fun Activity.showSystemUI() {
    // Undoes hideSystemUI's layout change so content sits inside the bars again. The swipe
    // behavior set there is left as it was.
    WindowCompat.setDecorFitsSystemWindows(window, true)
    controller()?.show(systemBars)
}

fun Activity.softKeyboardIsVisible(): Boolean {
    // The keyboard is assumed hidden when insets are unavailable, while the status and navigation
    // bars are assumed visible.
    val insets = windowInsets() ?: return false
    return insets.isVisible(ime)
}

fun Activity.statusBarIsVisible(): Boolean {
    val insets = windowInsets() ?: return true
    return insets.isVisible(STATUS_BARS)
}

/**
 * 获取 WindowInsetsCompat
 */
fun Activity.windowInsets(): WindowInsetsCompat? {
    return ViewCompat.getRootWindowInsets(window.decorView)
}

inline fun <reified T> Activity.getValue(
    label: String,
    defaultValue: T? = null
): Lazy<T?> {
    // The extra is read on first access, so the delegate must be read after the intent is set. An
    // extra of another runtime type yields the default.
    return lazy {
        val value = intent?.extras?.get(label)
        if (value is T) value else defaultValue
    }
}

inline fun <reified T> Activity.getValueNonNull(
    label: String,
    defaultValue: T? = null
): Lazy<T> {
    return lazy {
        val value = intent?.extras?.get(label)
        // When neither the extra nor the default is present, this throws IllegalArgumentException
        // with the label as its message.
        requireNotNull(if (value is T) value else defaultValue) { label }
    }
}

inline fun <reified T> Fragment.getValue(
    label: String,
    defaultValue: T? = null
): Lazy<T?> {
    return lazy {
        // Arguments are read on first access, so this must happen after setArguments. A missing or
        // mistyped entry gives the default.
        val value = arguments?.get(label)
        if (value is T) value else defaultValue
    }
}

inline fun <reified T> Fragment.getValueNonNull(
    label: String,
    defaultValue: T? = null
): Lazy<T> {
    return lazy {
        val value = arguments?.get(label)
        // Throws IllegalArgumentException naming the label when both the argument and the default
        // are absent.
        requireNotNull(if (value is T) value else defaultValue) { label }
    }
}
