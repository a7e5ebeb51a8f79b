/*
 * Runs on the main thread, and startup waits for it. It sets up device info, stores the current
 * environment's root URL in SessionPrefs, installs RxJava's global error handler, and initializes
 * HtmlHelper with the application context.
 */
package com.syvora.online53.start.startup

import android.content.Context
import com.syvora.online53.base.config.currentEnvRootUrl
import com.elvishew.xlog.XLog
import com.rousetime.android_startup.AndroidStartup
import com.evvitec.helper53.widget.util.DeviceInfoUtil
import com.evvitec.wshelper.router.SessionPrefs
import io.reactivex.plugins.RxJavaPlugins
import html.HtmlHelper

/**
 * 在主线程中初始化
 */
class MainThreadStartup : AndroidStartup<Void>() {

    override fun create(context: Context): Void? {
        DeviceInfoUtil.init(context)

        // The URL is read once here from the environment current at startup.
        SessionPrefs.getSharedInstance().setUrl(currentEnvRootUrl())

        //rxjava的未捕获异常会上升到这里
        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            XLog.e("errorHandler: ${throwable.message}")
        }

        HtmlHelper.init(context.applicationContext)

        return null
    }

    override fun waitOnMainThread(): Boolean {
        return true
    }

    override fun callCreateOnMainThread(): Boolean {
        return true
    }
}
