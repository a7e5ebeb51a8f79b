/*
 * Closes the requesting screen, if it is an AppCompatActivity that is not already finishing, and
 * then lets routing continue.
 */
package com.milavik.wshelper.user.ui.checkresult

import androidx.appcompat.app.AppCompatActivity
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriInterceptor
import com.sankuai.waimai.router.core.UriRequest

class CheckResultInterceptor: UriInterceptor {
    override fun intercept(request: UriRequest, callback: UriCallback) {
        val context = request.context
        if (context is AppCompatActivity) {
            if (!context.isFinishing) {
                context.finish()
            }
        }
        // Routing goes on whether or not an activity was closed.
        callback.onNext()
    }
}
