/*
 * Drives the payment screen: it opens the pay center for an order, requests pay info, polls the
 * order's pay status and runs a one-second payment countdown, publishing each result through
 * LiveData. Status polling starts with queryPayStatus(orderNo, true), which then calls itself once
 * a second through runDelay1s and shares queryCount across the chain until a final status or ten
 * responses arrive. The countdown keeps its remaining seconds in countDownTime and its Rx
 * subscription in disposable, so each new start cancels the previous one first.
 */
package com.milavik.wshelper.pay.vm

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvishew.xlog.XLog
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.config.ErrorHandlerKt.getIgnoreErrorHandler
import com.evvitec.foundation.ext.apiSubscribe
import com.evvitec.foundation.ext.autoDispose
import com.evvitec.foundation.ext.checkHttpResp
import com.evvitec.foundation.ext.ioToMain
import com.evvitec.foundation.http.respCheck
import com.milavik.wshelper.pay.api.payApi
import com.milavik.wshelper.pay.entity.EnterPayCenterReq
import com.milavik.wshelper.pay.entity.EnterPayCenterResp
import com.milavik.wshelper.pay.entity.PayInfoResp
import com.milavik.wshelper.pay.entity.PayReq
import com.milavik.wshelper.user.entity.response.PayStatus
import com.milavik.wshelper.pay.entity.PayStatusReq
import com.milavik.wshelper.pay.entity.PayStatusResp
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * @description：支付相关
 */
class PayViewModel : BaseViewModel() {

    /**
     * Set by getPayInfo, with payChannel overwritten by the pay method that was requested.
     */
    val payInfo = MutableLiveData<PayInfoResp>()
    /**
     * Receives only the final result of a polling chain, or a PAY_FAIL response built by
     * createPayFailResp when polling gives up or a request errors.
     */
    val payStatus = MutableLiveData<PayStatusResp>()

    private val _countDownText = MutableLiveData<String>()
    val countDownText: LiveData<String> get() = _countDownText
    /**
     * Emits the order number once the countdown has run out.
     */
    val onCountDown = MutableLiveData<String>()

    val order = MutableLiveData<EnterPayCenterResp>()

    /**
     * Holds only the countdown subscription; polling delays are not stored here.
     */
    private var disposable: Disposable? = null

    private var countDownTime: Int = 0

    /**
     * Counts responses received in the current polling chain and is incremented before the status
     * checks.
     */
    private var queryCount = 0//当前已经轮询几次

    //取消支付倒计时
    private fun cancelPayCountDown() {
        // Disposes and clears only a live subscription; an already disposed one keeps its
        // reference until it is replaced.
        disposable?.run {
            if (!isDisposed) {
                disposable?.dispose()
                disposable = null
            }
        }
    }

    fun enterPayCenter(orderNo: String) {
        // When the response has no data, order keeps its previous value.
        launch(block = {
            payApi.enterPayCenter(EnterPayCenterReq(orderNo))
        }, success = {
            it.data?.run {
                order.value = this
            }
        }, showLoading = true)
    }


