/*
 * Shows one order's detail screen. initPage reads the order id from the launching intent, sets up
 * the order-number copy button and the goods list, and asks OrderDetailVm to load the order. Each
 * emission of the view model's order LiveData redraws the whole screen: status icon and tip,
 * recharge or shipping block, prices and times, then per-status button and row visibility, then a
 * few overrides that must run after that step. Button handlers either call the view model (cancel,
 * confirm receipt, remind shipment) or open router paths carried in the response. The result
 * observers show toasts, and after a successful confirm or cancel they reload the order, so the
 * same render path runs again.
 */
package com.milavik.wshelper.user.ui.orderdetail

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import com.syvora.util.StatusBarUtil
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.ext.isTextViewMultiLine
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.util.copy
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.dialog.WsCancelOrderDialogInterface
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.wshelper.router.AppRouter
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.UserActivityOrderDetailBinding
import com.milavik.wshelper.user.order.dialog.CancelOrderDialog
import com.milavik.wshelper.user.order.dialog.PromptFillExpressDialog
import com.milavik.wshelper.user.order.entity.OrderStatus
import com.milavik.wshelper.user.order.entity.OrderType
import com.milavik.wshelper.user.order.entity.ShippingAddressInfo
import com.milavik.wshelper.user.order.entity.VirtualOrderDetailsRespVO
import com.milavik.wshelper.user.ui.adapter.CommodityListAdapter
import router.Route

/**
 * Registered under this router path, so other screens open it by path and pass the order id as the
 * "orderId" string extra.
 */
