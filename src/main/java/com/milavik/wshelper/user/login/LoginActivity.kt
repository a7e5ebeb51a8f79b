/*
 * Runs a one-key phone login screen. It styles PhoneNumberAuthHelper's authorization page, scaling
 * vertical offsets to the screen height, and adds a custom layout with QQ, WeChat and close
 * buttons, then requests a login token. A token with code 600000 goes to the view model's
 * loginByOneKey, and the response arriving on loginLiveData is passed to LoginManager. Any failure
 * code except 700000 emits on subject, which opens LoginByPhoneActivity, and the activity finishes
 * in both cases. isProtocolChecked gates the QQ and WeChat buttons, and loginResultHandled lets
 * onDestroy send a cancel only when no exit path already reported an outcome.
 */
package com.milavik.wshelper.user.login

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.syvora.bus.BusUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvora.util.StatusBarUtil
import com.elvishew.xlog.XLog
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvitec.foundation.ext.autoDispose
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.toResDrawable
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.receiver.LoginReceiver
import com.evvitec.wshelper.router.service.AppSettingService
import com.evvitec.wshelper.router.service.UserService
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.UserActivityLoginCodeInputBinding
import com.milavik.wshelper.user.entity.LoginResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import router.Route
import java.util.concurrent.TimeUnit
import org.json.JSONObject

