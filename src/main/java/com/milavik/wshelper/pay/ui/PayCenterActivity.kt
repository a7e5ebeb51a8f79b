/*
 * Runs the checkout screen for one order: it reads the order number from the intent, asks
 * PayViewModel to load the order, then fills in the amount, the available channels and a
 * countdown. Submitting requests channel-specific pay parameters, hands them to the Alipay or
 * WeChat SDK through PayUtil, and on a non-cancel result asks the view model for the server-side
 * status. The payStatus observer then refreshes order lists over BusUtils, may open a follow-up
 * route, and closes the screen. Leaving early, by toolbar or system back, goes through a confirm
 * dialog whose exit path depends on the "back" extra and the router from the loaded order.
 */
package com.milavik.wshelper.pay.ui

import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.syvora.bus.BusUtils
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.config.ErrorHandlerKt.getToastErrorHandler
import com.evvitec.foundation.ext.autoDispose
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResString
import com.evvitec.foundation.manager.entity.PayResult
import com.evvitec.foundation.util.PayUtil
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.CommonDialog
import com.evvitec.helper53.widget.dialog.CommonV2Dialog
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.wshelper.router.AppRouter
import com.milavik.wshelper.pay.R
import com.milavik.wshelper.pay.databinding.PayActivityPayCenterBinding
import com.milavik.wshelper.user.order.entity.OrderStatus
import com.milavik.wshelper.pay.entity.PayChannel
import com.milavik.wshelper.pay.entity.PayInfoResp
import com.milavik.wshelper.user.entity.response.PayStatus
import com.milavik.wshelper.pay.vm.PayViewModel
import router.Route

