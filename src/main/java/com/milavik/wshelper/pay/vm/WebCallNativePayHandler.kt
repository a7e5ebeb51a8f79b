/*
 * Handles the routed /web_call_native_pay call from H5: it reads the order id and payment
 * parameters from the URI, starts WeChat or Alipay payment, and, unless the SDK reports not
 * installed or cancelled, asks PayViewModel to query the order's pay status. handleInternal
 * launches callPay on the activity's lifecycleScope. callPay first registers a payStatus observer,
 * then builds and awaits the payment Observable, and last marks the query as issued. payRequestSeq
 * and queriedSeq are shared by callPay and the observer, so a status is acted on only by the
 * observer of the request whose query was issued.
 */
package com.milavik.wshelper.pay.vm

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syvora.bus.BusUtils
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.manager.entity.OrderPayInfo
import com.evvitec.foundation.manager.entity.PayResult
import com.evvitec.foundation.util.PayUtil
import com.evvitec.foundation.util.showToast
import com.evvitec.wshelper.router.AppRouter
import com.milavik.wshelper.user.entity.response.PayStatus
import io.reactivex.Observable
import router.Route
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 与h5交互支付 /web_call_native_pay
 * 1.支持微信
 * 2.支持支付宝
 */
@Route(path = "/web_call_native_pay")
class WebCallNativePayHandler : UriHandler() {
    /**
     * Overwritten by each request; stays empty when the URI has no orderId.
     */
    private var orderId: String = ""
    private var payRequestSeq = 0
    /**
     * Starts at -1, below any seq handed out, so no observer reacts until callPay issues a status
     * query.
     */
    private var queriedSeq = -1
    public override fun shouldHandle(request: UriRequest): Boolean = true

    public override fun handleInternal(request: UriRequest, callback: UriCallback) {
        (request.context as? AppCompatActivity)?.let { activity ->
            activity.lifecycleScope.launch {
                callPay(activity, callback, request)
            }
        }
    }

    private suspend fun callPay(activity: AppCompatActivity, callback: UriCallback, request: UriRequest) {
        val vm = ViewModelProvider(activity).get(PayViewModel::class.java)
        subscribeLiveData(request, vm, activity, callback)
        // Read after subscribeLiveData has pre-incremented payRequestSeq, so it equals that
        // observer's seq. On the first request the counter goes 0 to 1 and both sides hold 1.
        val seq = payRequestSeq
        orderId = request.uri.getQueryParameter("orderId") ?: ""
        if (orderId.isEmpty()) {
            showToast("订单编号不能为空")
            callback.onComplete(200)
            return
        }
        val observable = createPayObservable(request)
        if (observable == null) {
            callback.onComplete(200)
            return
        }
        // Suspends until the payment Observable emits its first result, or throws its error into
        // this coroutine.
        val payResult = observable.observe()
        when (payResult) {
            is PayResult.NotInstall -> {
                showToast(payResult.message ?: "")
                callback.onComplete(200)
            }
            is PayResult.Cancel -> {
                callback.onComplete(200)
            }
            else -> {
                // Set before the query so the matching observer accepts whatever status the query
                // emits.
                queriedSeq = seq
                vm.queryPayStatus(orderId, true)
            }
        }
    }

    /**
     * Turns the first onNext into the suspended return value and onError into a thrown exception.
     */
    private suspend fun Observable<PayResult>.observe(): PayResult = suspendCoroutine {
        this.subscribe({ cont ->
            it.resume(cont)

        }, { cont ->
            it.resumeWithException(cont)
        })
    }

    /**
     * Returns null, after a toast, for an unknown payChannel or missing parameters, and callPay
     * then completes the callback without paying.
     */
    private fun createPayObservable(request: UriRequest): Observable<PayResult>? {
        val paramsUri = request.uri
        return paramsUri.getQueryParameter("payChannel").let {
            when (it) {
                PayType.WECHAT -> {
                    val partnerId = paramsUri.getQueryParameter("partnerId") ?: ""
                    val appId = paramsUri.getQueryParameter("appid") ?: ""
                    val prepayId = paramsUri.getQueryParameter("prepayId") ?: ""
                    val nonceStr = paramsUri.getQueryParameter("nonceStr") ?: ""
                    val timeStamp = paramsUri.getQueryParameter("timeStamp") ?: ""
                    val sign = paramsUri.getQueryParameter("sign") ?: ""
                    val orderBean = OrderPayInfo(appId, partnerId, prepayId, nonceStr = nonceStr, timeStamp = timeStamp, sign = sign)
                    // The WeChat SDK is called only when OrderPayInfo.checkParamsNotEmpty passes.
                    if (orderBean.checkParamsNotEmpty()) {
                        PayUtil.payByWX(appId, orderBean)
                    } else {
                        showToast("微信支付参数错误")
                        null
                    }
                }
                PayType.ALI_PAY ->{
                    val aliPayParams = paramsUri.getQueryParameter("aliPayParams")
                    if (aliPayParams.isNullOrEmpty()) {
                        showToast("支付宝支付参数错误")
                        null
                    } else {
                        // handleInternal only reaches this point when request.context is an
                        // AppCompatActivity, so the Activity cast holds.
                        PayUtil.payByAliPay(request.context as Activity, aliPayParams)
                    }
                }
                else -> {
                    showToast("不支持的支付渠道")
                    null
                }
            }
        }
    }

    private fun subscribeLiveData(
            request: UriRequest, vm: PayViewModel, activity: AppCompatActivity,
            callback: UriCallback
    ) {
        // The loading indicator is bound only when the host is a BaseActivity.
        if (activity is BaseActivity<*, *>) {
            activity.subscribeLoading(vm)

        }
        // BUSINESS_SUC and PAYED both post order_pay_success and open successUrl when present;
        // PAYED also shows businessStatusErrorStr. The first emission after this request's status
        // query completes the callback.
        val seq = ++payRequestSeq
        var handled = false
        // Each request adds another observer to the same payStatus. The seq check keeps observers
        // from earlier requests from acting on a later status, and handled makes each observer act
        // at most once.
        activity.observe(vm.payStatus) { result ->
            if (handled || queriedSeq != seq) return@observe
            handled = true
            if (result.status == PayStatus.BUSINESS_SUC.code) {
                BusUtils.post("order_pay_success")
                result.successUrl?.let {
                    AppRouter.open(request.context, it)
                }
            } else if (result.status == PayStatus.PAYED.code) {
                showToast(result.businessStatusErrorStr)
                BusUtils.post("order_pay_success")
                result.successUrl?.let {
                    AppRouter.open(request.context, it)
                }
            } else {
                showToast(result.errMsg)
            }
            // Runs for every accepted status, failures included, so the router call always
            // finishes here once a query has been issued.
            callback.onComplete(200)
        }
    }

    /**
     * The values are compared with the raw payChannel query string, so "1" selects WeChat and "0"
     * selects Alipay.
     */
    object PayType {
        const val WECHAT = "1"
        const val ALI_PAY = "0"
    }
}
