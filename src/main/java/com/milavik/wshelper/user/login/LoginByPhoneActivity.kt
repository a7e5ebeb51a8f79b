/*
 * Phone-number login screen: it takes a number, requires the agreement checkbox, asks
 * LoginViewModel to send a verification code and, on success, opens LoginInputCodeActivity and
 * closes itself. WeChat and QQ buttons offer other login routes, and both are also gated on the
 * checkbox. The intent extras loginType and needBack are read by onEnterPage on creation and again
 * in onNewIntent, so the fields always hold the latest values before they are forwarded. The
 * toolbar back button and the system back key both send LoginReceiver.sendLoginCancel() before the
 * screen finishes.
 */
package com.milavik.wshelper.user.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import com.syvora.bus.BusUtils
import com.syvora.util.StatusBarUtil
import com.elvishew.xlog.XLog
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.text.SpaceSpan
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.receiver.LoginReceiver
import com.evvitec.wshelper.router.service.AppSettingService
import com.milavik.wshelper.user.databinding.UserActivityLoginNumberInputBinding

/**
 * 输入手机号界面
 */
class LoginByPhoneActivity :
    BaseAppActivity<LoginViewModel, UserActivityLoginNumberInputBinding>(UserActivityLoginNumberInputBinding::inflate) {

    override val mViewModel: LoginViewModel by viewModels()
    /**
     * loginType and needBack come from intent extras and default to "" when absent; phoneNumber is
     * set only when the obtain button is clicked, and is later passed to the code-entry screen.
     */
    private var loginType: String = ""
    private var phoneNumber: String = ""
    private var needBack: String = ""

    /**
     * Finishes this screen when a bus event tagged "CLOSE_LOGIN" is delivered.
     */
    @BusUtils.Bus(tag = "CLOSE_LOGIN")
    fun close() {
        finish()
    }

    override fun initPage() {
        BusAutoRegister.initWith(this)
        StatusBarUtil.setStatusBarLightMode(this, true)
        StatusBarUtil.setTranslucentStatus(this)
        val intent = intent
        // Reads the extras and sets whether the other-login row is visible; it uses binding, which
        // is already available here.
        onEnterPage(intent)
        binding.run {
            sStatusBarHolder.layoutParams =
                sStatusBarHolder.layoutParams.apply {
                    height = StatusBarUtil.getStatusBarHeight()
                }
            // The button starts disabled, and checkSendButtonEnable is the only place that turns
            // it back on.
            actvObtainBtn.isEnabled = false
            //微信登录
            iLoginMethodContainer.wxIV.throttleClick {
                // WeChat login needs the agreement accepted and WeChat installed; otherwise a
                // toast explains which condition failed.
                if (checkbox.isChecked) {
                    if (mViewModel.isInstalledWx()) {
                        mViewModel.requestWxLogin()
                    } else {
                        showToast("设备尚未安装微信，请先下载微信再进行尝试")
                    }
                } else {
                    showToast("请先同意用户协议")
                }
            }
            iLoginMethodContainer.qqIV.throttleClick {
                if (checkbox.isChecked) {
                    startActivity(
                        Intent(
                            this@LoginByPhoneActivity,
                            QQLoginActivity::class.java
                        ).apply {
                            putExtra("needBack", needBack)
                        })
                } else {
                    showToast("请先同意用户协议")
                }
            }
            actvObtainBtn.throttleClick {
                // The number is trimmed only here; an empty result stops the click before any
                // request is made.
                phoneNumber = acetPhoneInput.text.toString().trim()
                if (phoneNumber.isEmpty()) {
                    showToast("请输入手机号")
                    return@throttleClick
                }
                //发送验证码
                actvObtainBtn.isEnabled = false
                mViewModel.getCode(phoneNumber)
            }
            toolbar.setBackClickListener {
                // Tells login listeners that login was cancelled, the same signal onBackPressed
                // sends.
                LoginReceiver.sendLoginCancel()
                finish()
            }
            acetPhoneInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                // The button state is checked again after every edit.
                override fun afterTextChanged(p0: Editable?) {
                    checkSendButtonEnable()
                }
            })
            checkbox.setOnCheckedChangeListener { view, isChecked ->
                checkSendButtonEnable()
            }

            // Builds the consent line: a prefix, a one-space SpaceSpan(6) gap, then three
            // clickable document titles separated by SpaceSpan(12) spaces. Each span runs from the
            // length before its append to the length after it. For example, the prefix has 7
            // characters, so the first space covers 7..8 and the agreement title starts at 8.
            val title = SpannableStringBuilder()
            title.append("我已阅读并同意")
            val tintSpace = SpaceSpan(6)
            var start = title.length
            title.append(" ")
            title.setSpan(tintSpace, start, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // The visible title comes from AppSettingService, and the page URL for that title
            // comes from UserPrefs.
            val userAgreement = AppSettingService.get().getUserAgreement()
            val targetUserAgreement = UserPrefs.getUserInstance().getUserAgreement()
            val userAgreementSpan =
                ClickForegroundColorSpan(userAgreement, targetUserAgreement, this@LoginByPhoneActivity)
            start = title.length
            title.append(AppSettingService.get().getUserAgreement())
            title.setSpan(userAgreementSpan, start, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val spanLine = SpaceSpan(12)
            start = title.length
            title.append(" ")
            title.setSpan(spanLine, start, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val privacyPolicy = AppSettingService.get().getUserPolicyPrivacy()
            val targetPrivacyPolicy = UserPrefs.getUserInstance().getUserPrivacyPolicy()
            val userPolicyPrivacySpan =
                ClickForegroundColorSpan(privacyPolicy, targetPrivacyPolicy, this@LoginByPhoneActivity)
            start = title.length
            title.append(AppSettingService.get().getUserPolicyPrivacy())
            title.setSpan(userPolicyPrivacySpan, start, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val spanLine2 = SpaceSpan(12)
            start = title.length
            title.append(" ")
            title.setSpan(spanLine2, start, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val privacyPolicyChildren = AppSettingService.get().getUserPolicyPrivacyChildren()
            // The children's-policy span takes its URL from getPrivacyPolicy().
            val userPolicyPrivacyChildren = UserPrefs.getUserInstance().getPrivacyPolicy()
            val userPolicyPrivacyChildrenSpan =
                ClickForegroundColorSpan(
                    privacyPolicyChildren,
                    userPolicyPrivacyChildren,
                    this@LoginByPhoneActivity
                )
            start = title.length
            title.append(AppSettingService.get().getUserPolicyPrivacyChildren())
            title.setSpan(userPolicyPrivacyChildrenSpan, start, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            actvProtocolContent.text = SpannedString(title)
            // Without LinkMovementMethod, the ClickableSpan onClick callbacks would not fire. A
            // transparent highlight removes the press tint.
            actvProtocolContent.movementMethod = LinkMovementMethod.getInstance()
            actvProtocolContent.highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Opens the in-app "/webview" route for one agreement. Both the URL and the title are
     * Uri.encode'd, so characters such as & or ? in them cannot split the query. Before encoding,
     * the title loses its 《 》 brackets, so "《用户协议》" becomes "用户协议".
     */
    inner class ClickForegroundColorSpan(
        private val title: String,
        private val url: String,
        private val context: Context
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            val path = String.format(
                "/webview?url=%s&title=%s",
                Uri.encode(url),
                Uri.encode(title.replace("《", "")
                    .replace("》", ""))
            )
            AppRouter.openPath4Java(context, path)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // 0xFF5A60F0 is a Long literal in Kotlin, so toInt() gives the ARGB Int. Its FF high
            // byte makes the colour opaque.
            ds.color = 0xFF5A60F0.toInt()
            ds.isUnderlineText = false
        }
    }

    private fun checkSendButtonEnable() {
        // The button is enabled only when the raw, untrimmed text is exactly 11 characters long
        // and the agreement is checked.
        binding.actvObtainBtn.isEnabled =
            (binding.acetPhoneInput.text.toString().length == 11) && (binding.checkbox.isChecked)
    }

    override fun onBackPressed() {
        LoginReceiver.sendLoginCancel()
        super.onBackPressed()
    }

    /**
     * An existing instance that gets a new intent reads the extras again, so later navigation
     * forwards the new values.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        XLog.i("发送验证码页面：onNewIntent")
        onEnterPage(intent)
    }

    private fun onEnterPage(intent: Intent) {
        loginType = intent.getStringExtra("loginType") ?: ""
        needBack = intent.getStringExtra("needBack") ?: ""
        XLog.i("发送验证码页面：loginType = $loginType")
        XLog.i("发送验证码页面：needBack = $needBack")
        //类型 7、5 不展示其他登录方式
        if (loginType == "7" || loginType == "5") {
            binding.iLoginMethodContainer.root.visibility = View.GONE

        } else {
            binding.iLoginMethodContainer.root.visibility = View.VISIBLE
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        //登录结果
        observe(mViewModel.loginLiveData) { resp ->
            LoginManager.handleLoginResp(this, resp, needBack)
        }
        // On success, the code-entry screen receives loginType, needBack and the number, and this
        // screen finishes. On failure, the button stays disabled.
        observe(mViewModel.sendCodeSuccess) { result ->
            if (result) {
                startActivity(
                    Intent(this, LoginInputCodeActivity::class.java)
                        .apply {
                            putExtra("loginType", loginType)
                            putExtra("needBack", needBack)
                            putExtra("phoneNumber", phoneNumber)
                        }
                )
                finish()
            } else {
                binding.actvObtainBtn.isEnabled = false
            }
        }
    }


}
