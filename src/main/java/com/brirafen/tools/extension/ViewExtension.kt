/*
 * Small helpers for Android views and values: zero padding, display of counts in units of ten
 * thousand, and visibility toggles. They also apply window insets from a view's original padding,
 * throttle clicks, clip to rounded outlines, enlarge touch areas and read view bounds.
 * throttleFirst keeps the last click time per listener but shares lastHashCode across all views
 * that use it. multiViewOnClickListener builds on throttleFirst. doOnApplyWindowInsets records the
 * view's starting padding and height, then relies on requestApplyInsetsWhenAttached to trigger the
 * first dispatch.
 */
package com.brirafen.tools.extension

import android.graphics.Outline
import android.graphics.Rect
import android.graphics.RectF
import android.view.TouchDelegate
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 小于10时前面补0
 *
 * @return String
 */
fun Int.addZero(): String {
    // For example, 7 gives "07" and 12 gives "12".
    return if (this >= 10) {
        this.toString()
    } else {
        "0$this"
    }
}

/**
 * 数字转换为以w（万）为单位的字符串，最多保留两位小数
 *
 * @return String
 */
fun Int.convert(): String {
    // Values up to 9999 print unchanged. Larger values are divided by 10000 as a Float and the
    // decimals are cut, not rounded: 12345 becomes 1.2345, then "1.23w", and 19999 gives "1.99w".
    // Zero and negative values give "0".
    return if (this > 0) {
        when {
            this > 9999 -> {
                val x = this / 10000f
                val split = x.toString().split(".")
                val s1 = split[0]
                val s2 = split[1]
                val s = if (s2.length > 2) {
                    s2.substring(0, 2)
                } else {
                    s2
                }
                "$s1.${s}w"
            }
            else -> "$this"
        }
    } else {
        "0"
    }
}

/**
 * 数字转换为以w（万）为单位的字符串，最多显示4位数字并去掉末尾的0
 *
 * @return String
 */
fun Int.convertDisplay(): String {
    // At most four digits appear before the w. For 123456 the value becomes 12.3456; s1 is "12",
    // leaving room for two decimals "34", so the result is "12.34w". For 100000 the value becomes
    // 10.0; its decimal "0" is stripped, giving "10w".
    return if (this > 0) {
        when {
            this > 9999 -> {
                val x = this / 10000f
                val split = x.toString().split(".")
                val s1 = split[0]
                val s2 = split[1]
                if (s1.length >= 4) {
                    val substring = s1.substring(0, 4)
                    "${substring}w"
                } else {
                    val picc = 4 - s1.length
                    val index = picc.coerceAtMost(s2.length)
                    val sb = StringBuilder()
                    if (index > 0) {
                        var i = 0
                        while (i < index) {
                            sb.append(s2[i])
                            i++
                        }
                        i = sb.length - 1
                        // Trailing zeros are removed from the right until a non-zero digit is
                        // found; if every digit goes, no dot is written.
                        while (i >= 0) {
                            if ("0" == sb[i].toString()) {
                                sb.deleteCharAt(i)
                            } else {
                                break
                            }
                            i--
                        }
                    }
                    return if (sb.isNotEmpty()) {
                        "$s1.${sb}w"
                    } else {
                        "${s1}w"
                    }
                }
            }
            else -> "$this"
        }
    } else {
        "0"
    }
}

/**
 * Shared by every view set up through throttleFirst, so a click on a view other than the last one
 * clicked is never throttled.
 */
private var lastHashCode = 0

/**
 * 记录View的初始高度和间距
 *
 * @param view View
 * @return InitialHeightAndPadding
 */
private fun recordInitialHeightAndPaddingForView(view: View): InitialHeightAndPadding {
    return InitialHeightAndPadding(
        view.paddingLeft, view.paddingTop,
        view.paddingRight, view.paddingBottom, view.layoutParams.height
    )
}

/**
 * 请求WindowInsetsCompat
 *
 */
