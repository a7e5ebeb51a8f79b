/*
 * A screen for entering an account phone number, opened through its route, that hands the number
 * back to the screen that launched it. The toolbar save button starts disabled, and a text
 * listener enables it, darkens it and shows the clear button once the field has text. Saving
 * checks only that the text has 11 characters, puts it in the "account" extra and finishes with
 * RESULT_OK.
 */
package com.syvora.online53.home.ui.goods

import com.syvora.online53.R
import com.syvora.online53.databinding.ARechargeAccountBinding
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.base.BaseSimpleAppActivity
import com.evvitec.foundation.ext.visible
import router.Route

@Route(path = "/recharge_account")
class RechargeAccountActivity : BaseSimpleAppActivity<ARechargeAccountBinding>(ARechargeAccountBinding::inflate) {


    override fun initPage() {
        // grayC matches the disabled colour the listener uses for an empty field.
        binding.toolbar.setRightBtn("保存", R.color.grayC, 12f) {
            // 手机号码须为 11 位
            if (binding.accountEt.text.length != 11) {
                showToast("请输入正确的手机号码")
                return@setRightBtn
            }
            showToast("保存成功!")
            // The launching intent is reused as the result, so any extras it already carried go
            // back along with "account".
            intent.putExtra("account", binding.accountEt.text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.delInputBtn.throttleClick {
            binding.accountEt.setText("")
        }

        binding.accountEt.onTextChanged {
            // Null text falls into the else branch and enables saving.
            if (it != null && it.isEmpty()) {
                binding.toolbar.getToolbarRightBtn().isEnabled = false
                binding.toolbar.getToolbarRightBtn().setTextColor(R.color.grayC.toResColor(this))
                binding.delInputBtn.invisible()
            } else {
                binding.toolbar.getToolbarRightBtn().isEnabled = true
                binding.toolbar.getToolbarRightBtn().setTextColor(R.color.gray3.toResColor(this))
                binding.delInputBtn.visible()
            }
        }
        // The listener only runs on a change, so the starting disabled state has to be set here.
        binding.toolbar.getToolbarRightBtn().isEnabled = false
    }

}