@Route(path = "/order_pay")
class PayCenterActivity :
    BaseAppActivity<PayViewModel, PayActivityPayCenterBinding>(PayActivityPayCenterBinding::inflate) {
    //订单编号
    private var orderNo: String = ""

    //放弃支付后跳转路由
    private var backRouter: String = ""

    /**
     * Set to "" in initPage when the extra is missing; the value "1" makes abandoning payment just
     * finish without opening backRouter.
     */
    private var back: String? = null


    /**
     * Built on first use, so backRouter holds whatever the order observer last set; before the
     * order loads it is still "".
     */
    private val backDialog by lazy {
        CommonV2Dialog(this)
            .setDialogTitle("确认要放弃支付吗")
            .setMessage("现在购买可获得专属资料!", 1)
            .setNegativeButton(
                "忍痛放弃",
                function = {
                    UnifyEventTracer.traceBtnClick(
                        type = "确认要放弃支付吗",
                        operateWay = "点击",
                        pageName = "确认订单",
                        clickPosition = "放弃支付"
                    )
                    if (back != "1") {
                        AppRouter.open(this@PayCenterActivity, backRouter, flag = Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    finish()
                })
            .setPositiveButton(
                "继续支付",
                function = {
                    UnifyEventTracer.traceBtnClick(
                        type = "确认要放弃支付吗",
                        operateWay = "点击",
                        pageName = "确认订单",
                        clickPosition = "继续支付"
                    )
                })
    }

    override val mViewModel: PayViewModel by viewModels()

    override fun initPage() {
        StatusBarUtil.setStatusBarLightMode(this, true)
        orderNo = intent.getStringExtra("orderNo") ?: ""
        back = intent.getStringExtra("back") ?: ""
        // The screen cannot work without an order number, so a missing or empty "orderNo" extra
        // throws here and the activity must always be started with it.
        if (orderNo.isEmpty()) throw IllegalArgumentException("订单编号为空")
        binding.btnSubmit.throttleClick {
            // -1 means no channel is selected yet, so nothing is requested until the user picks
            // one.
            if (binding.payChannelView.getSelectedChannelId() == -1) {
                showToast("请选择支付方式")
                return@throttleClick
            }
            mViewModel.getPayInfo(orderNo, binding.payChannelView.getSelectedChannelId(), null)
        }
        binding.toolbar.setBackClickListener {
            backDialog.show()
        }
        // Loads the order; its result arrives through the order observer, which fills backRouter
        // and the rest of the page.
        mViewModel.enterPayCenter(orderNo)

        // Enabled from the start, so every system back press shows the abandon dialog instead of
        // closing the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backDialog.show()
            }
        })
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(this, mViewModel.order) { payCenter ->
            backRouter = payCenter.router
            binding.actvAmount.text = "¥${payCenter.actualPrice}"
            binding.payChannelView.setSupportChannel(payCenter.paymentMethodVOList)
            // The countdown starts only once the order is known, because the remaining seconds
            // come from the server response.
            mViewModel.startPayCountDown(payCenter.waitingPayRemainTimeSecond, orderNo)
        }
        observe(this, mViewModel.countDownText) { time ->
            binding.actvPayTips.visibility = View.VISIBLE
            val spannable = SpannableStringBuilder()
            // Kotlin evaluates arguments left to right, so start is read before the append and end
            // after it. With an empty builder, the 7-character label spans 0 to 7; a time of
            // "14:59" then spans 7 to 12 in the second color.
            spannable.setSpan(
                ForegroundColorSpan(0xFFA3A5A8.toInt()),
                spannable.length,
                spannable.append("支付剩余时间 ").length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(0xFFFF5253.toInt()),
                spannable.length,
                spannable.append(time).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.actvPayTips.text = SpannedString(spannable)
        }
        observe(this, mViewModel.payStatus) {
            when (it.status) {
                // Both paid cases post refreshes for the ALL, PAYED and WAIT_PAY lists and a
                // success event; they differ only in which text is shown as the toast.
                PayStatus.BUSINESS_SUC.code -> {
                    BusUtils.postWithArg("REFRESH_ORDER_LIST", OrderStatus.ALL.code)
                    BusUtils.postWithArg("REFRESH_ORDER_LIST", OrderStatus.PAYED.code)
                    BusUtils.postWithArg("REFRESH_ORDER_LIST", OrderStatus.WAIT_PAY.code)
                    BusUtils.post("order_pay_success")
                    it.successToast?.let { it1 -> showToast(it1) }
                    it.successUrl?.let { it1 -> AppRouter.open(this, it1) }
                    finish()
                }
                PayStatus.PAYED.code -> {
                    BusUtils.postWithArg("REFRESH_ORDER_LIST", OrderStatus.ALL.code)
                    BusUtils.postWithArg("REFRESH_ORDER_LIST", OrderStatus.PAYED.code)
                    BusUtils.postWithArg("REFRESH_ORDER_LIST", OrderStatus.WAIT_PAY.code)
                    BusUtils.post("order_pay_success")
                    showToast(it.businessStatusErrorStr)
                    it.successUrl?.let { it1 -> AppRouter.open(this, it1) }
                    finish()
                }
                // Still unpaid and every other status are handled the same way: show errMsg and
                // close.
                PayStatus.WAIT_PAY.code -> {
                    showToast(it.errMsg)
                    finish()
                }
                else -> {
                    showToast(it.errMsg)
                    finish()
                }
            }
        }
        observe(this, mViewModel.payInfo) { payInfo ->
            requestPay(payInfo!!)
        }
        observe(this, mViewModel.onCountDown) {
            // Shown when the countdown runs out. It cannot be cancelled or dismissed by tapping
            // outside, so its single button is the only way out, and it closes the screen.
            CommonDialog(this)
                .setMessage("订单失效")
                .singleButton()
                .setNegativeButton("知道了") {
                    finish()
                }.apply {
                    setFinishOnTouchOutside(false)
                    setCancelable(false)
                }.show()
        }
    }

    private fun requestPay(payInfo: PayInfoResp) {
        // Any other channel gives null, so nothing is subscribed and no payment starts.
        when (payInfo.payChannel) {
            PayChannel.ALI_PAY -> PayUtil.payByAliPay(this, payInfo.getAliPayParams() ?: "")
            PayChannel.WE_CHAT -> PayUtil.payByWX(appId = payInfo.getWxPayParams().appid, orderInfo = payInfo.getWxPayParams())
            else -> null
        }?.subscribe({
            // SDK errors go to the toast error handler instead, and the subscription is disposed
            // with mDisposableManager.
            handlePayResult(it)
        }, { throwable -> getToastErrorHandler()(throwable) })?.autoDispose(mDisposableManager)
    }


    /**
     * Only not-installed and cancel are settled on the device. Every other SDK result asks the
     * server for the order's status, and the outcome comes back through the payStatus observer.
     */
    private fun handlePayResult(it: PayResult) {
        when (it) {
            is PayResult.NotInstall -> showToast(it.message ?: "")
            is PayResult.Cancel -> showToast(R.string.pay_canceled.toResString())
            else -> mViewModel.queryPayStatus(orderNo, true)
        }
    }
}
