package com.evvitec.foundation.util

import com.hjq.toast.ToastUtils

/**
 * 失败toast
 *
 * @param str
 */
fun showFailToast(str:String?){
    showToast(str,2)
}

/**
 * 成功toast
 *
 * @param str
 */
fun showSuccessToast(str: String?){
    showToast(str,1)
}

/**
 * toast消息
 *
 * @param str
 */
fun showToast(str: String?, type: Int = 0) {
    // Null or blank text shows nothing.
    if (str.isNullOrBlank()) {
        return
    }
    ToastUtils.show(str)
}

/** The receiver form that callers use: "text".showToast(). */
fun String?.showToast() = showToast(this)
