/*
 * Runs start requests on a dedicated background thread: onCreate starts a HandlerThread and builds
 * a handler on its looper. Each onStartCommand is reported to the analytics push tracker, wrapped
 * into a Message and queued to that handler, and subclasses process messages in onHandleMessage
 * one at a time in queue order. sendMessage lets subclasses queue their own work on the same
 * thread. onDestroy quits the looper, which drops messages still queued.
 */
package com.evvitec.foundation.base

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

abstract class HandlerService : Service() {
    @Volatile
    lateinit var mServiceLooper: Looper
    @Volatile
    lateinit var mServiceHandler: ServiceHandler

    override fun onCreate() {
        super.onCreate()
        // Start up the thread running the service.
        HandlerThread("HandlerService[]").apply {
            start()

            // Get the HandlerThread's Looper and use it for our Handler
            mServiceLooper = looper
            mServiceHandler = ServiceHandler(mServiceLooper)
        }
    }

    inner class ServiceHandler(looper: Looper): Handler(looper) {
        override fun handleMessage(msg: Message) {
            onHandleMessage(msg)
        }
    }

    abstract fun onHandleMessage(msg: Message)

    override fun onStart(intent: Intent?, startId: Int) {
        PushAutoTrackHelper.onServiceStart(this, intent, startId)
        // arg1 carries the startId and obj the Intent, which may be null; subclasses read both
        // from the message.
        val msg = mServiceHandler.obtainMessage()
        msg.arg1 = startId
        msg.obj = intent
        mServiceHandler.sendMessage(msg)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        onStart(intent, startId)
        // If the process is killed, the service is not restarted with a null intent.
        return START_NOT_STICKY
    }

    fun sendMessage(msg: Message, delayed: Long = 0) {
        // A zero or negative delay sends at once; e.g. 500 queues the message 500 ms later on the
        // same thread.
        if (delayed <= 0) {
            mServiceHandler.sendMessage(msg)
        } else {
            mServiceHandler.sendMessageDelayed(msg, delayed)
        }
    }

    override fun onDestroy() {
        mServiceLooper.quit()
        super.onDestroy()
    }
}
