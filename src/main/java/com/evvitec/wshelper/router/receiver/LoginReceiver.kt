/*
 * Relays login results inside the app through local broadcasts to one shared callback. register
 * stores the callback in companion state and registers a receiver for the success, cancel and
 * unregister actions. sendLoginSuccess, sendLoginCancel and unRegister broadcast those actions. On
 * receipt, a receiver calls the stored callback and then, depending on its mode, unregisters
 * itself and clears the shared state. register must run before a send, since only registered
 * receivers hear the broadcast.
 */
package com.evvitec.wshelper.router.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.evvitec.foundation.Foundation
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService

/**
 * needRunCallback selects the mode. When true, one receiver survives cancels and is released only
 * on success or an unregister broadcast. When false, the receiver is released after the first of
 * the three actions it gets.
 */
class LoginReceiver(private val needRunCallback: Boolean = false) :
    BroadcastReceiver() {
    companion object {
        @JvmStatic
        fun register(callback: UserService.Callback, needRunCallback: Boolean = false) {
            // While a single-mode receiver is registered, further calls only replace the callback.
            if (needRunCallback) {
                //单例注册，自动释放
                if (!hasRegister) {
                    val loginReceiver = LoginReceiver(needRunCallback)
                    localBroadcastManager.registerReceiver(
                        loginReceiver,
                        createLoginIntentFilter()
                    )

                    hasRegister = true
                }
            } else {
                // Each call adds another receiver, and all of them share lastCallback.
                val loginReceiver = LoginReceiver(needRunCallback)
                localBroadcastManager.registerReceiver(loginReceiver, createLoginIntentFilter())
            }

            // The callback is always overwritten, so after register(a) then register(b) a success
            // reaches only b.
            lastCallback = callback
        }

        @JvmStatic
        fun unRegister() {
            // Removal is asynchronous and happens when receivers get this broadcast. One-shot
            // receivers release on it without calling back.
            val intent = Intent()
            intent.action = ACTION_LOGIN_UNREGISTER
            localBroadcastManager.sendBroadcast(intent)
        }

        @JvmStatic
        fun sendLoginSuccess(user: UserEntity) {
            val intent = Intent()
            intent.action = ACTION_LOGIN_SUC
            // The key must match the "UserEntity" extra read in onReceive, which casts it to
            // non-null.
            intent.putExtra("UserEntity", user)
            localBroadcastManager.sendBroadcast(intent)
        }

        @JvmStatic
        fun sendLoginCancel() {
            val intent = Intent()
            intent.action = ACTION_LOGIN_CANCEL
            localBroadcastManager.sendBroadcast(intent)
        }

        /**
         * This is created on first companion access, so Foundation.getContext() must already
         * return a context.
         */
        private val localBroadcastManager = LocalBroadcastManager.getInstance(Foundation.getContext())
        private const val ACTION_LOGIN_SUC = "com.milavik.wshelper.ACTION_LOGIN_SUC"
        private const val ACTION_LOGIN_CANCEL = "com.milavik.wshelper.ACTION_LOGIN_ERR"
        private const val ACTION_LOGIN_UNREGISTER = "com.milavik.wshelper.ACTION_LOGIN_UNREGISTER"

        private var hasRegister = false

        private var lastCallback: UserService.Callback? = null

        private fun callSuccess(entity: UserEntity) {
            lastCallback?.onSuccess(entity)
        }

        private fun callCancel() {
            lastCallback?.onCancel()
        }

        private fun createLoginIntentFilter(): IntentFilter {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ACTION_LOGIN_SUC)
            intentFilter.addAction(ACTION_LOGIN_CANCEL)
            intentFilter.addAction(ACTION_LOGIN_UNREGISTER)
            return intentFilter
        }

        /**
         * Used by both modes: it removes the given receiver and clears the callback and the
         * singleton flag.
         */
        private fun reset(loginReceiver: LoginReceiver) {
            localBroadcastManager.unregisterReceiver(loginReceiver)
            lastCallback = null
            hasRegister = false
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The broadcast is reported to the analytics auto-track helper before it is handled.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (needRunCallback) {
            //只有当此注册需要自动运行，并释放单例，才设置此逻辑，否则默认第一个注册来接收
            when(intent.action) {
                // A cancel keeps both the receiver and the callback, so a later login attempt is
                // still reported.
                ACTION_LOGIN_CANCEL -> callCancel()
                ACTION_LOGIN_SUC -> {
                    // The callback runs before reset, because reset sets lastCallback to null.
                    callSuccess(intent.getParcelableExtra("UserEntity") as UserEntity)
                    reset(this)
                }
                ACTION_LOGIN_UNREGISTER -> reset(this)
            }
        } else {
            when (intent.action) {
                ACTION_LOGIN_SUC -> callSuccess(intent.getParcelableExtra("UserEntity") as UserEntity)
                ACTION_LOGIN_CANCEL -> callCancel()
            }

            // This runs for every action, unregister included. After the first one-shot receiver
            // clears lastCallback, other one-shot receivers handling the same broadcast find no
            // callback.
            reset(this)
        }
    }
}
