/*
 * An X5 WebView whose constructor routes both its client extension and its callback client through
 * one X5CallBackClient, built from its view and itself.
 */
package io.github.calnezo.nestedwebview.x5

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

class NestedX5WebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {
    init {
        val x5Client = X5CallBackClient(view, this)
        setWebViewClientExtension(X5ProxyWebViewClientExtension(x5Client))
        setWebViewCallbackClient(x5Client)
    }
}
