/*
 * Builds a bottom-anchored share sheet whose visible rows depend on a ShareAction, and reports the
 * tapped row to an optional callback. The constructor inflates the layout and makes the window
 * full-width at the bottom with a slide animation. It then adjusts the title and rows for the
 * action and wires click handlers that dismiss before notifying. When the context is an
 * AppCompatActivity, the dialog observes that activity's lifecycle and dismisses itself on
 * ON_DESTROY if it is still showing.
 */
package com.evvitec.foundation.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evvitec.foundation.R
import com.evvitec.foundation.databinding.LShareBottomDialogBinding
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.copy
import com.evvitec.foundation.util.showToast

class ShareDialog(
    context: Context,
    action: ShareAction? = ShareAction.TO_SHARE,
    link: String? = null
) : Dialog(context), LifecycleObserver {

    /**
     * Set after construction. While it is null, a tap only dismisses the dialog, and the copy row
     * also copies the link.
     */
    var callback: OnShareCallback? = null

    /**
     * Null for any other kind of context, which turns the lifecycle calls in onStart and onStop
     * into no-ops.
     */
    private val host = context as? AppCompatActivity

    init {
        val binding = LShareBottomDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutBottom()
        binding.apply {
            // A null action, like TO_SHARE, keeps the layout's default title and rows. TO_SEND
            // hides the share-to-friend row and shows copy link and email. TO_DOWNLOAD also hides
            // the collect row and shows download to phone.
            action?.also {
                when (it) {
                    ShareAction.TO_SHARE -> {
                    }
                    ShareAction.TO_SEND -> {
                        dialogNameTv.text = "发送至"
                        layoutShareToFriend.gone()
                        copyLinkContainer.visible()
                        sendEmailContainer.visible()
                    }
                    ShareAction.TO_DOWNLOAD -> {
                        dialogNameTv.text = "选择下载方法"
                        layoutShareToFriend.gone()
                        layoutWxCollect.gone()
                        downloadToPhone.visible()
                        copyLinkContainer.visible()
                        sendEmailContainer.visible()
                    }
                }
            }
            cancel.throttleClick {
                dismiss()
            }
            // A null link copies an empty string, and the toast and callback still fire.
            copyLinkContainer.throttleClick {
                context.copy(link ?: "")
                showToast("复制链接成功")
                dismiss()
                callback?.onItemClick(ShareType.COPY_LINK)
            }
            downloadToPhone.throttleClick {
                dismiss()
                callback?.onItemClick(ShareType.DOWNLOAD_TO_PHONE)
            }
            sendEmailContainer.throttleClick {
                dismiss()
                callback?.onItemClick(ShareType.SEND_EMAIL)
            }
            layoutShareToWX.throttleClick {
                dismiss()
                callback?.onItemClick(ShareType.WX_FRIEND)
            }
            // This row reports WX_PYQ, not WX_FRIEND.
            layoutShareToFriend.throttleClick {
                dismiss()
                callback?.onItemClick(ShareType.WX_PYQ)
            }
            layoutWxCollect.throttleClick {
                dismiss()
                callback?.onItemClick(ShareType.WX_COLLECT)
            }
        }
        addLifecycle(context)
    }

    private fun addLifecycle(context: Context) {
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(this)
        }
    }

    /**
     * Registers again on each start. LifecycleRegistry ignores an observer that is already
     * registered.
     */
    override fun onStart() {
        super.onStart()
        host?.lifecycle?.addObserver(this)
    }

    /**
     * After stop, the dialog no longer receives ON_DESTROY until it is started again.
     */
    override fun onStop() {
        super.onStop()
        host?.lifecycle?.removeObserver(this)
    }

    /**
     * Zeroing the decor padding lets the MATCH_PARENT width reach the screen edges.
     */
    private fun layoutBottom() {
        window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                dimAmount = 0.5f
                gravity = Gravity.BOTTOM
            }
            setWindowAnimations(R.style.bottom_in_bottom_out)
        }
    }

    interface OnShareCallback {
        fun onItemClick(type: ShareType)
    }

    enum class ShareType {
        WX_FRIEND, WX_PYQ, WX_COLLECT, SEND_EMAIL, COPY_LINK, DOWNLOAD_TO_PHONE
    }

    enum class ShareAction {
        TO_SHARE, TO_SEND, TO_DOWNLOAD
    }

    /**
     * Dismisses only when the dialog is still showing, so a hidden dialog is left alone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun closeSelf() {
        if (isShowing) {
            dismiss()
        }
    }

}
