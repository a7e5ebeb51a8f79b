/*
 * Keeps the SDK access token and third-party user id in app preferences and refreshes the token
 * from the server. updateAccessToken signs the request parameters with the app key, sends them on
 * an IO thread and handles the reply on the main thread, saving the token on success. errorMsg
 * turns server error codes into callback models, and for 40001 or 40002 starts a new refresh
 * instead.
 */
package jalrorix.booksdk.sdk.token

import android.content.Context
import app.support.AppPrefs
import app.support.Logger2
import app.support.NetworkUtil2
import com.brirafen.common.api.ApiHandler
import com.brirafen.lib_net.model.BookApiBaseModel
import com.jalrorix.tools.ActivityTracker
import com.jalrorix.util.Utils
import core.book.api.ApiBookCore
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jalrorix.booksdk.sdk.model.SdkTokenCallBackModel
import jalrorix.booksdk.sdk.model.SdkTokenModel
import jalrorix.sdk.ReportHelper
import jalrorix.sdk.SDKController

object SDKTokenUtil {

    const val TOKEN_SUCCESS = 0

    fun saveAccessToken(context: Context?, accessToken: String?) {
        // A null token is stored as an empty string, so readers get empty rather than null.
        AppPrefs.setStringValue(context, "sdk_token", accessToken ?: "")
    }

    fun getAccessToken(context: Context?): String? {
        return AppPrefs.getStringValue(context, "sdk_token", "")
    }

    fun saveThirdUserId(context: Context?, thirdUserId: String?) {
        AppPrefs.setStringValue(context, "SDK_THIRD_USER_ID", thirdUserId ?: "")
    }

    fun getThirdUserId(context: Context?): String? {
        return AppPrefs.getStringValue(context, "SDK_THIRD_USER_ID", "")
    }

    @JvmOverloads
    @JvmStatic
    fun errorMsg(code: Int, isReTryReqToken: Boolean = true, block: ((SdkTokenCallBackModel) -> Unit)? = null) {
        // Codes 40001 and 40002 never invoke block here; when retry is allowed, the refresh
        // reports through block instead. Every other code, known or not, yields exactly one
        // callback with a fixed message.
        when (code) {
            40001, 40002 -> {
                // 重试获取
                if (isReTryReqToken) {
                    // Uses the application context, since no context is passed in.
                    updateAccessToken(ActivityTracker.getApplication(), block)
                }
            }
            40003 -> {
                block?.invoke(SdkTokenCallBackModel(code, "设备超限"))
            }
            40004 -> {
                block?.invoke(SdkTokenCallBackModel(code, "书本打开失败"))
            }
            40005 -> {
                block?.invoke(SdkTokenCallBackModel(code, "书籍证书过期，联网更新证书"))
            }
            40006 -> {
                block?.invoke(SdkTokenCallBackModel(code, "该用户不存在"))
            }
            else -> {
                block?.invoke(SdkTokenCallBackModel(code, "接口异常"))
            }
        }
    }

    @JvmOverloads
    fun updateAccessToken(context: Context, block: ((SdkTokenCallBackModel) -> Unit)? = null) {
        // Offline, it returns without invoking block, so the caller gets no callback at all.
        if (!NetworkUtil2.isConnected(context)) return
        val appkey = SDKController.getInstance().appKey
        Utils.ensureInitialized()
        val nameFormat: MutableMap<String, Any> = HashMap()
        nameFormat[TokenSignStringUtil.APPID] = SDKController.getInstance().appId
        // Timestamp in whole seconds, e.g. 12345 ms becomes "12".
        nameFormat[TokenSignStringUtil.TS] = (System.currentTimeMillis() / 1000).toString()
        nameFormat[TokenSignStringUtil.USER_ID] = SDKController.getInstance().userId
        nameFormat[TokenSignStringUtil.APP_BUNDLE_ID] = context.packageName
        // The signature covers only these four keys; the sign entry is added after it is computed,
        // so it is not part of its own input.
        nameFormat[TokenSignStringUtil.SIGN] = TokenSignStringUtil.getSign(mutableListOf(TokenSignStringUtil.APPID, TokenSignStringUtil.APP_BUNDLE_ID, TokenSignStringUtil.TS, TokenSignStringUtil.USER_ID), nameFormat, appkey)
        ApiHandler.getBaseApi(ApiBookCore::class.java)
                .sdkRefToken(nameFormat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BookApiBaseModel<SdkTokenModel>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: BookApiBaseModel<SdkTokenModel>) {
                        if (t.isSuceesssToken()) {
                            // A null token in the reply is saved as empty.
                            saveAccessToken(context, t.data?.token)
                        } else {
                            // Retry is off here so a failed refresh cannot start another refresh.
                            errorMsg(t.err_code, false)
                            ReportHelper.getInstance().reportError("token接口异常：${t.err_code},${t.message}")
                        }
                        // Runs on both success and server error, passing the server's code and
                        // message.
                        block?.invoke(SdkTokenCallBackModel(t.err_code, t.message?.toString() ?: ""))
                    }

                    override fun onError(e: Throwable) {
                        Logger2.error(null, e, "onError")
                        ReportHelper.getInstance().reportError("token接口异常：${e.message}")
                        // Any stream error maps to the local code 50004.
                        block?.invoke(SdkTokenCallBackModel(50004, "TOKEN本地更新失败"))
                    }
                })
    }
}