@Route(path = "/login")
class LoginActivity : BaseAppActivity<LoginViewModel, UserActivityLoginCodeInputBinding>(
    UserActivityLoginCodeInputBinding::inflate
) {
    override val mViewModel: LoginViewModel by viewModels()

    private var heightDp = 0f
    private lateinit var mAuthHelper: PhoneNumberAuthHelper
    /**
     * Click code whose JSON payload carries isChecked. It is compared as a string with the code
     * the UI click listener receives.
     */
    private val codeClickProtocolBtn = "700003"

    /**
     * Starts false to match setPrivacyState(false). Only the UI click listener changes it, so QQ
     * and WeChat stay blocked until the checkbox click is reported.
     */
    private var isProtocolChecked = false

    /**
     * Passed on as the needBack extra to every page opened from here and to LoginManager. It is
     * empty when the launching intent has no such extra.
     */
    private var needBack = ""

    /**
     * Set by the close button, back press and successful login. A token failure or a CLOSE_LOGIN
     * close leaves it false, so onDestroy then sends the cancel itself.
     */
    private var loginResultHandled = false

    // Scales a height given for a 774dp tall design to the current screen
    private fun percentHeightDp(percent: Int) = (percent / 774f * heightDp).toInt()

    /**
     * Handler for the CLOSE_LOGIN bus tag. It closes the SDK page before finishing the activity.
     */
    @BusUtils.Bus(tag = "CLOSE_LOGIN")
    fun close() {
        mAuthHelper.quitLoginPage()
        finish()
    }

    /**
     * Resolved through the router on first use. It supplies the SDK key passed to setAuthSDKInfo.
     */
    private val userService by lazy { AppRouter.getService(UserService::class.java, "/wsUserService") }

    override fun initPage() {
        BusAutoRegister.initWith(this)
        // Screen pixels divided by density gives dp. For example, 2340 px at density 3 is 780 dp,
        // so percentHeightDp(263) = 263 / 774 × 780 ≈ 265.04, truncated to 265.
        heightDp = ScreenUtils.getScreenHeight() / resources.displayMetrics.density
        needBack = intent.getStringExtra("needBack") ?: ""
        // Every token result, success or failure, is delivered to oneKeyLoginListener.
        mAuthHelper = PhoneNumberAuthHelper.getInstance(this, oneKeyLoginListener)
        mAuthHelper.setAuthSDKInfo(userService.authSdkKey)
        mAuthHelper.checkEnvAvailable(2)
        mAuthHelper.reporter.setLoggerEnable(true)
        // Offsets 200, 263, 339 and 397 are on the 774 dp design scale. This keeps the number,
        // login button, switch-account text and privacy line in the same vertical order on any
        // screen height.
        val uiBuilder = AuthUIConfig.Builder()
            .setNavHidden(true)
            .setStatusBarColor(0x00000000)
            .setBottomNavColor(0xFFFFFFFF.toInt())
            .setStatusBarUIFlag(1024)
            .setSloganHidden(true)
            //设置号码段的偏移位置
            .setNumFieldOffsetY(percentHeightDp(200))
            //设置号码字体大小式颜色
            .setNumberSizeDp(28)
            .setNumberColor(0xFF262626.toInt())
            //设置号码居中显示
            .setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)
            //设置登录按钮图片样式
            .setLogBtnBackgroundDrawable(R.drawable.user_bg_login_btn.toResDrawable(this))
            //设置登录按钮宽度
            .setLogBtnWidth(319)
            //设置登录按钮高度
            .setLogBtnHeight(48)
            .setLogBtnText("一键登录")
            //设置登录按钮相对顶部偏移量
            .setLogBtnOffsetY(percentHeightDp(263))
            //切换账号按钮显示
            .setSwitchAccHidden(false)
            .setSwitchAccText("其他号码登录")
            .setSwitchAccTextColor(0xFF636566.toInt())
            .setSwitchAccTextSizeDp(16)
            //切换账号距离顶部偏移
            .setSwitchOffsetY(percentHeightDp(339))
            //设置隐私条款第一条自定义名称及其链接
            .setAppPrivacyOne(AppSettingService.get().userAgreement, UserPrefs.getUserInstance().getUserAgreement())
            //隐私条款第二条名称及其链接
            .setAppPrivacyTwo(AppSettingService.get().userPolicyPrivacy, UserPrefs.getUserInstance().getUserPrivacyPolicy())
            .setAppPrivacyThree(AppSettingService.get().userPolicyPrivacyChildren, UserPrefs.getUserInstance().getPrivacyPolicy())
            .setPrivacyConectTexts(arrayOf("和", " ", " "))
            .setPrivacyEnd("，未注册的手机号将自动完成账号注册")
            //设置隐私条款文字的颜色，第一个参数为一般文字的颜色，第二个为协议文字的颜色
            .setAppPrivacyColor(0xFFA3A5A8.toInt(), R.color.basePrimaryColor.toResColor(this))
            //设置checkbox未被勾选的状态下的图片
            .setUncheckedImgDrawable(R.drawable.common_agreement_checked_false.toResDrawable(this))
            .setCheckedImgDrawable((R.drawable.common_agreement_checked_true.toResDrawable(this)))
            //设置checkbox 图片的高度
            .setCheckBoxHeight(16)
            //设置checkbox 图片的宽度
            .setCheckBoxWidth(16)
            //设置隐私协议与checkbox对齐方式
            .setProtocolGravity(Gravity.START)
            //设置隐私协议选择框相对顶部间距
            .setPrivacyOffsetY(percentHeightDp(397))
            //设置左右间距margin
            .setPrivacyMargin(40)
            //设置协议初始为未选中
            .setPrivacyState(false)
            .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        // Applied before getLoginToken runs at the end of initPage, so the page opens with this
        // styling.
        mAuthHelper.setAuthUIConfig(uiBuilder.create())
        // Only the checkbox click code is acted on. A jsonObj that fails to parse or lacks
        // isChecked is caught and printed, leaving isProtocolChecked unchanged.
        mAuthHelper.setUIClickListener { code, context, jsonObj ->
            "OnUIControlClick:code=$code, jsonObj=$jsonObj"
            try {
                if (code == codeClickProtocolBtn) {
                    isProtocolChecked = JSONObject(jsonObj).getBoolean("isChecked")
                    "isProtocolChecked=$isProtocolChecked"
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // Adds this layout to the authorization page. The views below are looked up through the
        // delegate's findViewById, not the activity's.
        mAuthHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.l_login_control,  object : AbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View) {
                        // Each button is excluded from automatic click tracking and tracked by
                        // hand with properties. QQ and WeChat record a click only when their
                        // action goes ahead.
                        val qqIV: View = findViewById(R.id.qqIV)
                        sensorsApi.ignoreView(qqIV)
                        qqIV.onClick {
                            if (isProtocolChecked) {
                                sensorsApi.trackViewAppClick(it, properties)
                                startActivity(Intent(this@LoginActivity, QQLoginActivity::class.java).putExtra("needBack", needBack))
                            } else {
                                showToast("请先同意用户协议")
                            }
                        }
                        val wxIV: View = findViewById(R.id.wxIV)
                        sensorsApi.ignoreView(wxIV)
                        wxIV.onClick {
                            if (isProtocolChecked) {
                                // With the checkbox ticked but WeChat not installed, only the
                                // install toast shows and nothing is tracked.
                                if (mViewModel.isInstalledWx()) {
                                    sensorsApi.trackViewAppClick(it, properties)
                                    mViewModel.requestWxLogin()
                                } else {
                                    showToast("设备尚未安装微信，请先下载微信再进行尝试")
                                }
                            } else {
                                showToast("请先同意用户协议")
                            }
                        }

                        val closeIV: View = findViewById(R.id.closeIV)
                        // Top margin equals the status bar height, keeping the close icon below
                        // the transparent status bar while the navigation bar is hidden.
                        val lp = closeIV.layoutParams as ViewGroup.MarginLayoutParams
                        lp.topMargin = StatusBarUtil.getStatusBarHeight()
                        closeIV.layoutParams = lp
                        sensorsApi.ignoreView(closeIV)
                        // The flag is set before finish, so onDestroy does not send a second
                        // cancel after sendLoginCancel here.
                        closeIV.throttleClick {
                            sensorsApi.trackViewAppClick(it, properties)
                            loginResultHandled = true
                            mAuthHelper.quitLoginPage()
                            LoginReceiver.sendLoginCancel()
                            finish()
                        }
                    }
                })
                .build()
        )

        // Requests the token with a 5000 ms timeout. The outcome arrives in oneKeyLoginListener.
        mAuthHelper.getLoginToken(this, 5000)
        // throttleFirst keeps only the first event in each 500 ms window, so repeated failures
        // open the phone login page once. Subscribed here on the main thread, not on an io thread,
        // so the subject has its subscriber before the token's failure (posted to the main thread)
        // comes: a PublishSubject drops what it gets before that.
        subject
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                startActivity(Intent(this, LoginByPhoneActivity::class.java)
                    .putExtra("needBack", needBack)
                    .putExtra("loginType", "1"))
            }
            .autoDispose(mDisposableManager)
    }

    /**
     * Built once on first tracked click, with screenUrl stored under both the $screen_name and
     * $url keys.
     */
    private val properties by lazy {
        JSONObject().also {
            it.put("\$screen_name", screenUrl)
            it.put("\$url", screenUrl)
        }
    }

    private val sensorsApi by lazy { SensorsDataAPI.sharedInstance() }

    /**
     * Same sequence as the close button: mark handled, close the SDK page, report cancel, then
     * leave.
     */
    override fun onBackPressed() {
        loginResultHandled = true
        mAuthHelper.quitLoginPage()
        LoginReceiver.sendLoginCancel()
        super.onBackPressed()
    }

    /**
     * Removes the custom layout and closes the SDK page. Cancel is sent only when no other path
     * set loginResultHandled, for example after a token failure finish.
     */
    override fun onDestroy() {
        XLog.i("LoginActivity onDestroy")
        mAuthHelper.removeAuthRegisterXmlConfig()
        mAuthHelper.quitLoginPage()
        if (!loginResultHandled) {
            LoginReceiver.sendLoginCancel()
        }
        // Clears the listener that was registered through getInstance in initPage.
        mAuthHelper.setAuthListener(null)
        super.onDestroy()
    }

    /**
     * The activity's own content is an empty View, since the visible screen is the SDK's
     * authorization page.
     */
    override fun prepareContentView(): View = View(this)

    private val oneKeyLoginListener: TokenResultListener = object : TokenResultListener {
        override fun onTokenSuccess(ret: String) {
            XLog.i("one key login : onTokenSuccess : $ret")
            val tokenRet = TokenRet.fromJson(ret)
            // Only 600000 is acted on, and other codes reaching onTokenSuccess are just logged.
            // With an empty token the loading is hidden but no login request is sent.
            if (tokenRet.code == "600000") {
                XLog.i("获取一键登录token成功")
                mAuthHelper.hideLoginLoading()
                if (!tokenRet.token.isNullOrEmpty()) {
                    mViewModel.loginByOneKey("1", tokenRet.token)
                }
            }
        }

        override fun onTokenFailed(ret: String) {
            XLog.i("one key login : onTokenFailed : $ret")
            // Posted to the main thread so the subject emission, quitLoginPage and finish all run
            // there.
            runOnUiThread {
                mAuthHelper.hideLoginLoading()
                val tokenRet = TokenRet.fromJson(ret)
                // Code 700000 is only logged, with no phone login page. Any other code, say a
                // timeout, emits once and opens LoginByPhoneActivity. Both branches then close the
                // page and finish.
                if ("700000" != tokenRet.code) {
                    XLog.i("跳转下一页: ${tokenRet.msg}")
                    subject.onNext("跳转下一页")
                } else {
                    XLog.i("用户取消一键登录")
                }
                mAuthHelper.quitLoginPage()
                finish()
            }
        }
    }
    /**
     * Emits only from onTokenFailed. The listener object reads it when a callback runs, not when
     * the listener is created.
     */
    private val subject = PublishSubject.create<String>()

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // observeForever is not tied to the activity lifecycle. Each emission marks the result
        // handled, closes the SDK page and finishes, then hands the response and needBack to
        // LoginManager.
        mViewModel.loginLiveData.observeForever {
            XLog.i("一键登录成功")
            loginResultHandled = true
            mAuthHelper.quitLoginPage()
            finish()
            LoginManager.handleLoginResp(this, it, needBack)
        }
    }
}
