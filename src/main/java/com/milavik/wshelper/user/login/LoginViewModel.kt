/*
 * Drives phone-code, one-key, WeChat and QQ login plus phone binding and verification, handing
 * each request to LoginModel through BaseViewModel's launch and publishing the outcome through
 * LiveData. Each path that posts to loginLiveData first stamps a loginType string on the response
 * data, so observers can tell which flow produced it. The Void? streams carry no content: setting
 * null on them is only a signal to close a page or continue. The QQ flow hangs its callback on
 * QqManager, which onCleared clears.
 */
package com.milavik.wshelper.user.login

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.check
import com.evvitec.foundation.config.ErrorHandlerKt.getToastErrorHandler
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.manager.WXManager
import com.evvitec.foundation.util.showToast
import com.evvitec.wshelper.router.UserPrefs
import com.milavik.wshelper.user.entity.LoginResp
import com.milavik.wshelper.user.entity.OneKeyLoginData
import com.milavik.wshelper.user.entity.PhoneData
import com.milavik.wshelper.user.entity.WxQqData
import com.milavik.wshelper.user.helper.QQLoginError
import com.milavik.wshelper.user.helper.QqManager

import org.json.JSONObject

class LoginViewModel : BaseViewModel() {

    /**
     * Created on first use, so the model exists only once a request is made.
     */
    private val model by lazy { LoginModel() }

    private val _loginLiveData = MutableLiveData<LoginResp>()
    val loginLiveData: LiveData<LoginResp>
        get() = _loginLiveData

    private val _sendCodeSuccess = MutableLiveData<Boolean>()
    val sendCodeSuccess: LiveData<Boolean>
        get() = _sendCodeSuccess

    /**
     * Shared by the QQ callback and the WeChat/QQ server error path, so a WeChat login failure
     * also emits this signal.
     */
    private val _closeQQPage = MutableLiveData<Void?>()
    val closeQQPage: LiveData<Void?>
        get() = _closeQQPage

    private val _checkUserPhoneWhitCode = MutableLiveData<Void?>()
    val checkUserPhoneWhitCode: LiveData<Void?>
        get() = _checkUserPhoneWhitCode

    private val _bindNewPhone = MutableLiveData<String>()
    val bindNewPhone: LiveData<String>
        get() = _bindNewPhone

    fun loginByPhone(code: String, phone: String) {
        launch({
            model.loginByPhone(PhoneData(code, phone))
        }, {
            // When data is null, neither the type is set nor anything posted, so observers get no
            // login event for an empty response.
            it.data?.loginType = "1"
            it.data?.also { loginData ->
                _loginLiveData.value = loginData
            }
        })
    }

    fun bindPhone(phone: String, code: String, loginType: String) {
        launch({
            model.bindPhone(phone, code)
        }, {
            it.data?.loginType = loginType
            it.data?.also { loginData ->
                _loginLiveData.value = loginData
            }
        }, {
            // A failed bind resets the stored token before the usual toast error handling runs.
            UserPrefs.getUserInstance().setToken("")
            getToastErrorHandler()(it)
        })
    }


    fun loginByOneKey(device: String, token: String) {
        launch({
            model.loginByOneKey(OneKeyLoginData(device, token))
        }, {
            it.data?.loginType = "9"
            it.data?.also { loginData ->
                _loginLiveData.value = loginData
            }
        })
    }

    fun getCode(phone: String?, scene: Int? = null) {
        launch({
            model.sendCode(phone, scene).check()
            // Set only after sendCode returns a sent code; the failure handler below reports false
            // instead, a refused number included.
            _sendCodeSuccess.value = true
        }).failure {
            _sendCodeSuccess.value = false
        }.start()
    }

    /**
     * qq=true gives "7", false gives "5"; the same string is sent to the model and written onto
     * the returned data.
     */
    private fun loginByWxAndQQ(data: WxQqData, qq: Boolean) {
        val loginType = if (qq) "7" else "5"
        launch({
            model.loginByWxAndQQ(loginType, data)
        }, {
            it.data?.loginType = loginType
            it.data?.also { loginData ->
                _loginLiveData.value = loginData
            }
        }, {
            _closeQQPage.value = null
            getToastErrorHandler()(it)
        })
    }

    fun checkUserPhoneWhitCode(code: String?) {
        launch({
            model.checkUserPhoneWhitCode(code)
        }, {
            _checkUserPhoneWhitCode.value = null
        })
    }

    fun bindNewPhone(code: String?, phone: String?) {
        launch({
            model.bindNewPhone(code, phone)
        }, {
            // Posts the phone the caller passed, not a server value; a null phone posts nothing
            // even on success.
            phone?.also { _bindNewPhone.value = it }
        })
    }

    fun isInstalledWx() = WXManager.isInstalled()

    fun requestWxLogin() {
        // Initialised before each auth request, so requestWxLogin needs no earlier setup call.
        WXManager.init()
        WXManager.sendAuthReq { authMsg ->
            var data: WxQqData? = null
            // All five keys are required: a missing one makes getString throw, the catch leaves
            // data null and the toast is shown instead of logging in.
            try {
                val json = JSONObject(authMsg)
                val headUrl = json.getString("headimgurl")
                val nickName = json.getString("nickname")
                val openId = json.getString("openid")
                val unionId = json.getString("unionid")
                val sex = json.getString("sex")
                data = WxQqData(headUrl, nickName, openId, unionId, sex)
            } catch (ignore: Exception) {
            }
            data?.also {
                loginByWxAndQQ(it, false)
            } ?: showToast("获取微信用户信息失败")
        }
    }

    fun requestQQLogin(activity: Activity) {
        // Assigning replaces any earlier callback, so only the latest requestQQLogin call receives
        // results.
        QqManager.callback = object : QqManager.QQLoginCallback {
            override fun onSuccess(openId: String, obj: JSONObject) {
                val avatarURL = obj.optString("figureurl_qq")
                val nickName = obj.optString("nickname")

                val sex = obj.optString("gender")
                // A gender equal to "男" maps to "1"; anything else, including the empty string
                // optString returns for a missing key, maps to "2".
                val sexCode = if ("男" == sex) "1" else "2"
                val data = WxQqData(avatarURL, nickName, openId, "", sexCode)
                loginByWxAndQQ(data, true)
            }

            override fun onError(exception: Exception) {
                _closeQQPage.value = null
                // Other exception types only close the page, without a toast.
                if (exception is QQLoginError) {
                    showToast(exception.message)
                }
            }

            override fun onCancel() {
                _closeQQPage.value = null
            }
        }
        QqManager.login(activity)
    }

    override fun onCleared() {
        // Dropping the callback keeps a late QQ result from reaching this cleared ViewModel and
        // its LiveData.
        QqManager.callback = null
        super.onCleared()
    }

}
