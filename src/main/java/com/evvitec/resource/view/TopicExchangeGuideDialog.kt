/*
 * Shows a full-screen guide dialog that explains what exchanging unlocks for a resource, with part
 * of the message highlighted in yellow. Tapping the button records a "guide seen" flag in
 * preferences and closes the dialog.
 */
package com.evvitec.resource.view

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.resource.databinding.GuideExchangeTopicResBinding

class TopicExchangeGuideDialog : BaseDialogFragment<BaseViewModel, GuideExchangeTopicResBinding>(GuideExchangeTopicResBinding::inflate) {

    companion object {
        @JvmStatic
        fun newInstance(): TopicExchangeGuideDialog {
            // An empty Bundle is attached so the fragment's arguments are non-null even though
            // nothing is passed.
            val args = Bundle()
            val fragment = TopicExchangeGuideDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override val mViewModel: BaseViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.knowButton.onClick {
            // The flag is written before dismiss() so it is saved by the time the dialog closes.
            AppSPUtil.put("isGuideScoreExchange", true)
            dismiss()
        }
        val ss = SpannableString("积分/学豆兑换后可对该资源进行打印、下载、收藏、评论、分享等操作")
        val colorSpanYellow = ForegroundColorSpan(Color.parseColor("#FEE578"))
        val colorSpanWhite = ForegroundColorSpan(Color.WHITE)
        // Offsets index the 32-character literal: white 0–15, yellow 15–29 (the listed actions),
        // white 29–32. Changing the text means recounting these.
        ss.setSpan(colorSpanWhite, 0, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(colorSpanYellow, 15, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(Color.WHITE), 29, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.notifyTxtTwo.setText(ss)

    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {

        // Both dimensions are MATCH_PARENT, so the dialog window fills the screen.
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT

    }


}
