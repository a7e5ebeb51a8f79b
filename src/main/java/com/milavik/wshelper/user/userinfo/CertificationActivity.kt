/*
 * Collects a name and ID card number, allows submission only when both look complete, and sends
 * them to CertificationViewModel.authentication. Text and focus listeners all funnel into
 * checkSubmit, which also shows or hides each field's clear button. The view model's response
 * drives the outcome: result 0 shows the returned message, while any other result sets the user
 * identity to 1, posts a bus event and closes the screen.
 */
package com.milavik.wshelper.user.userinfo

import androidx.activity.viewModels
import com.syvora.bus.BusUtils
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.util.showToast
import com.evvitec.wshelper.router.UserPrefs
import com.milavik.wshelper.user.databinding.ACertificationBinding
import router.Route

@Route(path = "/personal_center_identity_authentication")
class CertificationActivity :
    BaseActivity<CertificationViewModel, ACertificationBinding>(ACertificationBinding::inflate) {

    override val mViewModel: CertificationViewModel by viewModels()


    /**
     * Rebuilds all button state from the current fields and is called on every text change, focus
     * change and resume, so repeated calls must give the same result.
     */
    private fun checkSubmit() {
        val name = binding.name.text.toString()
        val idcard = binding.idcard.text.toString()

        // A clear button appears only on the focused field with text, so leaving a field hides it
        // even if text remains.
        if (binding.name.hasFocus()) {
            binding.btnNameDel.setVisible(name.isNotEmpty())
        } else {
            binding.btnNameDel.gone()
        }

        if (binding.idcard.hasFocus()) {
            binding.btnIdcardDel.setVisible(idcard.isNotEmpty())
        } else {
            binding.btnIdcardDel.gone()
        }

        // Submit is only enabled for a non-empty name and an 18-character ID card number
        val firm: Boolean = name.isNotEmpty() && idcard.isNotEmpty() && idcard.length == 18
        // For example, a 17-character ID makes firm false, so submit is dimmed to 0.4 and not
        // clickable.
        binding.submit.alpha = if (firm) 1f else 0.4f
        binding.submit.isClickable = firm
    }

    private fun submit() {
        val name = binding.name.text.toString()
        val idcard = binding.idcard.text.toString()
        mViewModel.authentication(name, idcard)
    }

    override fun initPage() {
        binding.name.onTextChanged { checkSubmit() }
        binding.idcard.onTextChanged { checkSubmit() }

        binding.name.setOnFocusChangeListener { _, _ -> checkSubmit() }
        binding.idcard.setOnFocusChangeListener { _, _ -> checkSubmit() }

        binding.submit.throttleClick { submit() }

        // Clearing the text triggers onTextChanged, so checkSubmit runs again and updates both
        // buttons.
        binding.btnNameDel.throttleClick { binding.name.setText("") }

        binding.btnIdcardDel.throttleClick { binding.idcard.setText("") }
    }

    /**
     * Sets the initial state for the empty form before any typing happens.
     */
    override fun onResume() {
        super.onResume()
        checkSubmit()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        observe(mViewModel.authenticationRetData) {
            // Result 0 is treated as failure and shows the server's msg; every other value counts
            // as success.
            if (it.result == 0) {
                it.msg.showToast()
            } else {
                "认证成功".showToast()

                // The identity is stored before the bus event so listeners see the new value.
                UserPrefs.getUserInstance().setUserIdentity(1)

                BusUtils.post("action_user_change_identity")

                finish()
            }
        }

    }

}
