/*
 * Shows a dialog for entering a conversion code and checks it in two stages. On confirm, the text
 * is first matched locally against letters and digits only, and only a match is passed to the view
 * model's checkConversionCode. The answer comes back through the checkConversionResult LiveData.
 * Success dismisses the dialog and posts "action_refresh_mine" on the bus. A local or server
 * rejection disables confirm and shows a hint until the text is edited again.
 */
package com.evvitec.wshelper.router.compact

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.syvora.bus.BusUtils
import com.evvitec.foundation.base.BaseNorDialogFragment
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.visible
import com.evvitec.wshelper.router.databinding.DInputConversionCodeBinding
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InputConversionCodeDialog : BaseNorDialogFragment<CheckConversionCodeVM, DInputConversionCodeBinding>(
    DInputConversionCodeBinding::inflate
) {
    // Conversion codes may only contain letters and digits
    private val reg = "^[A-Za-z0-9]+$"

    companion object {
        /**
         * The attached Bundle is empty, so the dialog reads no arguments.
         */
        fun newInstance(): InputConversionCodeDialog {
            val bundle = Bundle()
            val dialog = InputConversionCodeDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override val mViewModel by viewModels<CheckConversionCodeVM>()

    override fun onStart() {
        super.onStart()
        // With no dialog window, for example when no dialog was created, the sizing below is
        // skipped.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        // The width is fixed at 270 dp converted to pixels, and a dimAmount of 0.5 half-dims the
        // screen behind the dialog.
        params.width = dp(270).toInt()
        params.dimAmount = 0.5f
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNegative.onClick {
            dismiss()
        }
        binding.delInputBtn.onClick {
            binding.emailEt.setText("")
            binding.hintTv.invisible()
        }
        binding.emailEt.onTextChanged {
            it ?: return@onTextChanged
            // Any edit that leaves non-empty text re-enables confirm after an error, but the hint
            // is hidden only once the field is emptied.
            binding.btnPositive.isEnabled = it.isNotEmpty()
            if (it.isEmpty()) {
                binding.hintTv.invisible()
            }
        }
        binding.btnPositive.onClick {
            mViewModel.viewModelScope.launch {
                var isMatch = false
                withContext(Dispatchers.IO) {
                    // isMatch is assigned inside withContext, which completes before the following
                    // check reads it.
                    isMatch = isFormatMatch(binding.emailEt.text.toString())
                }
                if (isMatch) {
                    mViewModel.checkConversionCode(binding.emailEt.text.toString())
                } else {
                    binding.btnPositive.isEnabled = false
                    binding.hintTv.visible()
                    binding.hintTv.text = "* 兑换码格式错误请重新输入"
                }
            }
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.checkConversionResult) {
            // A true result means the server accepted the code; otherwise its errorMsg replaces
            // the hint text.
            if (it.result) {
                binding.hintTv.invisible()
                dismiss()
                BusUtils.post("action_refresh_mine")
            } else {
                binding.btnPositive.isEnabled = false
                binding.hintTv.visible()
                binding.hintTv.text = it.errorMsg
            }
        }
    }

    private fun isFormatMatch(input: String): Boolean {
        val pattern = Pattern.compile(reg)
        val matcher = pattern.matcher(input)
        // matches() needs the whole string to fit, so "AB12" passes while "AB-12", "AB 12" and ""
        // fail.
        return matcher.matches()
    }
}
