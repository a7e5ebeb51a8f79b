/*
 * Sets the router's debug logger to RouterInterceptor with logging and debug output off, then
 * initializes ServiceRouter with a WsRouterConfig using "wszs" and "page". It runs on the main
 * thread, and startup waits for it.
 */
package com.syvora.online53.start.startup

import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import com.sankuai.waimai.router.core.Debugger
import com.evvitec.wshelper.router.compact.WsRouterConfig
import router.ServiceRouter
import interceptor.RouterInterceptor

class RouterStartup : AndroidStartup<Void>() {
    override fun create(context: Context): Void? {
        Debugger.setLogger(RouterInterceptor())
        Debugger.setEnableLog(false)
        Debugger.setEnableDebug(false)
        // The logger and the Debugger flags are set before ServiceRouter.init.
        ServiceRouter.init(
            WsRouterConfig(
                context,
                "wszs",
                "page"
            )
        )
        return null
    }

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun waitOnMainThread(): Boolean {
        return true
    }
}
