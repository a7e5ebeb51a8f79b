/*
 * Runs a two-stage phone rebinding flow: a code sent to the current number is verified first, then
 * a code is sent to a new number and submitted together with it. currentType holds the stage, and
 * the click handlers and text listeners branch on it. Requests go through the view model, and
 * subscribeLiveData reacts to their results. A successful send unlocks code entry and starts a
 * countdown on the send button, and a verified old code calls changeToSetTwo to reset the inputs
 * for the second stage.
 */
package com.milavik.wshelper.user.setting

import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.viewModels
import com.syvora.util.StatusBarUtil
import com.elvishew.xlog.XLog
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import com.evvitec.helper53.widget.util.CountDownWatcher
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createTextColorSelector
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService
import com.evvitec.wshelper.router.insertPagePrefix
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.AChangeBindPhoneBinding
import com.milavik.wshelper.user.login.LoginViewModel
import router.Route

@Route(path = "/account_write_code")
class ChangeBindPhoneActivity : BaseAppActivity<LoginViewModel, AChangeBindPhoneBinding>(AChangeBindPhoneBinding::inflate) {
    private val stepOne = "sendCodeToOldPhone"
    private val stepTwo = "checkCodeWhitOldPhone"
    private val stepThree = "sendCodeToNewPhone"


    override val mViewModel: LoginViewModel by viewModels()
    /**
     * Countdown length in seconds; it is multiplied by 1000 at start, giving 60,000 ms with 1,000
     * ms ticks, so the button label updates about once a second.
     */
    private val intervalTime = 60L
    private val userService: UserService by lazy {
        UserService.get()
    }
    /**
     * initPage starts in stepOne, and only changeToSetTwo moves this to stepTwo.
     */
    private var currentType = stepOne

    override fun initPage() {
        StatusBarUtil.setLightStatusBar(this, true);
        // The label shows loginUser.phone, while the stepTwo duplicate check compares against
        // loginUser.phoneDecrypted.
        binding.currentPhoneTv.text = userService.loginUser.phone


        // Code entry stays locked until sendCodeSuccess reports true.
        binding.codeEt.isEnabled = false
        // Both colors come from the same resource, keyed on SelectorState.Enabled.
        binding.getCodeBtn.setTextColor(
            createTextColorSelector(R.color.c_6839.toResColor(this), R.color.c_6839.toResColor(this), SelectorState.Enabled))



        binding.getCodeBtn.throttleClick {
            when (currentType) {
                stepOne -> {
                    // The button stays disabled until a failed send, the countdown's onFinish or
                    // changeToSetTwo re-enables it, which blocks repeated send requests.
                    it.isEnabled = false
                    // No phone number is passed in this step, unlike stepTwo, which passes the
                    // typed new number.
                    mViewModel.getCode(null, 1)
                }
                stepTwo -> {
                    // Only the length is checked: a 10-digit entry is rejected here, while any
                    // 11-character text goes on to the duplicate check.
                    if (binding.newPhoneEt.text.length != 11) {
                        ToastUtil.show("手机号格式有误")
                        return@throttleClick
                    }

                    if (binding.newPhoneEt.text.toString() == userService.loginUser.phoneDecrypted) {
                        ToastUtil.show("前后手机号不能一致")
                        return@throttleClick
                    }
                    it.isEnabled = false
                    mViewModel.getCode(binding.newPhoneEt.text.toString(), 1)
                }
            }
        }
        binding.nextBtn.throttleClick {
            onNextClick()
        }
        binding.clearIv.throttleClick {
            binding.newPhoneEt.text.clear()
        }

        listenInput()
    }


    private fun listenInput() {
        binding.codeEt.onTextChanged { text ->
            when (currentType) {
                stepOne -> {
                    // Elvis binds tighter than ==, so a null text counts as length 0. In stepOne,
                    // next is enabled exactly when the code has 4 characters.
                    binding.nextBtn.isEnabled = text?.length ?: 0 == 4
                }
                stepTwo -> {
                    // In stepTwo, the new phone must also be complete before next is enabled.
                    isNextButtonEnable()
                }
                else -> {
                    XLog.e("unknown step!")
                }
            }
        }
        // This runs in every step and also drives the clear icon's visibility.
        binding.newPhoneEt.onTextChanged {
            isNextButtonEnable()
        }
    }

