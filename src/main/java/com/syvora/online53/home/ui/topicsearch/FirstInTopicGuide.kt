/*
 * Shows a full-screen guide dialog that records acknowledgement in AppSPUtil under key when its
 * button is tapped. It also tints part of a fixed notice sentence before showing it. The view
 * model is a plain BaseViewModel and holds no state.
 */
package com.syvora.online53.home.ui.topicsearch

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.syvora.online53.databinding.DTopicFirstInGuideBinding
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.util.AppSPUtil

class FirstInTopicGuide : BaseDialogFragment<BaseViewModel, DTopicFirstInGuideBinding>(DTopicFirstInGuideBinding::inflate) {
    override val mViewModel: BaseViewModel by viewModels()

    /**
     * Both dimensions are set to MATCH_PARENT so the dialog window covers the whole screen.
     */
    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.apply {
            width = MATCH_PARENT
            height = MATCH_PARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.knowButton.onClick {
            // The flag is written before dismiss(), so it is stored even though the dialog closes
            // straight away.
            AppSPUtil.put(key, true)
            dismiss()
        }

        val text2 = "学豆/积分资源需要消耗相应学豆/积分兑换后才可打印、下载等使用操作"

        // Highlight the six characters starting at "打"
        val style2 = SpannableString(text2)
        // The span runs from the first "打" up to that index plus 6, exclusive at both ends, so
        // text typed next to it is not tinted.
        style2.setSpan(
            ForegroundColorSpan(Color.parseColor("#FEE578")),
            text2.indexOf("打", 0), text2.indexOf("打", 0) + "打印、下载等".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.notifyTxtTwo.text = style2
    }

    companion object {
        val key = "FirstInTopic"

        @JvmStatic
        fun newInstance() = FirstInTopicGuide().apply {
            arguments = Bundle().apply {
            }
        }
    }

}
