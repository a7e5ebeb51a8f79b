/*
 * Lets any WebView call window.ctbFun with a method and optional data, passing the URL to the
 * Sensors JS hook before loading it.
 */
@file:JvmName("QuestionMethodHelperKt")

package com.evvitec.wrongbook.ui

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.smtt.sdk.WebView

/**
 * 调用页面的 window.ctbFun 方法
 */
fun WebView.executeCtbJavascript(method: String, data: Any? = null) {
    val javascript =
            "javascript:window.ctbFun(${QuestionMethodHelper.buildJSONObject(method, data)})"
    JSHookAop.loadUrl(this, javascript)
    loadUrl(javascript)
}
