/*
 * Lets a router request through only once the help-desk ChatClient has a login. If it already has
 * one, the request goes on at once. Otherwise it fetches a username and token from KefuRepository,
 * logs in with them, and then forwards the request. The login runs in the activity's
 * lifecycleScope when the request context is an AppCompatActivity, and otherwise in GlobalScope on
 * the main thread. Missing data, a rejected login or any thrown exception all show a
 * connection-error toast and complete the request with code 200 instead of forwarding it.
 */
package com.milavik.wshelper.kefu

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.hyphenate.chat.ChatClient
import com.hyphenate.helpdesk.callback.Callback
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriInterceptor
import com.sankuai.waimai.router.core.UriRequest
import com.evvitec.foundation.ext.toResString
import com.evvitec.foundation.util.showToast
import com.milavik.wshelper.kefu.index.KefuRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class KeFuInterceptor : UriInterceptor {

    private val repository by lazy { KefuRepository() }

    private val client by lazy { ChatClient.getInstance() };

    override fun intercept(request: UriRequest, callback: UriCallback) {
        if (client.isLoggedInBefore) {
            callback.onNext()
        } else {
            val context = request.context;
            if (context is AppCompatActivity) {
                // This launch is cancelled when the activity's lifecycle is destroyed.
                context.lifecycleScope.launch {
                    registerKeFu(callback)
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    registerKeFu(callback)
                }
            }
        }
    }

    /**
     * Every path ends in exactly one call, either onNext or onComplete(200), so the router request
     * is always settled once this returns normally.
     */
    private suspend fun registerKeFu(callback: UriCallback) {
        try {
            val resp = repository.getKefuUserInfo()
            val data = resp.data
            if (data == null) {
                showToast(R.string.error_msg_connect.toResString())
                callback.onComplete(200)
                return
            }
            val success = loginWithToken(data.username, data.token)
            if (success) {
                callback.onNext()
            } else {
                showToast(R.string.error_msg_connect.toResString())
                callback.onComplete(200)
            }
        } catch (e: Exception) {
            showToast(R.string.error_msg_connect.toResString())
            callback.onComplete(200)
        }
    }

    /**
     * Turns the callback-based login into a suspend call: onSuccess resumes with true and onError
     * with false, while onProgress only logs and leaves the coroutine suspended.
     */
    private suspend fun loginWithToken(username: String, token: String): Boolean {
        return suspendCoroutine { coroutine ->
            client.loginWithToken(username, token, object : Callback {
                override fun onSuccess() {
                    XLog.d("login success")
                    coroutine.resume(true)
                }

                override fun onError(code: Int, error: String?) {
                    XLog.d("login error; $code; $error")
                    coroutine.resume(false)
                }

                override fun onProgress(progress: Int, status: String?) {
                    XLog.d("login progress $progress; $status")
                }
            })
        }
    }

}
