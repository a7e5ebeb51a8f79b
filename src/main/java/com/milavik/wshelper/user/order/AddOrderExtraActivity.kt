/*
 * Edits an order note of at most editCountLimit characters and sends it back to the calling
 * screen. The page starts from the "content" extra and shows a live count under the input. Text
 * past the limit is cut back, and the toolbar's 完成 button is enabled only while the field holds
 * text. Pressing it returns the text under "extra" with RESULT_OK, or just closes the page when
 * the field is empty.
 */
package com.milavik.wshelper.user.order

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import router.Route
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.toColor
import com.evvitec.helper53.widget.base.BaseSimpleAppActivity
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.UserActivityOrderExtraEditBinding

/**
 * 填写订单备注页面
 */
@Route(path = "/order_extra_info")
class AddOrderExtraActivity :
    BaseSimpleAppActivity<UserActivityOrderExtraEditBinding>(UserActivityOrderExtraEditBinding::inflate) {
    private val editCountLimit = 50

    private fun updateCountText(seq: CharSequence) {
        // For 12 characters this gives "12/50"; the span runs from 0 to the slash, so only the
        // current count gets the gray color.
        val countText = "${seq.toString().length}/$editCountLimit"
        val spanStr = SpannableString(countText)
        spanStr.setSpan(
            ForegroundColorSpan(R.color.gray9.toColor(this)),
            0,
            countText.indexOf("/"),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.editCount.text = spanStr
    }

    override fun initPage() {
        binding.toolbar.setRightBtn("完成", R.color.grayC, 12f) {
            if (binding.inputEt.text.toString().length == 0) {
                finish()
            } else {
                intent.putExtra("extra", binding.inputEt.text.toString())
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        binding.inputEt.onTextChanged {
            it?.apply {
                updateCountText(it)
                if (it.length > editCountLimit) {
                    // Pasted or typed text past 50 characters is cut to its first 50, and the
                    // selection of (50, 50) puts the cursor at the end.
                    binding.inputEt.setText(it.subSequence(0, editCountLimit))
                    binding.inputEt.setSelection(binding.inputEt.text.length, editCountLimit)
                }
                if (it.isEmpty()) {
                    binding.toolbar.toolbarRightBtn.isEnabled = false
                    binding.toolbar.toolbarRightBtn.setTextColor(R.color.grayC.toColor(this@AddOrderExtraActivity))
                } else {
                    binding.toolbar.toolbarRightBtn.isEnabled = true
                    binding.toolbar.toolbarRightBtn.setTextColor(R.color.gray3.toColor(this@AddOrderExtraActivity))
                }
            }
        }
        // Starts disabled; after the initial text is set below, only the change listener switches
        // it on.
        binding.toolbar.toolbarRightBtn.isEnabled = false
        val msgContent = intent.getStringExtra("content")
        binding.inputEt.setText(msgContent ?: "")
    }
}
