/*
 * Runs the listen-book Service. onCreate registers a receiver for the three notification button
 * actions and builds the energy record and notification helpers. onBind then wraps the
 * notification helper and this service in a ListenBookServiceImpl, which it returns as the binder.
 * The broadcast field links registration in onCreate to unregistration in onUnbind, and start
 * commands are only reported to the analytics helper.
 */
package com.melvonix.listenbook

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder

import com.brirafen.tools.utils.CommonLogger
import com.melvonix.listenbook.notification.ListenBookNotificationBroadcast
import com.melvonix.listenbook.notification.ListenBookNotificationHelper
import com.melvonix.listenbook.utils.ListenStudyEnergyRecordHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class ListenBookService: Service() {
    companion object{
        @JvmField
        val notificationId = 5
    }
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var listenStudyEnergyRecordHelper: ListenStudyEnergyRecordHelper
    private var broadcast: ListenBookNotificationBroadcast? = null
    private var notifacationManager:ListenBookNotificationHelper? = null
    private var listenBookServiceImpl:ListenBookServiceImpl? = null
    /**
     * 注册广播
     */
    private fun registerReceiver(){
        broadcast = ListenBookNotificationBroadcast()
        var filter = IntentFilter()
        filter.addAction(ListenBookNotificationBroadcast.startBtn)
        filter.addAction(ListenBookNotificationBroadcast.nextBtn)
        filter.addAction(ListenBookNotificationBroadcast.prevBtn)
        // The two-argument call resolves to Context.registerReceiver, not to the private
        // no-argument method of the same name.
        registerReceiver(broadcast,filter)
    }
    /**
     * 卸载广播
     */
    private fun unRegisterNotificationReceiver(){
        unregisterReceiver(broadcast)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // onCreate runs before onBind, so notifacationManager is already set here; each call
        // replaces the stored impl.
        listenBookServiceImpl = ListenBookServiceImpl(notifacationManager, this)
        return listenBookServiceImpl
    }

    override fun onCreate() {
        super.onCreate()
        registerReceiver()
        listenStudyEnergyRecordHelper= ListenStudyEnergyRecordHelper()
        notifacationManager = ListenBookNotificationHelper(this)

    }
    override fun onUnbind(intent: Intent?): Boolean {
        unRegisterNotificationReceiver()
        CommonLogger.commonLogger("===onUnbind===")
        return super.onUnbind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent.
        return Service.START_STICKY
    }
}
