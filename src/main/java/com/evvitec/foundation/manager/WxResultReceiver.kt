/*
 * Passes payment and login results to waiting callers through an in-process local broadcast. A
 * caller passes a callback to register, which adds a new receiver for three actions. The result
 * side then calls sendPayResult or sendLoginResult, and the receiver hands that callback an Int
 * pay code or a String login result. Each receiver removes itself on the first broadcast it gets,
 * so register must run again before every awaited result. unRegister drops any waiting receivers
 * without calling them.
 */
package com.evvitec.foundation.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.evvitec.foundation.Foundation

class WxResultReceiver(private val callback: (Any) -> Unit) :
  BroadcastReceiver() {

  companion object {
    private const val ACTION_PAY_RESULT = "ACTION_PAY_RESULT"
    private const val ACTION_LOGIN_RESULT = "ACTION_LOGIN_RESULT"
    private const val ACTION_UNREGISTER = "ACTION_UNREGISTER"
    fun register(callback: (Any) -> Unit) {
      val filter = IntentFilter().apply {
        addAction(ACTION_UNREGISTER)
        addAction(ACTION_PAY_RESULT)
        addAction(ACTION_LOGIN_RESULT)
      }
      LocalBroadcastManager.getInstance(Foundation.getContext())
        .registerReceiver(WxResultReceiver(callback),filter)
    }

    @JvmStatic
    fun sendLoginResult(data: String) {
      val intent = Intent().apply {
        action = ACTION_LOGIN_RESULT
        putExtra("login_result", data)
      }
      LocalBroadcastManager.getInstance(Foundation.getContext())
        .sendBroadcast(intent)
    }

    @JvmStatic
    fun sendPayResult(code: Int) {
      val intent = Intent().apply {
        action = ACTION_PAY_RESULT
        putExtra("PayResultCode", code)
      }
      LocalBroadcastManager.getInstance(Foundation.getContext())
        .sendBroadcast(intent)
    }

    @JvmStatic
    fun unRegister() {
      val intent = Intent().apply {
        action = ACTION_UNREGISTER
      }
      LocalBroadcastManager.getInstance(Foundation.getContext())
        .sendBroadcast(intent)
    }
  }

  override fun onReceive(context: Context, intent: Intent) {

    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
    // Unregistering before dispatch makes each receiver one-shot, also for ACTION_UNREGISTER,
    // which matches no branch below and so calls nothing.
    LocalBroadcastManager.getInstance(Foundation.getContext()).unregisterReceiver(this)
    when (intent.action) {
      ACTION_PAY_RESULT -> {
        // A pay broadcast that lacks the extra delivers -999.
        callback.invoke(intent.getIntExtra("PayResultCode", -999))
      }
      ACTION_LOGIN_RESULT -> {
        callback.invoke(intent.getStringExtra("login_result") ?: "")
      }
    }
  }
}
