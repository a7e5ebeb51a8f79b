/*
 * Shows the screen where the user types the verification code sent to a phone number. It then
 * either logs in or binds that phone, depending on the loginType extra. initPage reads the extras,
 * builds the hint text and wires the listeners. It also starts a 60-second lockout on the resend
 * button. Resending goes through mViewModel.getCode, and sendCodeSuccess either restarts the
 * lockout or re-enables the button. The login or bind result arrives on loginLiveData and is
 * passed to LoginManager.handleLoginResp. Leaving through the toolbar or the back key sends a
 * login cancel first.
 */
package com.milavik.wshelper.user.login

import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.updateLayoutParams
import com.syvora.bus.BusUtils
import com.syvora.util.StatusBarUtil
import com.elvishew.xlog.XLog
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.util.CountDownCallback
import com.evvitec.foundation.util.countDown
import com.evvitec.helper53.text.SpaceSpan
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.receiver.LoginReceiver
import com.milavik.wshelper.user.databinding.UserActivityLoginCodeInputBinding
import com.milavik.wshelper.user.view.CheckCodeView
import io.reactivex.disposables.Disposable

class LoginInputCodeActivity : BaseAppActivity<LoginViewModel, UserActivityLoginCodeInputBinding>(UserActivityLoginCodeInputBinding::inflate) {

    override val mViewModel: LoginViewModel by viewModels()

    /**
     * Only "1", "5" and "7" trigger a request when code entry completes; any other value,
     * including empty, does nothing.
     */
    private var loginType: String = ""
    private var phoneNumber: String = ""

    //需不需要返回数据
    private var needBack: String = ""

    override fun initPage() {
        StatusBarUtil.transparentStatusBar(this)
        StatusBarUtil.setStatusBarLightMode(this, true)
        BusAutoRegister.initWith(this);
        // The status bar is made transparent above, so this placeholder takes its height to push
        // the content below it.
        binding.sStatusBarHolder.updateLayoutParams<ViewGroup.LayoutParams> {
            this.height = StatusBarUtil.getStatusBarHeight()
        }
        // A missing extra becomes an empty string rather than null.
        loginType = intent.getStringExtra("loginType") ?: ""
        needBack = intent.getStringExtra("needBack") ?: ""
        phoneNumber = intent.getStringExtra("phoneNumber") ?: ""

        XLog.i("输入验证码页面：loginType = $loginType")
        XLog.i("输入验证码页面：needBack = $needBack")
        XLog.i("输入验证码页面：phoneNumber = $phoneNumber")

        // The hint reads as the fixed prefix, a single space drawn through SpaceSpan(6), then the
        // phone number in opaque 0xFF262626; toInt() is needed because the hex literal is a Long.
        binding.actvTips.text = buildSpannedString {
            append("验证码已发送至")
            inSpans(SpaceSpan(6)) {
                append(" ")
            }
            inSpans(ForegroundColorSpan(0xFF262626.toInt())) {
                append(phoneNumber)
            }
        }

        // The toolbar back sends the same cancel as onBackPressed, so both exits report it.
        binding.toolbar.setBackClickListener {
            LoginReceiver.sendLoginCancel()
            finish()
        }

        binding.actvCountDown.throttleClick {
            // The button is disabled at once so repeated taps cannot send more requests. It is
            // enabled again only by a failed send or by the countdown timing out.
            binding.actvCountDown.isEnabled = false
            mViewModel.getCode(phoneNumber)
        }

        binding.checkCodeView.editEnteredListener = object : CheckCodeView.EditEnteredListener {
            override fun inputEnter(sequence: CharSequence?) {
                // The code is read from the view's full text, not from the sequence argument.
                val code: String = binding.checkCodeView.text.toString()
                when (loginType) {
                    "1" -> {
                        mViewModel.loginByPhone(code, phoneNumber)
                    }
                    "5" -> {
                        // Branches "5" and "7" are identical: the stored token is overwritten with
                        // bindPhoneToken before bindPhone is called.
                        UserPrefs.getUserInstance()
                            .setToken(UserPrefs.getUserInstance().bindPhoneToken)
                        mViewModel.bindPhone(phoneNumber, code, loginType)
                    }
                    "7" -> {
                        UserPrefs.getUserInstance()
                            .setToken(UserPrefs.getUserInstance().bindPhoneToken)
                        mViewModel.bindPhone(phoneNumber, code, loginType)
                    }
                }
            }
        }
        // The lockout starts as soon as the page opens, before any resend.
        startTiming()
        binding.checkCodeView.focus()
    }

    override fun onBackPressed() {
        LoginReceiver.sendLoginCancel()
        super.onBackPressed()
    }

    private var disposable: Disposable? = null

    private fun startTiming() {
        // Any earlier countdown is disposed first, so only one timer writes to the button.
        disposable?.dispose()
        disposable = null
        disposable = countDown(60, object : CountDownCallback {
            override fun onTimeUpdate(seconds: Int) {
                // For example, with 42 seconds left the button shows 重新获取(42S) and stays disabled.
                binding.actvCountDown.text = "重新获取(${seconds}S)"
                binding.actvCountDown.isEnabled = false
            }

            override fun onTimeOut() {
                disposable?.dispose()
                binding.actvCountDown.text = "重新获取验证码"
                binding.actvCountDown.isEnabled = true
            }
        })
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.sendCodeSuccess) {
            // On success the 60-second lockout restarts. On failure the button is only re-enabled
            // so the user can try again.
            if (it) {
                startTiming()
            } else {
                binding.actvCountDown.isEnabled = true
            }
        }

        observe(mViewModel.loginLiveData) {
            // The trailing true is passed here, while the QQ page calls the same handler without
            // it.
            LoginManager.handleLoginResp(this, it, needBack, true)
        }
    }

    @BusUtils.Bus(tag = "CLOSE_LOGIN")
    fun close() {
        finish()
    }
}