    private  fun onNextClick(){
        when (currentType) {
            stepOne -> {
                ensureOldCodeIsRight()
            }
            stepTwo -> {
                // The result arrives through the bindNewPhone observer, which shows the success
                // dialog.
                mViewModel.bindNewPhone(binding.codeEt.text.toString(), binding.newPhoneEt.text.toString())
            }
            stepThree -> {
            }
            else -> {
                XLog.e("unknown step!")
            }
        }
    }

    private fun bindNewPhone(){

    }

    private fun ensureOldCodeIsRight(){
        // Only the code is sent; the checkUserPhoneWhitCode observer switches to the second stage.
        mViewModel.checkUserPhoneWhitCode(code = binding.codeEt.text.toString())
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        // The same signal serves both steps; code entry opens only once a code has been sent, and a
        // failed send gives the button back.
        observe(mViewModel.sendCodeSuccess) { sent ->
            if (!sent) {
                binding.getCodeBtn.isEnabled = true
                return@observe
            }
            binding.codeEt.isEnabled = true
            binding.codeEt.requestFocus()
            when (currentType) {
                stepOne -> {
                }
                stepTwo -> {
                }
                stepThree -> {
                }
                else -> {
                    XLog.e("unknown step!")
                }
            }
            // The countdown is cancelled in changeToSetTwo through
            // CountDownWatcher.countDownTimer, so onFinish does not run for a cancelled count.
            CountDownWatcher.start(
                this@ChangeBindPhoneActivity,
                intervalTime * 1000,
                1000L,
                object :
                    CountDownWatcher.CountDownListener {
                    override fun onFinish() {
                        binding.getCodeBtn.apply {
                            text = "重新获取验证码"
                            isEnabled = true
                        }
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onTick(l: Long, untilFinishedTime: String) {
                        binding.getCodeBtn.apply {
                            text = "重新获取($l)"
                        }
                    }


                })
        }
        // Any emitted value advances the flow; the value itself is not inspected.
        observe(mViewModel.checkUserPhoneWhitCode) {
            changeToSetTwo()
        }
        observe(mViewModel.bindNewPhone) { phone->
            DialogHelper.showSingleBtnDialog(this,"更改手机号成功","确认", object :
                WsDialogInterface {
                override fun onCancelClicked() {
                    XLog.e("phone:$phone")
                    // mask the middle four digits of the new number
                    val newPhone =
                        phone.replaceRange(3, 7, "****")
                    XLog.e("newPhone:$newPhone")
                    // The masked form is what is stored. For example, 13800138000 becomes
                    // 138****8000. phone needs at least 7 characters, since replaceRange(3, 7)
                    // throws otherwise.
                    userService.updatePhone(newPhone)

                    // FLAG_ACTIVITY_CLEAR_TOP is passed so the home page is opened with that
                    // intent flag.
                    AppRouter.open(this@ChangeBindPhoneActivity, insertPagePrefix("/home"), flag = Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }

                override fun onConfirmClicked() {
                }

            }, false)
        }
    }

    private fun changeToSetTwo() {
        // currentType changes before setText("") below, so the code listener fired by that reset
        // runs the stepTwo branch instead of the stepOne check.
        currentType = stepTwo
        binding.currentPhoneTv.gone()
        binding.remindTv.text = "你现在使用的手机号码是${userService.loginUser.phone}"+ "\n更换号码后，下次登录需要使用新手机号码"
        binding.nextBtn.text = "确定"
        binding.phoneLayout.visible()
        binding.codeEt.setText("")
        // Cancelling first stops pending ticks from overwriting the button text set on the next
        // line.
        CountDownWatcher.countDownTimer?.cancel()
        binding.getCodeBtn.text = "获取验证码"
        binding.getCodeBtn.isEnabled = true
        // Code entry locks again until a code for the new number is sent.
        binding.codeEt.isEnabled = false
    }

    /**
     * The clear icon shows whenever the new phone field has text. Next requires exactly 11 phone
     * characters and 4 code characters, so an 11-digit number with a 3-digit code leaves it
     * disabled.
     */
    private  fun isNextButtonEnable(){
        if (binding.newPhoneEt.text.isNotEmpty()){
            binding.clearIv.visible()
        }else{
            binding.clearIv.gone()
        }
        binding.nextBtn.isEnabled =
            binding.newPhoneEt.text.length ==11 && binding.codeEt.text.length ==4

    }
}
