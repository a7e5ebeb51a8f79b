/*
 * init registers a one-time idle handler on the calling thread's looper, which adds one WebView
 * wrapped in a MutableContextWrapper to the cache.
 */
package com.evvitec.wrongbook.ui

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import android.webkit.WebView

/**
 * WebView缓存池
 * 预先加载一个webview，供后续使用
 */
object WebViewPool {

    private val wbCache = ArrayList<WebView>(1)

    fun init(context: Context) {
        Looper.myQueue().addIdleHandler {
            //主线程空闲时创建一次
            wbCache.add(WebView(MutableContextWrapper(context)))
            false
        }
    }

    fun get(context: Context) {

    }
}
