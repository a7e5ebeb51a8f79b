package com.evvitec.wshelper.router.compact

import com.syvora.util.ActivityStackUtils
import com.syvora.util.AppExitHelper
import com.sankuai.waimai.router.core.Debugger
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriRequest
import com.evvitec.helper53.widget.dialog.CommonDialog
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.R
import com.evvitec.wshelper.router.interceptor.LoginInterceptor
import routing.SchemeHostUriHandler

class WsUriHandler(scheme: String?, host: String?) : SchemeHostUriHandler(scheme, host) {
    override fun shouldHandle(request: UriRequest): Boolean {
        return if (request.schemeHost == "wszs://action") true else
            super.shouldHandle(
                request
            )
    }

    private fun callInterceptors(request: UriRequest, originalCallback: UriCallback) {
        // The interceptor is skipped when isSkipInterceptors is true; if it calls onComplete, routing ends
        // without reaching handleInternal.
        if (mInterceptor != null && !request.isSkipInterceptors) {
            mInterceptor.intercept(request, object : UriCallback {
                override fun onNext() =
                    handleInternal(request, originalCallback)

                override fun onComplete(state: Int) = originalCallback.onComplete(state)
            })
        } else {
            handleInternal(request, originalCallback)
        }
    }


    override fun handle(request: UriRequest, callback: UriCallback) {
        lazyInit()
        if (shouldHandle(request)) {
            Debugger.i("%s: handle request %s", this, request)

            // 链接要求的版本高于当前版本时，提示升级并结束本次路由
            request.uri.getQueryParameter("wszxVersion")?.toIntOrNull()?.let {
                if (it > AppExitHelper.getVersionCode()) {
                    // If there is no top activity, no prompt is shown, but routing still ends
                    // below.
                    ActivityStackUtils.getTopActivity()?.let { curActivity ->
                        CommonDialog(curActivity)
                            .setMessage("应用需要升级,跳转去\"设置\"页,点击\"版本\"进行升级")
                            .setPositiveButton(R.string.btn_ok) { AppRouter.openPath(curActivity, "/setting") }
                            .setNegativeButton("取消", null)
                            .show()
                    }
                    // Routing stops here with state 200 whether or not the prompt was shown, so
                    // the target is never opened.
                    callback.onComplete(200)
                    return
                }
            }
            // Only the exact value "1" requires login. LoginInterceptor runs before the handler's
            // own interceptor, and if it calls onComplete, routing ends.
            if (request.uri.getQueryParameter("needLogin") == "1") {
                LoginInterceptor.instance.intercept(request, object : UriCallback {
                    override fun onNext() =
                        callInterceptors(request, callback)

                    override fun onComplete(state: Int) = callback.onComplete(state)
                })
            } else
                callInterceptors(request, callback)
        } else {
            // ignored
            Debugger.i("%s: ignore request %s", this, request)
            // onNext lets the next handler in the chain try the request.
            callback.onNext()
        }
    }
}
