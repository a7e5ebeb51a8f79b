/*
 * Builds the service center screen from one response object that the shared MineViewModel
 * delivers. initPage asks for the data. The observer in subscribeLiveData then passes each section
 * of the response (help, customer, feedback, hotline, resFeedback) to its own method, which shows
 * or hides that block and sets its click target. The unread-message badge is refreshed separately
 * on every onResume through the KefuService that AppRouter returns. Each section method sets its
 * listeners, texts and adapter again on every call, so a repeated delivery redraws the block in
 * place.
 */
package com.milavik.wshelper.user.mine.servicecenter

import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.GridDecoration
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.CommonPhoneNumberDialog
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.insertPagePrefix
import com.evvitec.wshelper.router.service.KefuService
import com.milavik.wshelper.user.databinding.MineServiceCenterActivityBinding
import com.milavik.wshelper.user.entity.ServiceCentreCustomerRespVO
import com.milavik.wshelper.user.entity.ServiceCentreFeedbackRespVO
import com.milavik.wshelper.user.entity.ServiceCentreHelpRespVO
import com.milavik.wshelper.user.entity.ServiceCentreHotlineRespVO
import com.milavik.wshelper.user.mine.MineViewModel
import router.Route

/**
 * 描述：服务中心
 */
@Route(path = "/service_center")
class MineServiceCenterActivity : BaseAppActivity<MineViewModel, MineServiceCenterActivityBinding>(
    MineServiceCenterActivityBinding::inflate
) {
    /**
     * The view model comes from viewModels(), so it is scoped to this activity and survives
     * configuration changes.
     */
    override val mViewModel: MineViewModel by viewModels()

    /**
     * 在线客服
     */
    private val keFuService: KefuService =
        AppRouter.getService(KefuService::class.java, "/wsKefuService")

    /**
     * 检测在线客服view的显示隐藏
     */
    private fun checkCustomerView(vo: ServiceCentreCustomerRespVO?) {
        // Comparing isShow with true treats a null flag as false, so a missing flag hides the
        // block the same way a missing object does.
        if (vo != null && vo.isShow == true) {
            binding.onlineCustomerServiceLayout.visible()
            binding.onlineCustomerServiceLine.visible()
            // When the icon is null, load is skipped and the image view is left as it is.
            if (vo.icon != null) {
                binding.customerServiceIcon.load(vo.icon ?: "")
            }
            binding.customerServiceNameTv.text = vo.name
            binding.remarksTv.text = vo.remarks
            binding.onlineCustomerServiceLayout.onClick {
                // This block always opens the same path instead of reading a route from the
                // response.
                AppRouter.open(this@MineServiceCenterActivity, "/cs_service".insertPagePrefix())
            }
        } else {
            binding.onlineCustomerServiceLayout.gone()
            binding.onlineCustomerServiceLine.gone()
        }
    }

    /**
     * Only starts the request; the result arrives later through mineServiceCenterResponse, which
     * is observed in subscribeLiveData.
     */
    private fun checkData() {
        mViewModel.checkServiceCenter()
    }

    /**
     * 检测意见反馈的view 显示隐藏
     */
    private fun checkFeedbackView(vo: ServiceCentreFeedbackRespVO?) {
        if (vo != null && vo.isShow == true) {
            binding.opinionBackLayout.visible()
            binding.opinionBackLine.visible()
            if (vo.icon != null) {
                binding.opinionBackIcon.load(vo.icon ?: "")
            }
            binding.opinionBackNameTv.text = vo.name
            binding.opinionBackLayout.onClick {
                // With a null router the click is consumed and does nothing.
                if (vo.router != null) {
                    AppRouter.open(this@MineServiceCenterActivity, vo.router ?: "")
                }
            }
            keFuService.getUnreadMessageCount()
        } else {
            binding.opinionBackLayout.gone()
            binding.opinionBackLine.gone()
        }
    }


    /**
     * 检测帮助中心的view的显示隐藏
     */
    private fun checkHelperCenterView(vo: ServiceCentreHelpRespVO?) {
        if (vo != null && vo.isShow == true) {
            binding.helperCenterLayout.visible()
            if (vo.icon != null) {
                binding.helperIcon.load(vo.icon ?: "")
            }
            binding.helperNameTv.text = vo.name
            binding.helperClickLayout.onClick {
                if (vo.moreHelpRouter != null) {
                    AppRouter.open(this@MineServiceCenterActivity, vo.moreHelpRouter ?: "")
                }
            }
            // A new adapter is built on every call, so earlier help types are not kept, and a null
            // helpTypes list leaves the grid empty.
            val typeAdapter = HelpTypeAdapter()
            typeAdapter.data.clear()
            if (vo.helpTypes != null) {
                typeAdapter.data.addAll(vo.helpTypes ?: mutableListOf())
            }
            // Help types are laid out in two columns.
            binding.helperRecycler.layoutManager = GridLayoutManager(this@MineServiceCenterActivity, 2)
            binding.helperRecycler.adapter = typeAdapter
            // Without this check, each new delivery would add another GridDecoration, and the
            // spacing would grow every time.
            if (binding.helperRecycler.itemDecorationCount == 0) {
                binding.helperRecycler.addItemDecoration(
                    GridDecoration(this@MineServiceCenterActivity, -1, 6.dp(), 6.dp())
                )
            }
        } else {
            binding.helperCenterLayout.gone()
        }
    }

    /**
     * 检测热线电话的view显示隐藏
     */
    private fun checkHotLineView(vo: ServiceCentreHotlineRespVO?) {
        if (vo != null && vo.isShow == true) {
            binding.tellLineLayout.visible()
            if (vo.icon != null) {
                binding.tellLineIcon.load(vo.icon ?: "")
            }
            binding.tellLineNameTv.text = vo.name
            binding.tellLineRemarksTv.text = vo.remarks
            binding.tellLineLayout.onClick {
                // Only an 11-character number is grouped 3-4-4 with two tabs between groups, so
                // 13812345678 is shown as 138, 1234 and 5678. Any other length is shown unchanged,
                // and a null phone is shown as an empty string.
                val phoneNumber = if (vo.phone != null && vo.phone?.length == 11) {
                    val buffer = StringBuffer()
                    buffer.append(vo.phone?.substring(0, 3))
                    buffer.append("\t\t")
                    buffer.append(vo.phone?.substring(3, 7))
                    buffer.append("\t\t")
                    buffer.append(vo.phone?.substring(7, 11))
                    buffer.toString()
                } else {
                    vo.phone ?: ""
                }
                CommonPhoneNumberDialog(this)
                    .setTitleTxt("是否确认呼叫")
                    .setPhoneNumber(phoneNumber)
                    .setNegativeButton("取消") { }
                    .setPositiveButton {
                        // ACTION_DIAL only opens the dialer with the number filled in. It does not
                        // place the call, so no call permission is needed.
                        val intent = Intent(Intent.ACTION_DIAL)
                        // The URI is built from the raw vo.phone, not from the tab-separated
                        // display text.
                        val data = Uri.parse("tel:${vo.phone}")
                        intent.setData(data)
                        startActivity(intent)
                    }
                    .show()
            }
        } else {
            binding.tellLineLayout.gone()
        }
    }


    /**
     * 未读消息个数
     */
    private fun checkMessage() {
        // Any count of zero or less hides the badge. A positive count is shown as a plain number
        // with no upper limit.
        val count = keFuService.getUnreadMessageCount()
        if (count > 0) {
            binding.messageView.text = "${count}"
            binding.messageView.visible()
        } else {
            binding.messageView.gone()
        }
    }

    /**
     * 检测反馈失败的view显示隐藏
     */
    private fun checkResPostErrorProgress(vo: ServiceCentreFeedbackRespVO?) {
        // Unlike checkFeedbackView, a null icon still calls load with an empty string, and the
        // click always calls open, with an empty string when router is null.
        if (vo != null && vo.isShow == true) {
            binding.lineResPostError.visible()
            binding.opinionResPostProgress.visible()
            binding.opinionResErrorImg.load(vo.icon ?: "")
            binding.opinionResErrorTv.text = vo.name ?: ""
            binding.opinionResPostProgress.onClick {
                val router = vo.router ?: ""
                AppRouter.open(this@MineServiceCenterActivity, router)
            }
        } else {
            binding.lineResPostError.gone()
            binding.opinionResPostProgress.gone()
        }
    }


    /**
     * Applies the status bar style, starts the fetch and wires the report entry. The section views
     * stay as inflated until the response arrives.
     */
    override fun initPage() {
        StatusBarUtil.setStatusBarStyle(this, true)
        checkData()
        binding.reportContainer.onClick {
            AppRouter.openPath(this, "/page_report_violation")
        }
    }


    /**
     * Runs on every return to the screen, so the badge is re-read after messages were viewed
     * elsewhere.
     */
    override fun onResume() {
        super.onResume()
        checkMessage()
    }


    /**
     * Each emission redraws all five sections in a fixed order. A null section hides its block,
     * because every check method handles a null argument.
     */
    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // 客服中心
        observe(mViewModel.mineServiceCenterResponse) {
            // 检测帮助中心的view显示隐藏
            checkHelperCenterView(it.help)
            // 检测在线客服view的显示隐藏
            checkCustomerView(it.customer)
            // 检测意见反馈的view 显示隐藏
            checkFeedbackView(it.feedback)
            // 检测热线电话的view显示隐藏
            checkHotLineView(it.hotline)
            // 检测反馈失败的view显示隐藏
            checkResPostErrorProgress(it.resFeedback)
        }
    }


}
