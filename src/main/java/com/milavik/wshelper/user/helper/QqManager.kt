/*
 * Wraps the Tencent QQ SDK for a two-stage login. login starts authorization with the shared
 * listener, and the Activity result is routed back to that listener through handActivityResult.
 * onComplete then stores the token and openid on the Tencent instance, and getQQInfo requests the
 * profile. Both stages report to the single mutable callback, so whoever set it last receives the
 * outcome. setAppId must run before mTencent is first used, because the lazy instance reads APP_ID
 * only once, when it is created.
 */
package com.milavik.wshelper.user.helper

import android.app.Activity
import android.content.Intent
import com.syvora.util.AppExitHelper
import com.elvishew.xlog.XLog
import com.tencent.connect.UserInfo
import com.tencent.connect.common.Constants
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.evvitec.foundation.Foundation
import org.json.JSONObject

object QqManager {
    var callback: QQLoginCallback? = null

    /**
     * Created on first access with whatever APP_ID holds at that moment; a later setAppId call
     * does not change this instance.
     */
    private val mTencent: Tencent by lazy { Tencent.createInstance(APP_ID, Foundation.getContext()) }
    private var APP_ID = ""

    private val listener = object : IUiListener {
        override fun onComplete(obj: Any) {
            XLog.i("——QQ用户登录--成功: $obj")
            // 登录成功后需要获取openid和access_token，然后通过access_token获取用户信息
            val jsonObject: JSONObject = obj as JSONObject
            // getString throws JSONException when any of these three keys is absent from the SDK
            // result.
            val access_token = jsonObject.getString("access_token")
            val expires_in = jsonObject.getString("expires_in")
            val openid = jsonObject.getString("openid")
            mTencent.setAccessToken(access_token, expires_in)
            mTencent.openId = openid
            // The token and openid must be set on mTencent first, because getQQInfo builds its
            // UserInfo from mTencent.qqToken.
            getQQInfo(openid)
        }

        override fun onError(uiError: UiError) {
            if (callback != null) {
                callback!!.onError(java.lang.RuntimeException(uiError.errorMessage))
            }
        }

        override fun onCancel() {
            XLog.i("——取消——QQ用户登录")
            if (callback != null) {
                callback!!.onCancel()
            }
        }

        override fun onWarning(i: Int) {
        }
    }

    private fun getQQInfo(openId: String) {
        val userInfo = UserInfo(Foundation.getContext(), mTencent.qqToken)
        userInfo.getUserInfo(object : IUiListener {
            override fun onComplete(obj: Any) {
                XLog.i("——获取QQ用户信息--成功：$obj")
                if (callback != null) {
                    callback!!.onSuccess(openId, obj as JSONObject)
                }
            }

            override fun onError(uiError: UiError) {
                if (callback != null) {
                    callback!!.onError(java.lang.RuntimeException(uiError.errorMessage))
                }
            }

            override fun onCancel() {
                XLog.i("——取消——获取QQ用户信息")
                if (callback != null) {
                    callback!!.onCancel()
                }
            }

            override fun onWarning(i: Int) {}
        })
    }

    @JvmStatic
    fun login(activity: Activity) {
        // Without the QQ package, the error goes to the callback and the SDK login is never
        // started.
        if (!AppExitHelper.isAppInstalled("com.tencent.mobileqq")) {
            if (callback != null) {
                callback!!.onError(QQLoginError("您未安装QQ，请安装QQ后再试"))
            }
            return
        }
        // The "all" scope is passed as-is; the result reaches the shared listener, either directly
        // or via handActivityResult.
        mTencent.login(activity, "all", listener)
    }

    /**
     * 需要执行在Activity的onActivityResult方法中
     *
     * @param requestCode code
     * @param resultCode  result
     * @param data        数据
     */
    fun handActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Other request codes are ignored, so an Activity can forward every result here.
        if (requestCode == Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener)
        }
    }

    /**
     * 设置QQ的appId
     *
     * @param appId appId
     */
    fun setAppId(appId: String) {
        // Rejects only the empty string; a string of spaces still passes.
        require(!(appId.length <= 0)) { "错误的appId" }
        APP_ID = appId
    }

    interface QQLoginCallback {
        fun onSuccess(openId: String, obj: JSONObject)
        fun onCancel()
        fun onError(e: Exception)
    }
}
