/*
 * Lets the user edit an order note of up to 50 characters and hands it back to the caller. start
 * builds the launch intent with the existing note, and initPage attaches a text listener that
 * trims the input, updates the counter and turns the toolbar's done button on or off. Tapping that
 * button returns the text as the activity result.
 */
package com.milavik.wshelper.user.ui.extra

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.base.BaseSimpleAppActivity
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.UserActivityOrderExtraEditBinding
import router.Route

@Route(path = "/order_extra_info")
class OrderExtraActivity : BaseSimpleAppActivity<UserActivityOrderExtraEditBinding>(
    UserActivityOrderExtraEditBinding::inflate) {

    private val editCountLimit = 50

    private fun refreshEditNumber(input: CharSequence) {
        // With 12 characters the counter reads "12/50", and only the "12" before the slash is
        // tinted gray9.
        val countStr = "${input.toString().length}/$editCountLimit"
        val spannableString = SpannableString(countStr)
        spannableString.setSpan(
            ForegroundColorSpan(R.color.gray9.toResColor(this)),
            0,
            countStr.indexOf("/"),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.editCount.text = spannableString
    }

    override fun initPage() {
        StatusBarUtil.setStatusBarMode(this, true)
        binding.toolbar.setRightBtn("完成", R.color.grayC, 12f) {
            // An empty note closes the screen without setting a result, so the caller gets
            // RESULT_CANCELED.
            if (binding.inputEt.text.toString().isEmpty()) {
                finish()
                return@setRightBtn
            }
            // The note is returned under the key "extra" on the same intent that launched this
            // activity.
            intent.putExtra("extra", binding.inputEt.text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.inputEt.onTextChanged { input ->
            if (input == null) return@onTextChanged
            refreshEditNumber(input)
            // Cut the input back to the allowed length
            if (input.length > editCountLimit) {
                // Pasting 60 characters keeps the first 50. The selection call then puts the
                // cursor at the end, because the text length and the limit are both 50.
                binding.inputEt.setText(input.subSequence(0, editCountLimit))
                binding.inputEt.setSelection(binding.inputEt.text.length, editCountLimit)
            }
            if (input.isEmpty()) {
                binding.toolbar.toolbarRightBtn.isEnabled = false
                binding.toolbar.toolbarRightBtn.setTextColor(R.color.grayC.toResColor(this))
            } else {
                binding.toolbar.toolbarRightBtn.isEnabled = true
                binding.toolbar.toolbarRightBtn.setTextColor(R.color.gray3.toResColor(this))

            }
        }
        binding.toolbar.toolbarRightBtn.isEnabled = false
        // The button starts out disabled, and the existing note is filled in only after the
        // listener is attached, so the listener can turn the button back on when the note is not
        // empty.
        binding.inputEt.setText(intent.getStringExtra("content") ?: "")
    }



    companion object {
        fun start(context: Context, remarkContent: String): Intent {
            val intent = Intent(context, OrderExtraActivity::class.java)
            intent.putExtra("content", remarkContent)
            return intent
        }
    }
}