fun View.requestApplyInsetsWhenAttached() {
    // Requesting insets on a detached view does not dispatch them, so the request waits until the
    // view is attached.
    if (ViewCompat.isAttachedToWindow(this)) {
        ViewCompat.requestApplyInsets(this)
    } else {
        // We need to use the attach listener so that the initial request is dispatched
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Because the listener removes itself, the request is made only once, on the first
                // attachment.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * 监听WindowInsetsCompat
 *
 * @param f 回调，参数为View、WindowInsetsCompat和初始高度与间距
 */
fun View.doOnApplyWindowInsets(f: (View, WindowInsetsCompat, InitialHeightAndPadding) -> Unit) {
    // Recorded once, before any insets arrive, so each callback sees the original padding and
    // height rather than values an earlier callback already changed.
    val initialHeightAndPadding = recordInitialHeightAndPaddingForView(this)
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        f(v, insets, initialHeightAndPadding)
        // The insets are returned unconsumed, so they continue to be dispatched to the view's
        // children.
        insets
    }
    requestApplyInsetsWhenAttached()
}

/**
 * 多个view设置点击事件
 *
 * @param viewArray 需要设置点击事件的view
 * @param action 点击事件
 */
fun multiViewOnClickListener(viewArray: Array<View>, action: (View) -> Unit) {
    for (view in viewArray) {
        // Each view gets its own default 500 ms throttle, together with the shared last-view rule
        // of throttleFirst.
        view.throttleFirst(listener = { action(it) })
    }
}

/**
 * view显示
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * view显示或不可见
 */
fun View.visible(show: Boolean): Boolean {
    // Passing false leaves the view INVISIBLE, still taking layout space, whereas show uses GONE;
    // the argument is returned so the call can sit inside a condition.
    if (show) {
        visible()
    } else {
        invisible()
    }
    return show
}

/**
 * view隐藏
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * view显示或隐藏
 *
 * @param show Boolean view是否显示
 * @return Boolean
 */
fun View.show(show: Boolean): Boolean {
    if (show) {
        visible()
    } else {
        gone()
    }
    return show
}

/**
 * view显示
 */
fun View?.letVisible() {
    this?.apply {
        // Visibility is written only when it actually changes.
        if (visibility != View.VISIBLE) visibility = View.VISIBLE
    }
}

/**
 * view不可见
 */
fun View?.letInvisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * view不可见
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * view隐藏
 */
fun View?.letGone() {
    this?.apply {
        if (visibility != View.GONE) visibility = View.GONE
    }
}

/** The same as [letVisible] and [letGone], with the view as the argument (the callers' other form). */
@JvmName("letVisibleOf")
fun letVisible(view: View?) = view.letVisible()

/**
 * The extension and the plain function would both compile to the same static method taking a View,
 * so JvmName gives each a distinct name on the Java side.
 */
@JvmName("letGoneOf")
fun letGone(view: View?) = view.letGone()

/**
 * view增加防重复点击事件
 */
fun View.throttleFirst(delayInMs: Long = 500L, listener: (view: View) -> Unit) {
    // Held in this listener's closure, so each throttled view keeps its own time.
    var lastClickTime = 0L
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        val currentViewHashCode = it.hashCode()
        // With the 500 ms default, clicks at 1000 and 1300 ms on the same view run the listener
        // once. The time is updated even for a skipped click, so taps every 300 ms keep being
        // skipped.
        if (currentTime - lastClickTime >= delayInMs || currentViewHashCode != lastHashCode) {
            listener.invoke(it)
        }
        lastHashCode = currentViewHashCode
        lastClickTime = currentTime
        // Tracking runs on every click, including the ones skipped above.
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}

/**
 * view塑形
 */
fun View.setRoundRect(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // The outline spans the view's current size from 0,0; clipToOutline below makes
            // drawing follow the rounded shape.
            outline?.setRoundRect(0, 0, view?.width ?: 0, view?.height ?: 0, radius)
        }
    }
    clipToOutline = true
}

/**
 * 集合是否不为空
 *
 * @return Boolean
 */
fun <T> List<T>?.isNotNullAndNotEmpty(): Boolean {
    return this != null && this.isNotEmpty()
}

/**
 * 获取指定数据在集合中的位置，未找到返回0
 *
 * @param item String
 * @return Int
 */
fun List<String>.getItemIndex(item: String): Int {
    this.forEachIndexed { index, value ->
        if (value == item) {
            // The first match wins; when nothing matches, 0 is returned, which is the same as a
            // match at index 0.
            return index
        }
    }
    return 0
}

/**
 * 字符串转int，失败返回0
 *
 * @return Int
 */
fun String?.toSafeInt(): Int {
    var result = 0
    if (this != null) {
        try {
            // Any parse failure, such as "12a" or "", gives 0, and so does null.
            result = this.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return result
}

/**
 * View增加触摸范围
 *
 * @param expandSize Int
 */
fun View.expandTouchArea(expandSize: Int) {
    // This cast throws if the view's parent is not a View.
    val parentView = parent as View
    // Posted so the hit rect is read after layout. A parent holds only one touch delegate, so
    // expanding another child of the same parent replaces this one.
    parentView.post {
        val hitRect = Rect()
        this.getHitRect(hitRect)
        hitRect.top -= expandSize
        hitRect.bottom += expandSize
        hitRect.left -= expandSize
        // An expandSize of 20 turns a 100x40 hit rect into 140x80.
        hitRect.right += expandSize
        parentView.touchDelegate = TouchDelegate(hitRect, this)
    }
}

/**
 * 获取View的RectF
 *
 * @return RectF?
 */
fun View.getViewRectF(): RectF? {
    // Uses the measured size and window coordinates; a RectF is always returned, never null.
    val width = measuredWidth
    val height = measuredHeight
    val location = IntArray(2)
    getLocationInWindow(location)
    return RectF(
        location[0].toFloat(),
        location[1].toFloat(),
        (location[0] + width).toFloat(),
        (location[1] + height).toFloat()
    )
}

/** A view's padding and layout height before window insets were applied. */
data class InitialHeightAndPadding(val left: Int, val top: Int, val right: Int, val bottom: Int, val height: Int)

/** A click listener that ignores further clicks for thresholdMillis after one. */
fun View.setThrottleListener(thresholdMillis: Long = 500L, listener: View.OnClickListener) {
    setOnClickListener(com.brirafen.tools.utils.ThrottleListenerClickWrapper(this, thresholdMillis, listener))
}

/** The string resource id, read through this view's context. */
fun View.getResString(id: Int): String = context.getString(id)

/** The drawable resource id, read through this view's context. */
fun View.getResDrawable(id: Int): android.graphics.drawable.Drawable? =
    androidx.core.content.ContextCompat.getDrawable(context, id)
