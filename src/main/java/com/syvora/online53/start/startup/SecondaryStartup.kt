/*
 * Runs in the background, without the main thread waiting. It installs the crash handler, queues
 * AppInitUtil on the main dispatcher, sets the WeChat and QQ app ids, and starts Bugly tagged with
 * the device's UTDevice id.
 */
package com.syvora.online53.start.startup

import android.app.Application
import android.content.Context
import com.syvora.online53.base.config.CrashHandler
import com.syvora.util.AppInitUtil
import com.rousetime.android_startup.AndroidStartup
import com.tencent.bugly.Bugly
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.manager.WXManager
import com.milavik.wshelper.user.helper.QqManager
import com.ut.device.UTDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 其余组件都在异步线程初始化
 */
class SecondaryStartup : AndroidStartup<Void>() {

    override fun create(context: Context): Void? {
        CrashHandler.getInstance().init()

        // The scope is new and unowned, so create returns before AppInitUtil runs. The cast fails
        // if Foundation's context is not an Application.
        CoroutineScope(Dispatchers.Main).launch {
            AppInitUtil.init(Foundation.getContext() as Application)
        }

        // 微信登录
        WXManager.setAppId("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET")
        QqManager.setAppId("YOUR_QQ_APP_ID")

        //bugly内置日志捕获上报
        Bugly.init(context, "YOUR_BUGLY_APP_ID", true)
        // Runs after Bugly.init, so reports carry the UTDevice id as user id.
        Bugly.setUserId(context, UTDevice.getUtdid(context))

        return null
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }
}
