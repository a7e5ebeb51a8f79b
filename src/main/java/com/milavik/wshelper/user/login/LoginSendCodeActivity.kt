/*
 * Runs the phone-number login screen. The user must tick the agreement box before asking for a
 * code or starting a WeChat or QQ login. The extras loginType and needBack are read when the page
 * is set up and again in onNewIntent, then passed on to whichever screen comes next. Once the view
 * model reports the code was sent, the trimmed number is handed to LoginInputCodeActivity and this
 * screen finishes; login responses go to LoginManager. Leaving through back sends a login cancel,
 * while a "CLOSE_LOGIN" bus event closes the screen silently.
 */
package com.milavik.wshelper.user.login

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.syvora.bus.BusUtils
import com.bumptech.glide.Glide
import com.elvishew.xlog.XLog
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.util.createGradientButtonSelector
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.receiver.LoginReceiver
import com.milavik.wshelper.user.databinding.ALoginGetCodeBinding

class LoginSendCodeActivity : BaseAppActivity<LoginViewModel, ALoginGetCodeBinding>(ALoginGetCodeBinding::inflate) {

    override val mViewModel: LoginViewModel by viewModels()
    private var loginType: String = ""
    private var phoneNumber: String = ""
    private var needBack: String = ""
    override fun initPage() {
        // Registering here is what lets close() receive "CLOSE_LOGIN" events later.
        BusAutoRegister.register(this)
        readIntentExtras(intent)

        binding.getCodeBtn.background = createGradientButtonSelector(this,disabledStartColor = Color.parseColor("#60FF931E"),disabledColor = Color.parseColor("#60FF6839"))
        // The button starts disabled, and only updateSendButton turns it back on.
        binding.getCodeBtn.isEnabled = false

        binding.wxIV.throttleClick {
            if (binding.agreeCheckBox.isChecked) {
                if (mViewModel.isInstalledWx()){
                    mViewModel.requestWxLogin()
                }else{
                    "设备尚未安装微信，请先下载微信再进行尝试".showToast()
                }
            } else {
                "请先同意用户协议".showToast()
            }
        }
        binding.qqIV.throttleClick {
            if (binding.agreeCheckBox.isChecked){
                startActivity(Intent(this, QQLoginActivity::class.java).putExtra("needBack",needBack))
            }else{
                "请先同意用户协议".showToast()
            }
        }
        binding.getCodeBtn.throttleClick {
            // The number is kept in a field because the sendCodeSuccess observer later forwards it
            // to the next screen.
            phoneNumber = binding.phoneEt.text.toString().trim()
            if (phoneNumber.isEmpty()) {
                "请输入手机号".showToast()
                return@throttleClick
            }
            mViewModel.getCode(phoneNumber)
        }
        // Both the title-bar back and the system back send a login cancel before closing, so a
        // cancel is reported either way.
        binding.titleBar.setBackClickListener {
            LoginReceiver.sendLoginCancel()
            finish()
        }

        binding.phoneEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSendButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.agreeCheckBox.setOnCheckedChangeListener { _, _ -> updateSendButton() }

        binding.deleteIv.throttleClick {
            binding.phoneEt.getText().clear()
        }

        binding.userAgreement.throttleClick {
            val userAgreementUrl = UserPrefs.getUserInstance().userAgreement
            AppRouter.openWeb(this, "用户服务协议", userAgreementUrl)
        }

        binding.ysAgreement.throttleClick {
            val serviceProtocolUrl = UserPrefs.getUserInstance().userPrivacyPolicy
            AppRouter.openWeb(this, "隐私政策", serviceProtocolUrl)
        }

        // The registration banner is shown only when actRegister is set, and its image is loaded
        // only in that case.
        val hasRegTask = UserPrefs.getUserInstance().actRegister
        binding.regPubImage.setVisible(hasRegTask)
        if (hasRegTask){
            Glide.with(this).load(UserPrefs.getUserInstance().actRegisterImage).into(binding.regPubImage)
        }

    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.loginLiveData) {
            LoginManager.handleLoginResp(this,it,needBack)
        }
        observe(mViewModel.sendCodeSuccess) { sent ->
            if (!sent) return@observe
            val intent = Intent(this,LoginInputCodeActivity::class.java)
            intent.putExtra("loginType",loginType)
            intent.putExtra("needBack",needBack)
            intent.putExtra("phoneNumber",phoneNumber)
            startActivity(intent)
            // Finishing here means going back from the code-input screen does not return to this
            // page.
            finish()
        }
    }


    /**
     * Runs on every text change and every agreement toggle. The button is enabled only for exactly
     * 11 untrimmed characters with the box ticked. For example, 10 digits with the box ticked, or
     * 11 digits with it unticked, both leave it disabled. The clear icon shows whenever there is
     * any text at all.
     */
    private fun updateSendButton() {
        binding.getCodeBtn.isEnabled =
            binding.phoneEt.text.toString().length == 11 && binding.agreeCheckBox.isChecked

        if (binding.phoneEt.text.toString().isNotEmpty()) {
            binding.deleteIv.visible()
        } else {
            binding.deleteIv.gone()
        }
    }

    override fun onBackPressed() {
        LoginReceiver.sendLoginCancel()
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        XLog.i("发送验证码页面：onNewIntent")
        readIntentExtras(intent)
    }

    private fun readIntentExtras(intent: Intent) {
        loginType = intent.getStringExtra("loginType")?:""
        needBack = intent.getStringExtra("needBack")?:""
        XLog.i("发送验证码页面：loginType = $loginType")
        XLog.i("发送验证码页面：needBack = $needBack")
        // The tip is hidden only for loginType "7" or "5". Any other value, including the empty
        // default, shows it.
        if (loginType == "7" || loginType == "5"){
            binding.tipView.setVisibility(View.GONE)
        }else{
            binding.tipView.setVisibility(View.VISIBLE)
        }
    }

    /**
     * This runs on bus events tagged "CLOSE_LOGIN". It finishes without sending a login cancel.
     */
    @BusUtils.Bus(tag = "CLOSE_LOGIN")
    fun close(){
        finish()
    }

}
