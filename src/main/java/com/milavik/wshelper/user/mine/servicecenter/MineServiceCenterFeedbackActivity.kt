/*
 * Collects a feedback description and an optional phone number, then submits both through the view
 * model. Both input fields share one text watcher, which enables the confirm button, shows the
 * character count and swaps the clear icon with the prompt text after every edit. Pressing confirm
 * checks the description length and the phone length before sending. When the view model's
 * feedback response emits, a thank-you dialog appears, and its cancel action closes the screen.
 */
package com.milavik.wshelper.user.mine.servicecenter

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import com.milavik.wshelper.user.databinding.MineServiceCenterFeedbackActivityBinding
import com.milavik.wshelper.user.mine.MineViewModel
import router.Route

@Route(path = "/service_feedback")
class MineServiceCenterFeedbackActivity :BaseAppActivity<MineViewModel, MineServiceCenterFeedbackActivityBinding>(
    MineServiceCenterFeedbackActivityBinding::inflate),TextWatcher {

    override val mViewModel:MineViewModel by viewModels()

    /**
     * Sends the raw text of both fields; the phone may be blank because the confirm checks let an
     * empty phone through.
     */
    private fun checkData(){
        mViewModel.addFeedback(binding.inputEt.text.toString(),binding.phoneTv.text.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Runs after edits in either field, so it rebuilds every state from both fields rather than
     * from s; e.g. typing "abc" enables confirm and shows count "3".
     */
    override fun afterTextChanged(s: Editable?) {
        binding.confirmTv.isEnabled = binding.inputEt.text.isNotEmpty()
        binding.countTv.text = binding.inputEt.text.length.toString()

        if (binding.phoneTv.text.isNotEmpty()) {
            binding.fooServiceIv.visible()
            binding.fooSelectTxt.gone()
        } else {
            binding.fooServiceIv.gone()
            binding.fooSelectTxt.visible()
        }
    }

    override fun initPage() {
        StatusBarUtil.setStatusBarMode(this, true)
        // 初始化的时候，把传递过来的输入框提示内容置入
        val hint = intent.getStringExtra("desc") ?: ""
        binding.inputEt.hint = hint
        // Starts disabled because afterTextChanged only runs after the first edit.
        binding.confirmTv.isEnabled = false
        binding.inputEt.addTextChangedListener(this)
        binding.phoneTv.addTextChangedListener(this)
        binding.confirmTv.onClick {
            when {
                // A description of 5 characters shows a toast and stops here, so the phone is
                // checked only once the description is long enough.
                binding.inputEt.text.length < 6 -> {
                    ToastUtil.show("请填写不不低于6个字的问题描述")
                    return@onClick
                }
                // An empty phone passes; a non-empty one must be exactly 11 characters, e.g. 10
                // digits is rejected.
                binding.phoneTv.text.isNotEmpty() && binding.phoneTv.text.length != 11 -> {
                    ToastUtil.show("请输入正确手机号")
                    return@onClick
                }
                else -> {
                    checkData()
                }
            }
        }
        binding.fooServiceIv.onClick {
            // Clearing fires afterTextChanged, which hides this icon again and shows the prompt
            // text.
            binding.phoneTv.text.clear()
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Each emission shows the dialog; the confirm callback is empty, and only cancel finishes
        // the activity.
        observe(mViewModel.mineFeedbackResponse) {
            DialogHelper.showSingleBtnDialog(
                this@MineServiceCenterFeedbackActivity, "感谢您提出的宝贵意见与建议，这是我们不断前进的方向~", "关闭",
                object :WsDialogInterface {
                    override fun onConfirmClicked() {
                    }

                    override fun onCancelClicked() {
                        finish()

                    }
                }
                , true)

        }
    }


}