@Route(path = "/goods_order_detail")
class OrderDetailActivity :
    BaseAppActivity<OrderDetailVm, UserActivityOrderDetailBinding>(UserActivityOrderDetailBinding::inflate) {

    override val mViewModel: OrderDetailVm by viewModels()

    /**
     * Taken from the intent in initPage and used to reload, cancel and refund. Confirm receipt and
     * remind shipment use the orderNo from the response instead.
     */
    private var orderNo = ""

    /**
     * Built on first use with no locking. The item callback only reacts to study goods, which open
     * the study camp page; tapping any other item does nothing.
     */
    private val goodsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CommodityListAdapter(false) { item ->
            if (item.isStudyGoods()) {
                AppRouter.openPath(this, "/my_study_camp")
            }
        }
    }

    /**
     * The lint check is suppressed because the labels below are built by string concatenation
     * rather than from resources.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshAddressShow(
        shippingAddressInfo: ShippingAddressInfo?,
        rechargeOrderDetailsRespVO: VirtualOrderDetailsRespVO?,
        status: Int
    ) {
        // Recharge (virtual) orders show account and amount in place of address and shipping info.
        // If both objects are present, the shipping block below runs second and hides the recharge
        // container again.
        rechargeOrderDetailsRespVO?.let {
            gone(binding.addressContainer)
            gone(binding.expressInfoContainer)
            visible(binding.rechargeInfoContainer)
            binding.rechargeAccountTv.text = "充值账号:  ${rechargeOrderDetailsRespVO.rechargeAccount}"
            binding.rechargeAmountTv.text = "充值金额:  ${rechargeOrderDetailsRespVO.rechargeAmount}"
        }
        shippingAddressInfo?.let {
            gone(binding.rechargeInfoContainer)
            //物流信息
            when (status) {
                OrderStatus.NOT_ARRIVE.code, OrderStatus.COMPLETED.code, OrderStatus.AFTER_SALE.code, OrderStatus.REFUNDED.code -> {
                    // The shipping card is shown only when both courier name and number are
                    // non-empty. For example, a name with a null number gives noValid = true, so
                    // the card is GONE.
                    it.courierName.isNullOrEmpty().or(it.courierNum.isNullOrEmpty()).let { noValid ->
                        binding.expressInfoContainer.visibility = if (noValid) View.GONE else View.VISIBLE
                    }
                    binding.expressCompanyNameTv.text = it.courierName ?: ""
                    binding.expressNoTv.text = it.courierNum ?: ""
                    // The copy handler reads courierNum from the captured shippingAddressInfo, so
                    // it copies this emission's number. A null number copies an empty string.
                    binding.copyExpressNoButton.onClick {
                        copy(shippingAddressInfo.courierNum ?: "")
                        showToast("成功复制物流单号到粘贴板")
                    }
                    binding.logisticsButton.onClick {
                        AppRouter.open(this@OrderDetailActivity, shippingAddressInfo.queryExpressRouter ?: "")
                    }
                }
                else -> {
                    gone(binding.expressInfoContainer)
                }
            }
            //收货地址
            if (status == OrderStatus.REFUNDED.code) {
                // 全部退款成功
                gone(binding.addressContainer)
            } else {
                binding.receiverNameTv.text = "${it.consigneeName ?: ""}   ${it.consigneePhone ?: ""}"
                binding.addressTv.text = "${it.consigneeAddress ?: ""}"
            }
        }
    }

    /**
     * Holds the remark's expanded state across order refreshes. It is not reset when a new order
     * emission arrives.
     */
    private var remarkTextIsExpansionBtn = false

    /**
     * Sets the visibility of each action button and info row for one status. A branch changes only
     * the views it lists; any other view keeps its layout default or the value from an earlier
     * refresh. For example, refundButton shown for COMPLETED stays visible if a later refresh sees
     * a status that does not touch it.
     */
    private fun refreshOperateBtn(status: Int) {
        //待付款
        if (status == OrderStatus.WAIT_PAY.code) {
            visible(binding.cancelOrderBtn)
            visible(binding.payOrderBtn)
            gone(binding.buyAgainBtn)
            gone(binding.operateBtn)//操作
            gone(binding.remindSendBtn)//提醒发货
            gone(binding.sendContainer)
            gone(binding.payTimeContainer)
            gone(binding.payChannelContainer)
        }
        //待发货
        else if (status == OrderStatus.PAYED.code) {
            visible(binding.cancelOrderBtn)
            gone(binding.payOrderBtn)
            gone(binding.buyAgainBtn)
            gone(binding.operateBtn)//操作
            visible(binding.remindSendBtn)//提醒发货
            gone(binding.sendContainer)
            visible(binding.payChannelSplitView)
            visible(binding.payChannelContainer)
            visible(binding.payTimeContainer)
            visible(binding.payTimeSplitView)
        }
        //待收货
        else if (status == OrderStatus.NOT_ARRIVE.code) {
            gone(binding.cancelOrderBtn)
            gone(binding.payOrderBtn)
            visibleWithNonStudyGoods(binding.buyAgainBtn)
            visible(binding.operateBtn)//操作
            gone(binding.remindSendBtn)//提醒发货
            visible(binding.payChannelSplitView)
            visible(binding.payChannelContainer)
            visible(binding.payTimeContainer)
            visible(binding.payTimeSplitView)
            visible(binding.sendTimeSplitView)
            visible(binding.sendContainer)
        }
        //已完成
        else if (status == OrderStatus.COMPLETED.code) {
            gone(binding.cancelOrderBtn)
            gone(binding.payOrderBtn)
            visibleWithNonStudyGoods(binding.buyAgainBtn)
            gone(binding.operateBtn)
            gone(binding.remindSendBtn)//提醒发货
            gone(binding.operateBtn)//操作
            visible(binding.payChannelSplitView)
            visible(binding.payChannelContainer)
            visible(binding.payTimeContainer)
            visible(binding.payTimeSplitView)
            visible(binding.sendTimeSplitView)
            visible(binding.sendContainer)
            visible(binding.refundButton)
        }
        //已取消
        else if (status == OrderStatus.CANCELED.code) {
            gone(binding.cancelOrderBtn)
            gone(binding.payOrderBtn)
            visibleWithNonStudyGoods(binding.buyAgainBtn)
            gone(binding.operateBtn)
            gone(binding.remindSendBtn)//提醒发货
            gone(binding.sendContainer)
            gone(binding.payTimeContainer)
            gone(binding.payChannelContainer)
            visible(binding.cancelOrderSplitView)
            visible(binding.cancelOrderContainer)
            visible(binding.refundProgressSplitView)
            visible(binding.refundProgressContainer)
        }
        else if (status == OrderStatus.CANCELED.code) {
            gone(binding.cancelOrderBtn)
            gone(binding.payOrderBtn)
            visibleWithNonStudyGoods(binding.buyAgainBtn)
            gone(binding.operateBtn)
            gone(binding.remindSendBtn)//提醒发货
            gone(binding.sendContainer)
            gone(binding.payChannelSplitView)
            gone(binding.payChannelContainer)
            gone(binding.payTimeContainer)
            gone(binding.payTimeSplitView)
        }
        //运送中
        else if (status == OrderStatus.IN_SHIPMENT.code) {
            gone(binding.cancelOrderBtn)
            gone(binding.payOrderBtn)
            visibleWithNonStudyGoods(binding.buyAgainBtn)
            gone(binding.operateBtn)
            gone(binding.remindSendBtn)//提醒发货
            gone(binding.sendContainer)
            visible(binding.payChannelSplitView)
            visible(binding.payChannelContainer)
            visible(binding.payTimeContainer)
            visible(binding.payTimeSplitView)
        }
        //售后
        else if (status == OrderStatus.AFTER_SALE.code) {
            gone(binding.cancelOrderBtn)
            gone(binding.payOrderBtn)
            visibleWithNonStudyGoods(binding.buyAgainBtn)
            gone(binding.operateBtn)
            gone(binding.remindSendBtn)//提醒发货
            visible(binding.refundButton)
            visible(binding.refundDetailBtn)
            visible(binding.refundStateContainer)
        }
        // 全部退款成功
        else if (status == OrderStatus.REFUNDED.code) {
            gone(binding.cancelOrderBtn)
            gone(binding.payOrderBtn)
            visibleWithNonStudyGoods(binding.buyAgainBtn)
            gone(binding.operateBtn)
            gone(binding.remindSendBtn)//提醒发货
            gone(binding.refundButton)
            gone(binding.refundDetailBtn)
            gone(binding.refundStateContainer)
        }
    }

    /**
     * The first commodity decides the result. Study goods hide the view and all other goods show
     * it. If there is no order or no first commodity, the view is shown.
     */
    private fun visibleWithNonStudyGoods(view: View) {
        mViewModel.order.value?.commodityResps?.getOrNull(0)?.let {
            view.visibility = if (it.isStudyGoods()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } ?: kotlin.run {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * An empty or null tip hides the tip line. The icon is chosen by status. REFUNDED and any
     * unlisted code fall through to the unshipped icon.
     */
    private fun refreshOrderStatus(status: Int, orderStatusTips: String?) {
        if (orderStatusTips.isNullOrEmpty()) {
            gone(binding.realGoodsStatusRemindTv)
        } else {
            visible(binding.realGoodsStatusRemindTv)
            binding.realGoodsStatusRemindTv.text = orderStatusTips
        }
        binding.orderStatusIcon.setImageResource(
            when (status) {
                OrderStatus.WAIT_PAY.code -> R.mipmap.ic_order_status_unshipped

                OrderStatus.PAYED.code -> R.mipmap.icon_order_wait_send_goods

                OrderStatus.NOT_ARRIVE.code -> R.mipmap.ic_order_status_delivered

                OrderStatus.COMPLETED.code -> R.mipmap.ic_order_status_finished

                OrderStatus.CANCELED.code -> R.mipmap.icon_order_cancel_tip

                OrderStatus.IN_SHIPMENT.code -> R.mipmap.icon_order_status_shipment

                OrderStatus.AFTER_SALE.code -> R.mipmap.icon_order_after_sale

                else -> R.mipmap.ic_order_status_unshipped
            }
        )
    }

    /**
     * The status bar style is set first. A missing "orderId" extra becomes "" and is still sent to
     * getOrderDetail.
     */
    override fun initPage() {
        StatusBarUtil.setStatusBarStyle(this, true)
        val id = intent.getStringExtra("orderId") ?: ""
        orderNo = id
        binding.copyTv.background =
            createShape(toResColor(R.color.cor_f5f5, this@OrderDetailActivity), this@OrderDetailActivity.dpF(12))
        // Copies whatever is currently displayed in orderNumTv, which the order observer fills in
        // once the detail has loaded.
        binding.copyTv.throttleClick {
            copy(binding.orderNumTv.text.toString())
            showToast("成功复制订单号到粘贴板")
        }
        binding.goodsListRv.adapter = goodsAdapter
        mViewModel.getOrderDetail(id)
    }

    /**
     * Cancel reasons are loaded lazily. On the first tap the value is null, so only the fetch
     * runs. The orderCancelResult observer then calls this method again, and this time the dialog
     * opens with the loaded reasonList.
     */
    private fun showCancelDialog() {
        if (mViewModel.orderCancelResult.value == null) {
            mViewModel.getOrderCancelReason()
        } else {
            CancelOrderDialog(this).setCancelReason(mViewModel.orderCancelResult.value!!.reasonList)
                .setDialogInterface(object : WsCancelOrderDialogInterface {
                    override fun onConfirmClicked(selectReason: List<Long>) {
                        // Only the first selected reason id is sent with the cancel request.
                        mViewModel.cancelOrder(orderNo, selectReason[0])
                    }

                    override fun onCancelClicked() {

                    }
                }).show()
        }
    }

    /**
     * The order observer re-registers every click handler each time it runs. Each handler captures
     * that emission's orderDetailResp, so the routers and order numbers come from the most recent
     * detail.
     */
    override fun subscribeLiveData() {
        super.subscribeLiveData()

        observe(mViewModel.order) { orderDetailResp ->
            refreshOrderStatus(orderDetailResp.orderStatus, orderDetailResp.orderStatusTips)
            refreshAddressShow(
                orderDetailResp.materialOrderDetailsRespVO,
                orderDetailResp.virtualOrderDetailsRespVO,
                orderDetailResp.orderStatus
            )
            // The adapter receives the commodity list, and its click callback handles study goods.
            goodsAdapter.submitList(orderDetailResp.commodityResps)
            binding.yunfeiTv.text = orderDetailResp.freight

            // 设置价格，处理实物商品样式
            if (orderDetailResp.orderType == OrderType.REAL_GOODS.code) {
                // For real goods, the currency sign is drawn at 70% size and the amount in bold.
                // For example, "￥12.50" gets the size span on 0..1 and the bold span on 1..6.
                // Other order types show priceStr unchanged.
                val realPayStrBuilder = SpannableString("￥" + orderDetailResp.actualCashAmount)
                realPayStrBuilder.setSpan(RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                realPayStrBuilder.setSpan(StyleSpan(Typeface.BOLD), 1, realPayStrBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.realPayTv.text = realPayStrBuilder
            } else {
                binding.realPayTv.text = orderDetailResp.priceStr
            }

            binding.orderNumTv.text = orderDetailResp.orderNo
            binding.orderTimeTv.text = orderDetailResp.createTimeStr
            binding.orderPayChannelTv.text = orderDetailResp.payMethodStr
            binding.orderPayTimeTv.text = orderDetailResp.payTimeStr
            binding.sendTv.text = orderDetailResp.deliverTimeStr
            binding.cancelOrderReason.text = orderDetailResp.cancelMsg
            binding.realGoodsStatusTv.text = orderDetailResp.orderStatusStr
            binding.orderRefundStatusTv.text = orderDetailResp.refundGoodsStatusMsg
            // An empty remark is replaced by the placeholder text so the row is never blank.
            binding.orderExtraTv.text = orderDetailResp.remark.ifEmpty { "无" }
            // If the remark needs more than one line, it is collapsed to a single line and the
            // expand button is shown. The toggle below switches between 1 and 3 lines.
            val ifMultiLine = binding.orderExtraTv.isTextViewMultiLine()
            binding.remarkExpansionBtn.setVisible(ifMultiLine)
            if (ifMultiLine) {
                binding.orderExtraTv.maxLines = 1
            }
            // Runs before the overrides below; those lines depend on this order to correct the
            // per-status visibility.
            refreshOperateBtn(orderDetailResp.orderStatus)

            // 售后信息
            binding.refundProgressSplitView.setVisible(orderDetailResp.refundState == 1)
            // A refundState of 1 shows the refund-progress row and any other value hides it. This
            // overrides the CANCELED branch, which always made the row visible.
            binding.refundProgressContainer.setVisible(orderDetailResp.refundState == 1)
            // 已取消且有售后进度，或已全部退款，则展示支付信息
            if ((orderDetailResp.orderStatus == OrderStatus.CANCELED.code && orderDetailResp.refundState == 1) || orderDetailResp.orderStatus == OrderStatus.REFUNDED.code) {
                // Placed after refreshOperateBtn because the CANCELED branch hides the payment
                // rows; this brings them back when a refund is in progress.
                visible(binding.payChannelSplitView)
                visible(binding.payChannelContainer)
                visible(binding.payTimeContainer)
                visible(binding.payTimeSplitView)
            }
            // 实物商品待发货且 buyType 不为 3 时隐藏【取消订单】
            if (orderDetailResp.orderStatus == OrderStatus.PAYED.code && orderDetailResp.orderType == OrderType.REAL_GOODS.code && orderDetailResp.commodityResps[0].buyType != 3) {
                // Overrides the PAYED branch, which shows the cancel button. Real goods still
                // awaiting shipment keep the button only when the first commodity's buyType is 3.
                gone(binding.cancelOrderBtn)
            }

            // 取消订单
            binding.cancelOrderBtn.throttleClick {
                showCancelDialog()
            }
            // 立即支付
            binding.payOrderBtn.throttleClick {
                AppRouter.open(this, orderDetailResp.immediatePaymentRouter ?: "")
                // The detail screen closes after the payment page is opened, so it is not left on
                // the back stack.
                finish()
            }
            // 再次购买
            binding.buyAgainBtn.throttleClick {
                AppRouter.open(this, orderDetailResp.purchaseAgainRouter ?: "")
            }
            // 查看售后进度
            binding.refundProgressTv.throttleClick {
                AppRouter.open(this, orderDetailResp.refundProgressRouter ?: "")
            }
            // 备注展开/收起
            binding.remarkExpansionBtn.throttleClick {
                remarkTextIsExpansionBtn = !remarkTextIsExpansionBtn
                binding.remarkExpansionBtn.setImageResource(if (remarkTextIsExpansionBtn) R.mipmap.icon_text_shrink else R.mipmap.icon_text_expansion)
                // The icon and the line limit follow the toggled flag: 3 lines when expanded, 1
                // when collapsed.
                binding.orderExtraTv.maxLines = if (remarkTextIsExpansionBtn) 3 else 1
            }
            // 确认收货
            binding.operateBtn.throttleClick {
                DialogHelper.showCommonDialog(
                    this, "是否确认收货?", "确认", "取消",
                    object : WsDialogInterface {
                        override fun onConfirmClicked() {
                            // The order number comes from the response. A true result makes the
                            // confirmGoodsArriveResult observer reload the detail.
                            mViewModel.confirmGoodsArrive(orderDetailResp.orderNo)
                        }

                        override fun onCancelClicked() {

                        }
                    })
            }
            // 提醒发货
            binding.remindSendBtn.throttleClick {
                mViewModel.remindSendGoods(orderDetailResp.orderNo)
            }
            // 在线客服
            binding.onlineServerTv.throttleClick {
                // The first commodity decides the support channel. Study goods open the WeChat
                // customer-service chat, while other orders open the response's router.
                val item = mViewModel.order.value?.commodityResps?.getOrNull(0)
                if (item != null && item.isStudyGoods()) {
                    val iwxApi = WXAPIFactory.createWXAPI(this@OrderDetailActivity, "YOUR_WECHAT_APP_ID", false)
                    iwxApi.registerApp("YOUR_WECHAT_APP_ID")
                    // The chat request is sent only if the installed WeChat reports API support at
                    // least this level. The click is traced either way.
                    if (iwxApi.wxAppSupportAPI >= 671090490) {
                        val req = WXOpenCustomerServiceChat.Req().apply {
                            corpId = "YOUR_CORP_ID"
                            url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                        }
                        iwxApi.sendReq(req)
                    }
                    UnifyEventTracer.traceBtnClick("客服", "点击", "订单详情")
                } else {
                    AppRouter.open(this, orderDetailResp.router)
                }
            }
            // 申请退款
            binding.refundButton.throttleClick {
                // The refund dialog is a fragment shown through the support fragment manager and
                // is keyed by the order number from the intent.
                val refundDialog: BaseDialogFragment<*, *> = RefundOrderDialog.newInstance(orderNo)
                refundDialog.show(supportFragmentManager, "RefundOrderDialog")
            }
            // 查看售后详情
            binding.refundDetailBtn.throttleClick {
                AppRouter.open(this, orderDetailResp.refundGoodsRouter)
            }

            // 是否可退款
            binding.refundButton.isClickable = orderDetailResp.canRefundGoods == 1
            if (orderDetailResp.canRefundGoods == 0) {
                binding.refundButton.alpha = 0.4f
            }

            // 填写物流弹框
            if (orderDetailResp.canSubmitDelivery == 1) {
                // Shown on every emission where canSubmitDelivery is 1, including the reloads
                // after confirm or cancel. Confirming opens the refund-goods router.
                PromptFillExpressDialog(this)
                    .setMessage(orderDetailResp.submitDeliveryPopTips ?: "")
                    .setDialogInterface(object : WsDialogInterface {
                        override fun onConfirmClicked() {
                            AppRouter.open(this@OrderDetailActivity, orderDetailResp.refundGoodsRouter)
                        }

                        override fun onCancelClicked() {

                        }
                    })
                    .show()
            }
        }
        // Only a true result triggers a reload, which runs the whole order observer again.
        observe(mViewModel.confirmGoodsArriveResult) {
            if (it) {
                mViewModel.getOrderDetail(orderNo)
            }
        }
        observe(mViewModel.remindSendGoodsResult) {
            if (it) {
                showToast("提醒发货成功!")
            }
        }
        // Each new cancel-reason result calls showCancelDialog again. Because the value is now
        // set, the dialog opens instead of fetching again.
        observe(mViewModel.orderCancelResult) {
            showCancelDialog()
        }
        observe(mViewModel.cancelOrderResult) {
            // On success, the order is reloaded so the status and buttons reflect the
            // cancellation; on failure, only a toast is shown.
            if (it.result) {
                showToast("取消成功!")
                mViewModel.getOrderDetail(orderNo)
            } else {
                showToast("订单取消失败!")
            }
        }
    }
}
