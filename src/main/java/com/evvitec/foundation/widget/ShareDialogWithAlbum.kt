/*
 * Builds a bottom-anchored share sheet whose four share rows each close the dialog and then report
 * a ShareType to the caller's callback, while the cancel row only closes it. The init block
 * inflates the layout, clears the window background and applies the bottom layout before wiring
 * the clicks. callback is read at tap time, so it can be set any time before a row is tapped.
 */
package com.evvitec.foundation.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.evvitec.foundation.R
import com.evvitec.foundation.databinding.LShareBottomDialogAlbumBinding
import com.evvitec.foundation.ext.throttleClick

/**
 * description 分享弹窗
 */
class ShareDialogWithAlbum(context: Context) : Dialog(context) {

    enum class ShareType{
        WX_FRIEND, WX_PYQ, WX_COLLECT, ALBUM
    }

    /**
     * When left null, a tapped row still dismisses the dialog but reports nothing.
     */
    var callback: OnShareCallback? = null

    interface OnShareCallback{
        fun onItemClick(type: ShareType)
    }

    init {
        val binding = LShareBottomDialogAlbumBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutBottom()
        binding.cancel.throttleClick {
            dismiss()
        }

        binding.layoutShareToWX.throttleClick {
            dismiss()
            // dismiss runs before the callback, so the dialog is already closing when the caller
            // reacts.
            callback?.onItemClick(ShareType.WX_FRIEND)
        }

        binding.layoutShareToFriend.throttleClick {
            dismiss()
            callback?.onItemClick(ShareType.WX_PYQ)
        }

        binding.layoutWxCollect.throttleClick {
            dismiss()
            callback?.onItemClick(ShareType.WX_COLLECT)
        }

        binding.layoutAlbum.throttleClick {
            dismiss()
            callback?.onItemClick(ShareType.ALBUM)
        }
    }

    /**
     * 设置窗口显示
     */
    private fun layoutBottom() {
        window?.let {
            //设置弹窗内边距
            val p: Int = 0
            it.decorView.setPadding(p, 0, p, 0)
            val lp: WindowManager.LayoutParams = it.attributes
            //设置弹窗宽度为充满全屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            //设置弹窗高度为包裹内容
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Dims what lies behind the sheet to half strength.
            lp.dimAmount = 0.5f
            lp.gravity = Gravity.BOTTOM
            it.attributes = lp
            //设置显示动画
            it.setWindowAnimations(R.style.bottom_in_bottom_out)
        }
    }

}
