/*
 * Wraps two payment SDK calls in RxJava Observables, each of which emits one PayResult and then
 * completes. payByWX initialises WXManager, reports NotInstall when WeChat is absent, and
 * otherwise sends the order. It maps the code that comes back in the SDK callback, and its work is
 * subscribed on the main thread. payByAliPay runs the blocking PayTask on an io thread and
 * delivers the result on the main thread.
 */
package com.evvitec.foundation.util

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.evvitec.foundation.manager.WXManager
import com.evvitec.foundation.manager.entity.OrderPayInfo
import com.evvitec.foundation.manager.entity.PayResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Hands a server-signed order to WeChat Pay or Alipay and emits what the pay app answered.
 */
object PayUtil {

    @JvmStatic
    fun payByWX(appId: String, orderInfo: OrderPayInfo): Observable<PayResult> = Observable.create<PayResult> { emitter ->
        WXManager.init()
        if (!WXManager.isInstalled()) {
            emitter.onNext(PayResult.NotInstall("未安装微信，请安装后再试"))
            emitter.onComplete()
            return@create
        }
        // The appid is replaced by appId unless appId is empty, in which case the order's own
        // appid is kept. The emitter completes only when the callback fires.
        val sent = WXManager.pay(orderInfo.copy(appid = appId.ifEmpty { orderInfo.appid })) { code ->
            emitter.onNext(
                when (code) {
                    // Code 0 means success and -2 means cancelled. Any other code, such as -1,
                    // becomes Fail with the code shown in the message.
                    0 -> PayResult.Success()
                    -2 -> PayResult.Cancel()
                    else -> PayResult.Fail("微信支付失败($code)")
                }
            )
            emitter.onComplete()
        }
        // A false return from pay produces a Fail result straight away instead of waiting for a
        // callback.
        if (!sent) {
            emitter.onNext(PayResult.Fail("微信支付请求发送失败"))
            emitter.onComplete()
        }
    }.subscribeOn(AndroidSchedulers.mainThread())

    @JvmStatic
    fun payByAliPay(activity: Activity, orderInfo: String): Observable<PayResult> = Observable.fromCallable {
        // payV2 blocks until the Alipay flow returns, which is why this callable is subscribed on
        // Schedulers.io().
        val result = PayTask(activity).payV2(orderInfo, true)
        // The statuses 9000, 8000 and 6004 all map to Success, and 6001 maps to Cancel. Any other
        // status, including a missing one, maps to Fail carrying the memo entry.
        when (result["resultStatus"]) {
            "9000", "8000", "6004" -> PayResult.Success()
            "6001" -> PayResult.Cancel()
            else -> PayResult.Fail(result["memo"])
        }
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
