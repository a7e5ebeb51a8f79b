package com.brirafen.tools.utils.nodouble

/**
 * The shared repeat-tap check: a call within NoDoubleClickListener.MIN_CLICK_DELAY_TIME of the
 * last accepted one is a fast double click.
 */
object NoDoubleClickUtilsKt {
    private var lastClickTime = 0L

    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < NoDoubleClickListener.MIN_CLICK_DELAY_TIME) {
            return true
        }
        lastClickTime = now
        return false
    }
}
