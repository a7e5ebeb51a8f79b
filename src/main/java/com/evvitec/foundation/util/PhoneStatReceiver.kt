package com.evvitec.foundation.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.TelephonyManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Tells a playing screen when a phone call starts (ringing or off hook) and when it ends, so it
 * can pause and resume. Registered for the screen's lifetime; PhoneStatReceiver_LifecycleAdapter
 * delivers ON_DESTROY to onDestroy, which unregisters it.
 */
class PhoneStatReceiver private constructor(
    private val context: Context,
    private val listener: WSPhoneStateListener
) : BroadcastReceiver(), LifecycleObserver {

    interface WSPhoneStateListener {
        fun onCalling()
        fun onCallStop()
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.getStringExtra(TelephonyManager.EXTRA_STATE)) {
            TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK -> listener.onCalling()
            TelephonyManager.EXTRA_STATE_IDLE -> listener.onCallStop()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        context.unregisterReceiver(this)
    }

    companion object {
        @JvmStatic
        fun <T> register(screen: T) where T : ComponentActivity, T : WSPhoneStateListener {
            val receiver = PhoneStatReceiver(screen, screen)
            ContextCompat.registerReceiver(
                screen, receiver, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED),
                ContextCompat.RECEIVER_EXPORTED
            )
            screen.lifecycle.addObserver(receiver)
        }
    }
}
