package com.syvora.online53.start.startup

import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import com.sankuai.waimai.router.core.c_2
import com.evvitec.wshelper.router.compact.WsRouterConfig
import router.ServiceRouter
import interceptor.RouterInterceptor

class RouterStartup : AndroidStartup<Void>() {
    override fun create(context: Context): Void? {
        c_2.k(RouterInterceptor())
        c_2.j(false)
        c_2.i(false)
        // The interceptor and the c_2 flags are set before ServiceRouter.init.
        ServiceRouter.init(
            WsRouterConfig(
                context,
                "wszs",
                "page"
            )
        )
        return null
    }

    /**
     * Runs on the main thread, and startup waits, so routing is set up before later steps.
     */
    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun waitOnMainThread(): Boolean {
        return true
    }
}
