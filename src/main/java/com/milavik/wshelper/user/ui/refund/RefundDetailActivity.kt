/*
 * Shows the detail of one goods-return request and lets the user cancel it or submit the return
 * shipment's tracking details. initPage reads the refund id, builds three lists (progress
 * timeline, returned goods, application photos), wires the buttons, then asks the view model for
 * the detail. subscribeLiveData fills every field and list from refundDetailResp, and enables or
 * disables the action buttons. A successful cancel or shipment submission requests the detail
 * again, so the screen redraws through the same observer.
 */
package com.milavik.wshelper.user.ui.refund

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.textViewMultiLine
import com.evvitec.foundation.ext.isTextViewMultiLine
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.showFailToast
import com.evvitec.foundation.util.showSuccessToast
import com.evvitec.foundation.util.showToast
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.foundation.widget.RadiusImageView
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.UserActivityGoodsRefundBinding
import com.milavik.wshelper.user.order.entity.RefundGoodsItem
import com.milavik.wshelper.user.order.entity.RefundProcess
import com.milavik.helper53.common.R as CommonR
import router.Route

/**
 *描述：退货详情
 */
@Route(path = "/goods_refund_detail")
class RefundDetailActivity :
    BaseAppActivity<RefundRetailVM, UserActivityGoodsRefundBinding>(UserActivityGoodsRefundBinding::inflate) {

    /**
     * Taken from the "refundId" intent extra, or an empty string if it is absent; every view-model
     * call on this screen uses it.
     */
    lateinit var refundId: String
    /**
     * True while the problem description is expanded to its full line count; false while it is
     * collapsed to one line.
     */
    private var prombleDescIsExpansionBtn: Boolean = false
    /**
     * matches() needs the whole string to be one or more ASCII letters or digits: "SF123456"
     * passes, while "SF-123", "SF 123" or an empty entry fails.
     */
    val pattern = Regex("[a-zA-Z0-9]+")

    override val mViewModel: RefundRetailVM by viewModels()

    private lateinit var refundProgressAdapter: LiteAdapter<RefundProcess>

    private lateinit var refundGoodsAdapter: LiteAdapter<RefundGoodsItem>

    private lateinit var refundApplyPicAdapter: LiteAdapter<String>

    private fun initRefundDetailView() {
        refundProgressAdapter = this.buildAdapterEx<RefundProcess> {

            // Row 0 is drawn as the highlighted step: 16sp text, the red dot drawable and the m8
            // dot size. Every other row gets 14sp text, the gray dot and m6.
            register(CommonR.layout.item_order_refund) { holder, item, position ->
                holder.findById<TextView>(CommonR.id.timeTv)?.run {
                    text = item.processTimeStr.toString()
                }
                holder.findById<TextView>(CommonR.id.stateTv)?.run {
                    text = item.processMsg
                    setTextColor(this@RefundDetailActivity.resources.getColor(CommonR.color.gray3))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, if (position == 0) 16f else 14f)
                }
                holder.findById<View>(CommonR.id.view)?.run {
                    setBackground(
                        this@RefundDetailActivity.resources.getDrawable(
                            if (position == 0) CommonR.drawable.xml_red_hot else CommonR.drawable.xml_gray_hot
                        )
                    )
                    // layoutParams can be null, hence the safe calls; assigning them back makes
                    // the dot's new size take effect on a recycled view.
                    val params = layoutParams
                    val size =
                        this@RefundDetailActivity.resources.getDimension(if (position == 0) CommonR.dimen.m8 else CommonR.dimen.m6).toInt()
                    params?.width = size
                    params?.height = size
                    setLayoutParams(params)
                }
                // The connecting line is hidden on the last row only, so a single-step timeline
                // shows a highlighted dot with no line under it.
                holder.setVisibility(
                    CommonR.id.downUnderline,
                    if (position == dataSet.size - 1) View.GONE else View.VISIBLE
                )
            }
        }
        binding.refundProgressDetailRv.layoutManager = LinearLayoutManager(this)
        binding.refundProgressDetailRv.adapter = refundProgressAdapter
    }

    private fun initRefundGoodsView() {
        refundGoodsAdapter = this.buildAdapterEx<RefundGoodsItem> {
            register(R.layout.item_refund_goods) { holder, item, _ ->
                holder.doAction<RadiusImageView>(R.id.goodsCoverImg) {
                    it.load(item.pic)
                }
                holder.setText(R.id.goodsNameTv, item.goodsName)
                // Price and count are shown exactly as the item holds them, after the labels for
                // unit price and requested quantity.
                holder.setText(R.id.unitPriceTv, "单价:${item.price}")
                holder.setText(R.id.applyCntTv, "申请数量:${item.count}")
            }
        }
        binding.goodsListRv.layoutManager = LinearLayoutManager(this)
        binding.goodsListRv.adapter = refundGoodsAdapter
    }

    /**
     * Items are image URLs or paths given to load(), laid out in one horizontal row with a 10dp
     * white divider.
     */
    private fun initApplyPicView() {
        refundApplyPicAdapter = buildAdapterEx {
            register(R.layout.item_apply_refund_image) { holder, item, _ ->
                holder.doAction<RadiusImageView>(R.id.picImg) {
                    it.load(item)
                }
            }
        }
        binding.applyPicRv.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.applyPicRv.addItemDecoration(
            RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL,
                dp(10).toInt(), toResColor(R.color.white, this)
            )
        )
        binding.applyPicRv.adapter = refundApplyPicAdapter
    }

    /**
     * The adapters are created here, before any detail arrives, because the refundDetailResp
     * observer uses these lateinit fields.
     */
    private fun initView() {
        initRefundDetailView()
        initRefundGoodsView()
        initApplyPicView()

        StatusBarUtil.transparentStatusBar(this)
        StatusBarUtil.setStatusBarLightMode(this, true)
        binding.apply {
            // 把状态栏空出来
            vStatusBarHolder.apply {
                // The status bar is made transparent, so this placeholder view takes its height to
                // keep the content below it.
                layoutParams = layoutParams.also {
                    it.height = StatusBarUtil.getStatusBarHeight()
                }
            }

            // The user must confirm before cancelRefund is called; pressing cancel in the dialog
            // does nothing. The outcome comes back through cancelRefundResp.
            cancelRefundBtn.throttleClick {
                DialogHelper.showCommonDialog(
                    this@RefundDetailActivity,
                    "确认取消退货申请",
                    "确认",
                    "取消",
                    object : WsDialogInterface {
                        override fun onConfirmClicked() {
                            mViewModel.cancelRefund(refundId)
                        }

                        override fun onCancelClicked() {}
                    }
                )
            }

            submitExpressBtn.throttleClick {
                FillExpressDialog(this@RefundDetailActivity).setDialogInterface(object :
                    IFillOrderExpress {
                    override fun onConfirmClicked(expressNum: String, expressCompany: String) {
                        // Submission is refused with a toast if the number contains anything other
                        // than letters or digits. The company string is passed on unchecked.
                        val match = pattern.matches(expressNum)
                        if (!match) {
                            showToast("快递单号有无效字符，请重新输入")
                            return
                        }
                        mViewModel.submitDeliveryInfo(expressCompany, refundId, expressNum)
                    }

                    override fun onCancelClicked() {
                    }

                }).show()
            }

            // Expanding sets maxLines to the count from textViewMultiLine(); collapsing sets it
            // back to 1. The arrow icon changes to match the state.
            problemDescExpansionBtn.throttleClick {
                prombleDescIsExpansionBtn = !prombleDescIsExpansionBtn
                problemDescExpansionBtn.setImageResource(
                    if (prombleDescIsExpansionBtn) R.mipmap.icon_text_shrink else R.mipmap.icon_text_expansion
                )
                problemDescTv.maxLines =
                    if (prombleDescIsExpansionBtn) problemDescTv.textViewMultiLine() else 1
            }
        }
    }

    override fun initPage() {
        refundId = intent.getStringExtra("refundId") ?: ""
        initView()

        // The result arrives through refundDetailResp; nothing on the page is filled until then.
        mViewModel.refundDetail(refundId)
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.refundDetailResp) {
            binding.apply {
                applyDateTv.text = it.applyTimeStr
                refundReasonTv.text = it.reason
                problemDescTv.text = it.problemDescription
                applyFeedbackTv.text = it.feedback
                refundAddressTv.text = it.address
                refundContactPhoneTv.text = it.contactInfo
                expressNumTv.text = it.trackingNumber
                expressCompanyNameTv.text = it.expressCompany
                // This check runs after the new text is set. The toggle button is shown only when
                // the description takes more than one line, and in that case the text starts
                // collapsed.
                val multiLine = problemDescTv.isTextViewMultiLine()
                problemDescExpansionBtn.setVisible(multiLine)
                if (multiLine) {
                    problemDescTv.maxLines = 1
                }

                // Each refresh, including the one after a cancel or a submission, replaces all
                // three lists with clear and addAll rather than appending to them.
                refundProgressAdapter.clear()
                refundProgressAdapter.addAll(it.refundProcessList)

                refundGoodsAdapter.clear()
                refundGoodsAdapter.addAll(it.goodsList)

                refundApplyPicAdapter.clear()
                refundApplyPicAdapter.addAll(it.imgList)

                // Only a value of exactly 1 enables submission. Any other value dims the button to
                // 40% opacity and makes it unclickable.
                submitExpressBtn.apply {
                    this.alpha = if (it.canSubmitDelivery == 1) 1f else 0.4f
                    this.isClickable = it.canSubmitDelivery == 1
                }
                // The cancel button is switched with isEnabled instead of alpha and clickability,
                // again only when the flag equals 1.
                cancelRefundBtn.isEnabled = it.canCancelRefundGoods == 1
            }

        }

        // On success the detail is fetched again, so the timeline and button states show the
        // cancelled request. On failure only a toast is shown.
        observe(mViewModel.cancelRefundResp) {
            if (it.result) {
                showSuccessToast("取消成功")
                mViewModel.refundDetail(refundId)
            } else {
                showFailToast("取消失败")
            }
        }

        // Mirrors the cancel handler: a successful shipment submission reloads the detail, and a
        // failed one shows a toast.
        observe(mViewModel.submitDeliveryInfoResp) {
            if (it.result) {
                showSuccessToast("提交成功")
                mViewModel.refundDetail(refundId)
            } else {
                showFailToast("提交失败")
            }
        }
    }

}
