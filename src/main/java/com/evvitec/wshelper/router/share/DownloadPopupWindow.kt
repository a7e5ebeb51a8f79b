/*
 * A bottom dialog that offers ways to pass a resource on: WeChat, copying a link, QQ or email. In
 * SEND_AND_DOWNLOAD mode it also offers downloading to the phone. newInstance stores the texts and
 * trace key in arguments, and onViewCreated reads them back before it styles the views and wires
 * their clicks. Every option closes the dialog and most post bus events carrying the trace key.
 * Only copy and download call downloadClick, with true and false respectively. The window height
 * follows useForType.screenRatio.
 */
package com.evvitec.wshelper.router.share

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.syvora.bus.BusUtils
import com.syvora.util.AppExitHelper
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.toResString
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.manager.WXManager
import com.evvitec.foundation.util.copy
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.dialog.InputEmailAddressDialog
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.wshelper.router.R
import com.evvitec.wshelper.router.databinding.DDownloadPopupBinding

/**
 * Only the four texts and the trace key travel in arguments. useForType, downloadClick and
 * mViewModel are held by this instance alone, so a copy the system re-creates closes.
 */
class DownloadPopupWindow(
    private val useForType: UseForType,
    private val downloadClick: ((needDownload: Boolean) -> Unit)?,
    override val mViewModel: ShareVm
) : BaseDialogFragment<ShareVm, DDownloadPopupBinding>(DDownloadPopupBinding::inflate) {

    // Only the system re-creating it calls this: the use type, click and view model went with the
    // old page (no Bundle holds them).
    constructor() : this(UseForType.ONLY_SEND, null, ShareVm()) {
        // This body runs after the primary constructor, including the initializer `recreated =
        // false`, so the true value set here is the one that remains.
        recreated = true
    }

    private var recreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the dismiss variant that tolerates lost state, so closing during a restore does not
        // throw if state has already been saved.
        if (recreated) dismissAllowingStateLoss()
    }

    /**
     * These stay empty until initData copies them from arguments, and they are read only when a
     * tile is clicked.
     */
    private var copyLinkContent = ""
    private var wxSendContent = ""
    private var qqSendContent = ""
    private var emailSendContent = ""

    companion object {

        /**
         * The texts and a possibly null trace key go into the Bundle; a null key is read back as
         * "" by initData.
         */
        fun newInstance(
            copyLinkContent: String,
            wxSendContent: String,
            qqSendContent: String,
            emailSendContent: String,
            useForType: UseForType,
            shareVm: ShareVm,
            downloadClick: ((Boolean) -> Unit)? = null,
            downloadTraceKey: String? = null
        ): DownloadPopupWindow {
            val arguments = Bundle()
            arguments.putString("copyLinkContent", copyLinkContent)
            arguments.putString("wxSendContent", wxSendContent)
            arguments.putString("qqSendContent", qqSendContent)
            arguments.putString("emailSendContent", emailSendContent)
            arguments.putString("downloadTraceKey", downloadTraceKey)
            // The use type, callback and view model are passed to the constructor only, so a
            // dialog re-created from the Bundle does not get them back.
            val withArguments = DownloadPopupWindow(useForType, downloadClick, shareVm)
            withArguments.arguments = arguments
            return withArguments
        }
    }

    private fun dismissDialog() {
        dismiss()
    }

    private var downloadTraceKey = ""

    /**
     * With no arguments, or a missing key, the matching field keeps its empty string.
     */
    private fun initData() {
        arguments?.let {
            copyLinkContent = it.getString("copyLinkContent") ?: ""
            wxSendContent = it.getString("wxSendContent") ?: ""
            qqSendContent = it.getString("qqSendContent") ?: ""
            emailSendContent = it.getString("emailSendContent") ?: ""
            downloadTraceKey = it.getString("downloadTraceKey") ?: ""
        }
    }

    private fun initViews() {
        binding.closeIV.onClick { dismiss() }

        // rounded top corners only
        binding.bgLayout.background = createShape(
            R.color.white.toResColor(requireContext()),
            cornerRadii = floatArrayOf(dpF(10), dpF(10), dpF(10), dpF(10), 0f, 0f, 0f, 0f)
        )
        // All five option tiles get the same light-grey background with 4dp rounded corners.
        binding.wxContainer.background =
            createShape(R.color.cor_f7.toResColor(requireContext()), dpF(4))
        binding.copyContainer.background =
            createShape(R.color.cor_f7.toResColor(requireContext()), dpF(4))
        binding.qqContainer.background =
            createShape(R.color.cor_f7.toResColor(requireContext()), dpF(4))
        binding.emailContainer.background =
            createShape(R.color.cor_f7.toResColor(requireContext()), dpF(4))
        binding.downloadContainer.background =
            createShape(R.color.cor_f7.toResColor(requireContext()), dpF(4))
        binding.titleTV.text = useForType.title
        // SEND_AND_DOWNLOAD shows the download-to-phone row and hides QQ. ONLY_SEND hides the
        // first notice and the download row.
        when (useForType) {
            UseForType.SEND_AND_DOWNLOAD -> {
                binding.qqContainer.gone()
                binding.downloadToPhoneContainer.visible()
                binding.noticeOneDescribeTv.text =
                    "将资源下载至电脑以便打印或导入mp3。(以下方式三选一)"
            }

            UseForType.ONLY_SEND -> {
                binding.noticeOneTv.gone()
                binding.downloadToPhoneContainer.gone()
                binding.noticeOneDescribeTv.text = "以下方式四选一"
            }
        }

        // Dismisses the dialog and posts both events before checking for WeChat, so the events
        // fire even when WeChat is missing and only a toast follows; downloadClick is never called
        // here.
        binding.wxContainer.onClick {
            dismiss()
            BusUtils.post("res_package_download_buried_point")
            BusUtils.postWithArg("action_resource_download", downloadTraceKey)
            if (WXManager.isInstalled()) {
                ShareHelper.getInstance().shareTextToWeChat(requireActivity(), wxSendContent)
            } else {
                showToast(R.string.wx_not_install.toResString(context))
            }
        }

        // The only share path that calls downloadClick, passing true after the link has been
        // copied to the clipboard.
        binding.copyContainer.onClick {
            BusUtils.post("res_package_download_buried_point")
            BusUtils.postWithArg("action_resource_download", downloadTraceKey)
            dismissDialog()
            requireContext().copy(copyLinkContent)
            showToast("复制链接成功")
            downloadClick?.invoke(true)
        }

        binding.qqContainer.onClick {
            BusUtils.post("res_package_download_buried_point")
            BusUtils.postWithArg("action_resource_download", downloadTraceKey)
            dismissDialog()
            val qq = "com.tencent.mobileqq"
            // Checks for QQ by its package name. As with WeChat, the events are already posted
            // when the app turns out to be missing.
            if (AppExitHelper.isAppInstalled(qq)) {
                ShareHelper.getInstance().shareTextToQQ(requireActivity(), qqSendContent)
            } else {
                showToast(R.string.qq_not_install.toResString(context))
            }
        }

        // The events are posted only when the user confirms an address, and the entered address is
        // sent with emailSendContent through the view model.
        binding.emailContainer.onClick {
            dismissDialog()
            InputEmailAddressDialog(requireContext()).setPositiveButton {
                BusUtils.post("res_package_download_buried_point")
                BusUtils.postWithArg("action_resource_download", downloadTraceKey)
                mViewModel.sendEmail(SendEmailReq(it, emailSendContent))
            }.show()
        }

        // Posts a different event from the share paths and skips the buried-point event, then
        // calls downloadClick with false.
        binding.downloadContainer.onClick {
            BusUtils.postWithArg("action_resource_cache", downloadTraceKey)
            dismissDialog()
            downloadClick?.invoke(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews()
    }


    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // For example, a 2000 px screen height with a screenRatio of 0.45 gives 900 px, because
        // toInt drops the fraction.
        windowParams.height = (ScreenUtils.getScreenHeight() * useForType.screenRatio).toInt()
        // With full width, the END flag changes nothing visible; BOTTOM keeps the panel against
        // the lower edge.
        windowParams.gravity = Gravity.END or Gravity.BOTTOM
    }
}
