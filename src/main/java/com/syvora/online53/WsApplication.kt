/*
 * The Application class. onCreate sets up the util and foundation libraries,
 * getGlobalConfiguration hands the base class the shared network configuration, and
 * onMainProcessInit prepares storage, the app-wide dialog manager and the ordered start-up tasks.
 */
package com.syvora.online53

import com.syvora.online53.base.DataApplication
import com.syvora.online53.base.config.wsConfiguration
import com.syvora.online53.overall.OverallDialogManager
import com.syvora.online53.start.startup.DownloadStartup
import com.syvora.online53.start.startup.KeFuStartup
import com.syvora.online53.start.startup.LogStartup
import com.syvora.online53.start.startup.MainThreadStartup
import com.syvora.online53.start.startup.PolyvStartup
import com.syvora.online53.start.startup.RefreshLayoutStartup
import com.syvora.online53.start.startup.RouterStartup
import com.syvora.online53.start.startup.SecondaryStartup
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.config.GlobalConfig
import com.evvitec.foundation.util.AppSPUtil
import com.rousetime.android_startup.StartupManager
import com.blankj.utilcode.util.Utils

/**
 * The app's Application: the key-value store first (the token lives there), then the start-up
 * tasks, routing first; the network setup is wsConfiguration, read when the first call is made.
 */
class WsApplication : DataApplication() {

    override fun onCreate() {
        // Both libraries are set up before super.onCreate runs, so they are ready for anything the
        // base class does there.
        Utils.init(this)
        Foundation.init(this)
        super.onCreate()
    }

    /**
     * This returns the same shared configuration object on every call.
     */
    override fun getGlobalConfiguration(): GlobalConfig = wsConfiguration

    override fun onMainProcessInit() {
        AppSPUtil.init()
        // From here on, OverallDialogManager sees every activity's lifecycle events.
        registerActivityLifecycleCallbacks(OverallDialogManager)
        // Tasks are added in the order they should be considered. The call chain is build, then
        // start, then await, so this method waits on the manager before it returns.
        StartupManager.Builder()
            .addStartup(RouterStartup())
            .addStartup(MainThreadStartup())
            .addStartup(LogStartup())
            .addStartup(KeFuStartup())
            .addStartup(SecondaryStartup())
            .addStartup(PolyvStartup())
            .addStartup(DownloadStartup())
            .addStartup(RefreshLayoutStartup())
            .build(this)
            .start()
            .await()
    }
}