    //支付结果
    fun queryPayStatus(orderNo: String, init: Boolean) {
        showLoading("查询订单")
        // Recursive calls pass false, so the count carries across the whole chain.
        if (init) queryCount = 0
        XLog.tag("payStatus").i("正在第${queryCount + 1}次请求支付结果")
        payApi.queryPayStatus(PayStatusReq(orderNo))
            .checkHttpResp()
            .ioToMain()
            .apiSubscribe({ resp ->
                queryCount++
                //结果为业务成功或支付失败时不再轮询
                val data = resp.data
                // BUSINESS_SUC and PAY_FAIL end polling on any response, while PAYED and WAIT_PAY
                // end it only on the tenth.
                if (PayStatus.BUSINESS_SUC.code == data?.status) {
                    XLog.tag("payStatus").i("第${queryCount}次轮询：业务处理成功")
                    payStatus.value = data
                    hideLoading()
                    return@apiSubscribe
                } else if (PayStatus.PAY_FAIL.code == data?.status) {
                    XLog.tag("payStatus").i("第${queryCount}次轮询：支付失败")
                    payStatus.value = data
                    hideLoading()
                    return@apiSubscribe
                } else if (PayStatus.PAYED.code == data?.status && queryCount == 10) {
                    XLog.tag("payStatus").i("已轮询10次，支付成功，业务处理中...")
                    payStatus.value = data
                    hideLoading()
                    return@apiSubscribe
                } else if (PayStatus.WAIT_PAY.code == data?.status && queryCount == 10) {
                    XLog.tag("payStatus").i("已轮询10次，还是支付中")
                    // Replaces the server message so the tenth WAIT_PAY response tells the user to
                    // check again later.
                    data?.errMsg = "正在处理，请稍后查看支付状态..."
                    payStatus.value = data
                    hideLoading()
                    return@apiSubscribe
                }
                // Used only for the log line below.
                val txt = when {
                    PayStatus.WAIT_PAY.code == data?.status -> {
                        "待支付"
                    }
                    PayStatus.PAYED.code == data?.status -> {
                        "支付成功，业务处理中"
                    }
                    else -> "未知";
                }

                XLog.tag("payStatus").i("第${queryCount}次轮询：${txt}")
                // For example, after the third response another request is sent one second later.
                // Reaching this line at count 10 means the status was none of the four above, and
                // the result becomes a failure response.
                if (queryCount < 10) {
                    runDelay1s {
                        queryPayStatus(orderNo, false)
                    }
                } else {
                    payStatus.value = createPayFailResp(orderNo)
                    hideLoading()
                }
            }, {
                // Any request error ends polling at once without retrying.
                XLog.tag("payStatus").i("请求发生错误: ${it.message}")
                val failResp = createPayFailResp(orderNo)
                payStatus.value = failResp
                hideLoading()
            })
    }

    /**
     * Reports the order as PAY_FAIL with a "processing, check later" message.
     */
    private fun createPayFailResp(orderNo: String): PayStatusResp {
        return PayStatusResp(
            orderNo,
            "",
            "",
            "正在处理，请稍后查看支付状态...",
            null,
            -1,
            PayStatus.PAY_FAIL.code
        )
    }

    //支付倒计时
    fun startPayCountDown(countDownTime: Int, orderNo: String) {
        cancelPayCountDown()
        // The previous countdown is cancelled before this check, so a value of zero or less also
        // stops any running countdown.
        this.countDownTime = countDownTime
        if (countDownTime <= 0) {
            return
        }
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .ioToMain()
            .subscribe({
                // For a start value of 3, the ticks show 00:02, 00:01 and 00:00, and the fourth
                // tick emits onCountDown.
                if (this.countDownTime == 0) {
                    // 时间到
                    onCountDown.value = orderNo
                    disposable?.dispose()
                } else {
                    this.countDownTime -= 1
                    _countDownText.value = toCountdownTime(this.countDownTime)
                }
            }, getIgnoreErrorHandler())
        // Ties the countdown to the view model's lifetime.
        disposable?.autoDispose(this)
    }

    /**
     * This subscription is disposed with the view model, and errors from the delay are dropped.
     */
    @SuppressLint("CheckResult")
    private fun runDelay1s(block: () -> Unit) {
        //轮询
        Completable.complete()
            .delay(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread, so the repeated query can update LiveData directly.
                block()
            }, {
            }).autoDispose(this)
    }


    /**
     * For 3725 seconds this gives 1, 2 and 5, so the result is "01:02:05". For 125 seconds it
     * gives "02:05", because the hour part is dropped when it is zero.
     */
    private fun toCountdownTime(countDownTime: Int, isNeedHour: Boolean = false): String {
        val hour = countDownTime / 3600
        val min = (countDownTime - hour * 3600) / 60
        val sec = countDownTime % 60
        //isNeedHour 参数是否需要固定返回固定格式时分秒 00:00:00
        return if (isNeedHour) {
            String.format("%02d:%02d:%02d", hour, min, sec)
        } else {
            if (hour > 0) {
                String.format("%02d:%02d:%02d", hour, min, sec)
            } else {
                String.format("%02d:%02d", min, sec)
            }
        }
    }

    //申请支付验证
    fun getPayInfo(orderNo: String, payMethod: Int, couponIdList: List<Int>?) {
        // The loading text is shown while the request runs, and no LiveData changes when the
        // response has no data.
        launch {
            val data = payApi.getPayInfo(PayReq(orderNo, payMethod, couponIdList))
                .respCheck().data
            data?.run {
                this.payChannel = payMethod
                payInfo.value = this
            }
        }.showLoading("支付验证中\n请稍等...").start()
    }
}
