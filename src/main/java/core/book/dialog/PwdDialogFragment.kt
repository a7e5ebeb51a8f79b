/*
 * Runs a dialog that guards answer viewing with a four-digit password. It can set a new password,
 * confirm it, check an existing one, or reset it through an SMS code. The integer type picks one
 * of five screens. Input listeners write the typed text into passwordStr, againPasswordStr or code
 * according to type, and the confirm button moves type forward or calls one of three PwdDialogVm
 * requests. Three LiveData observers react to those requests: they either change type and redraw
 * through showView, or report success to the PwdListener and dismiss. onViewCreated must create
 * the view model and attach the observers before initView wires the buttons.
 */
package core.book.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.brirafen.common.base.dialog.BaseDialogFragment
import com.quavatec.os.app.baselib.base.DataState
import com.quavatec.os.app.baselib.base.DataStatus
import com.brirafen.tools.extension.isLargeScreen
import com.google.gson.JsonObject
import com.jalrorix.commonlib.dialog.JalrorixNiceDialog
import com.jalrorix.commonlib.model.LoginResult
import com.jalrorix.tools.GlideUtil
import com.brirafen.tools.utils.StringUtil
import com.jalrorix.util.CommonLogger
import com.jalrorix.util.NToast
import com.jalrorix.util.Utils
import com.othershe.nicedialog.BaseNiceDialog
import com.othershe.nicedialog.ViewConvertListener
import com.othershe.nicedialog.ViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import core.book.vm.PwdDialogVm

import diyi.book.R
import diyi.book.databinding.DialogEditPwdBinding
import app.book.helper.SeeAnswerHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit

import jalrorix.sdk.SDKController

import app.support.AppPrefs
import app.support.Logger2

/**
 * The layout is reached through binding from BaseDialogFragment. The fields below carry the flow
 * state between the many callbacks, and all of them run on the main thread.
 */
class PwdDialogFragment : BaseDialogFragment<DialogEditPwdBinding>() {
    /**
     * Current screen: 1 sets a password, 2 confirms it, 3 enters the existing password, 4 enters
     * the SMS code, and 5 asks to send the code. The input listener, the confirm button and the
     * animation end callbacks all read it.
     */
    private var type = 0
    private var passwordStr: String? = null  //输入的密码字符串
    private var againPasswordStr: String? = null  //再次输入的密码字符串
    private var imm //软键盘管理
            : InputMethodManager? = null
    private var bookId = ""
    private var mListener: PwdListener? = null
    /**
     * Counts mismatched confirmations on screen 2. When it reaches 2, the flow goes back to screen
     * 1 and the count returns to 0.
     */
    private var errorNum = 0 //重新输入的次数
    /**
     * Holds the countdown started by startTimer. startTimer disposes and replaces it, and
     * stopTimer disposes it and clears it.
     */
    private var timerSubscribe: Disposable? = null
    private var disposable: Disposable? = null
    private var imageDialog //图片验证码dialog
            : BaseNiceDialog? = null
    private var pwdDialogVm: PwdDialogVm? = null
    /**
     * Last text typed on screen 4. If it is empty, a confirmed password is set directly. If it is
     * not, the password is sent together with this code as a reset.
     */
    private var code: String? = null


    /**
     * Disposes the subscription held in disposable if it is still active. Both send-code buttons,
     * the screen 5 confirm and the image-code dialog call this.
     */
    private fun getVerifyCode(inputCode: String) {
        if (disposable != null && !disposable!!.isDisposed) disposable!!.dispose()
    }


    private fun handleCaptchaResult(result: LoginResult) {
        Logger2.log(null, 2, "handleResult: $result")
        if ("SUCC" != result.retcode) {
            NToast.show(activity, result.message)
        } else if ("BREAK" == result.msg) {
            NToast.show(activity, "验证码错误或已过期，请重试")
        } else if ("IMGCAPTCHA_ERROR" == result.msg) { //需要图形验证码或者图形验证码错误
            if ("NEED" == result.img_code) {
                showImageCodeDialog()
                return
            } else {
                NToast.show(activity, "图片验证码输入错误")
                showImageCodeDialog()
                return
            }
        } else if ("SMS_IP_MAXTIMES" == result.msg) {
            NToast.show(activity, "操作已达上限，请联系客服")
        }

        if (type == 5) {
            type = 4
            leftOutRightInAnimation()
        }

        binding?.inputPwd?.clearInput()
        startTimer()
    }

    /**
     * 关闭图片验证码dialog
     */
    private fun hideImageCodeDialog() {
        // The field is cleared after dismissing, so a second call does nothing.
        // dismissAllowingStateLoss lets this run even after the host has saved its state.
        if (imageDialog != null) {
            imageDialog!!.dismissAllowingStateLoss()
            imageDialog = null
        }
    }

    /**
     * 关闭软键盘
     */
    private fun hideSoftInput() {
        // imm is set only once the delayed keyboard call in initView has run. Before that, this
        // method does nothing.
        if (imm != null) imm!!.hideSoftInputFromWindow(binding?.inputPwd?.windowToken, 0)
    }

    /**
     * 数据监听
     */
    private fun initLiveData() {
        // Result of the password check from screen 3. Success needs both retcode "SUCC" and
        // data.result true. A failure on either clears the boxes, so the user must retype all four
        // digits.
        pwdDialogVm?.verifyAnswerPasswordStateLiveData?.observe(this,
            Observer { dataState: DataState<JsonObject?> ->
                when (dataState.status) {
                    DataStatus.SUCCESS -> {
                        val result = dataState.data
                        if (result == null || !result.has("retcode")) {
                            NToast.show(activity, "请求服务器异常或失败，请稍后重试！")
                            return@Observer
                        }
                        val retCode = result["retcode"].asString
                        if ("SUCC" != retCode) {
                            binding?.inputPwd?.clearInput()
                            NToast.show(activity, "密码错误")
                            return@Observer
                        }
                        val data = result["data"].asJsonObject
                        if (!data["result"].asBoolean) {
                            binding?.inputPwd?.clearInput()
                            NToast.show(activity, "密码错误")
                            return@Observer
                        }
                        // The viewing time is recorded for this user and bookId before the
                        // listener is told, so it is saved even when no listener is set.
                        val userId = SDKController.getInstance().getUserId()
                        SeeAnswerHelper.saveSeeAnswerTime(userId, bookId)
                        // onSuccess, hiding the keyboard and dismissing all happen only when
                        // setCallBackListener was called.
                        if (mListener != null) {
                            mListener!!.onSuccess()
                            hideSoftInput()
                            dismiss()
                        }
                    }
                    DataStatus.ERROR -> {
                        dataState.error?.printStackTrace()
                        NToast.show(activity, "请求服务器异常或失败，请稍后重试！")
                    }
                    else -> {}
                }
            })
        // The reset request serves two steps. From screen 4 it carries only code, and success
        // moves to screen 1 to choose a new password. After a confirmed password it carries code
        // and password, and success ends the dialog.
        pwdDialogVm?.resetAnswerPasswordStateLiveData?.observe(this,
            Observer { dataState: DataState<JsonObject?> ->
                when (dataState.status) {
                    DataStatus.SUCCESS -> {
                        val result = dataState.data
                        // The reply can arrive after the dialog is gone. In that case no view is
                        // touched.
                        if (dialog == null) {
                            return@Observer
                        }
                        if (result == null || !result.has("retcode")) {
                            binding?.inputPwd?.clearInput()
                            NToast.show(activity, "验证码失效或验证码输入错误！")
                            return@Observer
                        }
                        val retCode = result["retcode"].asString
                        if ("SUCC" != retCode) {
                            binding?.inputPwd?.clearInput()

                            // The server's message is shown when the reply has one; otherwise a
                            // generic retry hint is shown.
                            val message =
                                result.get("message")
                            if (message == null) {
                                NToast.show(activity, "验证码输入错误, 请重新尝试")
                            } else {
                                NToast.show(activity, message.asString)
                            }
                        } else {
                            // Example: six digits typed on screen 4 set passwordStr to null, so
                            // this branch stops the countdown and shows screen 1. After the new
                            // password is confirmed, both code and passwordStr are set, so the
                            // else branch runs.
                            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(passwordStr)) {
                                stopTimer()
                                type = 1
                                showView(type)
                            } else {
                                if (mListener != null) {
                                    mListener!!.onSuccess()
                                    hideSoftInput()
                                    dismiss()
                                    return@Observer
                                }
                            }
                        }
                    }
                    DataStatus.ERROR -> {
                        dataState.error?.printStackTrace()
                        if (dialog == null) {
                            return@Observer
                        }
                        binding?.inputPwd?.clearInput()
                        NToast.show(activity, "验证码失效或验证码输入错误！")
                    }
                    else -> {}
                }
            })
        // Result of setting a password for the first time. A non-"SUCC" retcode clears the input
        // and shows the server message if present.
        pwdDialogVm?.setAnswerPasswordStateLiveData?.observe(this,
            Observer { dataState: DataState<JsonObject?> ->
                when (dataState.status) {
                    DataStatus.SUCCESS -> {
                        val result = dataState.data
                        if (result == null || !result.has("retcode")) {
                            NToast.show(activity, "请求服务器异常或失败，请稍后重试！")
                            return@Observer
                        }
                        val retCode = result["retcode"].asString

                        if ("SUCC" == retCode) {
                            // commit writes synchronously, under a per-user key of the form userId
                            // + "_isSetAnswerPwd". The flag is therefore stored before the
                            // listener runs and the dialog closes.
                            val preferences: SharedPreferences =
                                PreferenceManager.getDefaultSharedPreferences(activity)
                            preferences.edit()
                                .putBoolean(
                                    SDKController.getInstance()
                                        .getUserId() + "_isSetAnswerPwd", true
                                )
                                .commit() //设置成功后，修改标记
                            val userId = SDKController.getInstance().getUserId()
                            SeeAnswerHelper.saveSeeAnswerTime(userId, bookId)
                            NToast.show(activity, "设置密码成功")
                            mListener?.onSuccess()
                            hideSoftInput()
                            dismiss()
                        } else {
                            binding?.inputPwd?.clearInput()
                            NToast.show(activity, result.get("message")?.asString ?: "请求服务器异常或失败，请稍后重试！")
                        }
                    }
                    DataStatus.ERROR -> {
                        dataState.error?.printStackTrace()
                        NToast.show(activity, "请求服务器异常或失败，请稍后重试！")
                    }
                    else -> {}
                }
            })
    }

    /**
     * 初始化数据
     */
    fun initView() {
        // Falls back to "" both when arguments is null and when the key is missing.
        bookId = arguments?.getString("bookId", "") ?: ""
        // Falls back to 1 (first-time setup) when the key is missing.
        type = arguments?.getInt("type", 1)!!

        // Confirm stays disabled until the length listener sees exactly four characters.
        binding.btnConfirm.isEnabled = false
        binding.inputPwd.requestFocus()
        // The keyboard is requested 300 ms later, and only then is imm cached for hideSoftInput.
        binding.inputPwd.postDelayed({ // 唤起输入键盘
            val service = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
            if (service is InputMethodManager) {
                imm = service
                service.showSoftInput(binding?.inputPwd, InputMethodManager.SHOW_FORCED)
            }
        }, 300)

        showView(type)

        binding.inputPwd.setBoxRadius(16f)

        // Dismissing also triggers onDismiss, which stops the countdown. onClose is called after
        // the dialog is already dismissed.
        binding.ibClose.setOnClickListener { v ->
            hideSoftInput()
            dismiss()
            if (mListener != null) {
                mListener!!.onClose()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Routes the current text by type. Screens 1 and 3 fill passwordStr, screen 2 fills
        // againPasswordStr and screen 4 fills code. Screen 5 hides the input, so nothing arrives
        // from it.
        binding.inputPwd.setTextLenChangeListener { s, len ->
            when (type) {
                1 -> passwordStr = s.toString()
                2 -> againPasswordStr = s.toString()
                3 -> passwordStr = s.toString()
                // On screen 4, typing the sixth character sends the reset request at once, with no
                // button press.
                4 -> {
                    code = s.toString()
                    if (len == 6) {
                        // passwordStr is cleared so the request carries only the code. The reset
                        // observer then sees an empty passwordStr and moves to screen 1.
                        passwordStr = null
                        requestSendVerifyCode()
                    }
                }
            }
            CommonLogger.commonLogger(
                "setTextLenChangeListener",
                "输入密码", "type:$type", "len:$len"
            )

            // The button is enabled for exactly four characters. On screen 4 the button is hidden,
            // so the six-digit code never depends on it.
            if (len == 4) {
                binding?.btnConfirm?.isEnabled = true
                binding?.btnConfirm?.setBackgroundResource(R.drawable.bg_shape_green_corner)
            } else {
                binding?.btnConfirm?.isEnabled = false
                binding?.btnConfirm?.setBackgroundResource(R.drawable.bg_shape_half_green_corner)
            }
        }

        binding.btnConfirm.setOnClickListener { v ->
            CommonLogger.commonLogger("点击确认按钮", "type:$type")
            // Screen 1 only moves on to 2. Screen 2 compares the two entries. Screen 5 asks for a
            // code. Any other type, which in practice is 3, falls through to requestGetPwd.
            when (type) {
                1 -> {
                    // type changes before the slide, so showView draws screen 2 when the animation
                    // ends.
                    type = 2
                    leftOutRightInAnimation()
                }
                // Example: the first wrong confirmation clears the boxes and sets errorNum to 1.
                // The second sends the flow back to screen 1 and resets errorNum to 0.
                2 -> if (passwordStr != againPasswordStr) {
                    NToast.show(activity, "两次密码输入不一致")
                    binding?.inputPwd?.clearInput()
                    errorNum++
                    if (errorNum == 2) {
                        type = 1
                        rightOutLeftInAnimation()
                        errorNum = 0
                    }
                } else {
                    // An empty code means first-time setup, so the password is set directly. A
                    // code left over from screen 4 means a reset, so the password is sent with
                    // that code.
                    if (TextUtils.isEmpty(code)) requestSetPwd() else requestSendVerifyCode()
                }
                5 -> getVerifyCode("")
                else -> requestGetPwd()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Forgot password moves to screen 5, which asks to send an SMS code.
        binding.btnForgetPwd.setOnClickListener { v ->
            type = 5
            leftOutRightInAnimation()
            CommonLogger.commonLogger("点击忘记密码")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        binding.btnConfirmSendCode.setOnClickListener { v ->
            getVerifyCode("")
            CommonLogger.commonLogger("点击确认发送验证码按钮")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        binding.btnSendCode.setOnClickListener { v ->
            getVerifyCode("")
            CommonLogger.commonLogger("点击发送验证码按钮")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 布局左出再右入的动画
     */
    private fun leftOutRightInAnimation() {
        // Example: on a 1080 px wide screen the content starts 864 px to the right and slides to 0
        // over 450 ms. The new screen is drawn only when the slide ends.
        val width = context?.resources?.displayMetrics?.let { it.widthPixels * 0.8 }
        val animator = ObjectAnimator.ofFloat(binding.contentView, "translationX", width!!.toFloat(), 0f)
        animator.duration = 450
        animator.start()
        // The listener is added after start(). It still fires, because the end is reached on later
        // animation frames.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                showView(type)
            }
        })
    }

    /**
     * 校验答案查看密码
     */
    private fun requestGetPwd() {
        // On screen 3, confirm is enabled only after four characters, and those characters have
        // already been stored in passwordStr.
        val map = HashMap<String, Any>()
        map["password"] = passwordStr!!
        pwdDialogVm?.verifyAnswerPasswordVM(map)
    }

    /**
     * 重置答案查看密码
     */
    private fun requestSendVerifyCode() {
        // Only values that are not null are sent. From screen 4 this is just code, and after a
        // confirmed reset it is code plus password.
        val map = HashMap<String, Any>()
        code?.let {
            map["code"] = it
        }
        passwordStr?.let {
            map["password"] = it
        }
        pwdDialogVm?.resetAnswerPasswordVM(map)
    }

    /**
     * 设置答案查看密码
     */
    @SuppressLint("CheckResult")
    private fun requestSetPwd() {
        // Called only when the two entries on screen 2 matched, so passwordStr holds the four
        // digits.
        val map = HashMap<String, Any>()
        map["password"] = passwordStr!!
        pwdDialogVm?.setAnswerPasswordVM(map)
    }

    /**
     * 布局右出再左入的动画
     */
    private fun rightOutLeftInAnimation() {
        val width = context?.resources?.displayMetrics?.let { it.widthPixels * 0.8 }
        // Keyframes 0, then 80% of the screen width, then 0: the content slides out to the right
        // and back in over 450 ms, then the screen is redrawn.
        val animator = ObjectAnimator.ofFloat(binding.contentView, "translationX", 0f, width!!.toFloat(), 0f)
        animator.duration = 450
        animator.start()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                showView(type)
            }
        })
    }

    /**
     * 显示图片验证码dialog
     */
    private fun showImageCodeDialog() {
        // Any earlier image dialog is closed first, so imageDialog refers to at most one dialog.
        hideImageCodeDialog()
        val niceDialog = JalrorixNiceDialog.newInstance()
            .setLayoutId(R.layout.layout_login_image_dialog)
            .setConvertListener(object : ViewConvertListener() {
                public override fun convertView(viewHolder: ViewHolder, baseNiceDialog: BaseNiceDialog) {
                    val editText = viewHolder.getView<EditText>(R.id.edit)
                    val btn1 = viewHolder.getView<View>(R.id.btn1)
                    editText.requestFocus()
                    imageDialog?.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                    editText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable) {
                            // The confirm button is enabled once four or more characters are
                            // typed, and its background switches to match.
                            btn1.isEnabled = s.length >= 4
                            btn1.background = if (btn1.isEnabled)
                                ContextCompat.getDrawable(
                                    btn1.context,
                                    R.drawable.bg_dialog_btn_right
                                )
                            else ContextCompat.getDrawable(
                                btn1.context,
                                R.drawable.bg_dialog_btn_disable
                            )
                        }
                    })
                    val imageCodeView = viewHolder.getView<ImageView>(R.id.image_code)
                    // The captcha image is loaded from the app's base URL joined with a fixed
                    // path.
                    val imageCodeUrl =
                        Utils.getBaseUrl(activity) + "/auth/check_codeimage/"
                    GlideUtil.loadWithPlaceholders(
                        activity,
                        imageCodeUrl,
                        0,
                        0,
                        true,
                        2,
                        imageCodeView
                    )
                    // The dialog is closed before the typed text is handed to getVerifyCode.
                    btn1.setOnClickListener { v ->
                        val code = editText.text.toString()
                        hideImageCodeDialog()
                        getVerifyCode(code)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }

                    // The second button only closes the image dialog.
                    val btn2 = viewHolder.getView<View>(R.id.btn2)
                    btn2.setOnClickListener { v ->
                        hideImageCodeDialog()
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                }
            })
            .setOutCancel(false)
            .setWidth(resources.getInteger(R.integer.dialog_width))
            .setAnimStyle(R.style.DialogEnterExitAnimation)

        // The value returned by show is kept so hideImageCodeDialog can dismiss it later.
        imageDialog = niceDialog.show(activity?.supportFragmentManager)
    }

    /**
     * 获取验证码后60s轮询
     */
    private fun startTimer() {
        // The button is shown but disabled while the countdown runs.
        binding.btnSendCode.visibility = View.VISIBLE
        binding.btnSendCode.isEnabled = false
        if (timerSubscribe != null && !timerSubscribe!!.isDisposed) timerSubscribe!!.dispose()
        // interval emits 0, 1, 2 … once per second on the main thread. Example: tick 0 shows
        // "60s…" and tick 59 shows "1s…". Tick 60 re-enables the button, recolours it and stops
        // the timer. Ticks that arrive after the dialog is gone are ignored.
        timerSubscribe = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aLong ->
                if (dialog == null) {
                    return@subscribe
                }
                if (aLong?.toInt() == 60) {
                    binding.btnSendCode.text = "重新发送验证码"
                    binding.btnSendCode.isEnabled = true
                    binding.btnSendCode.setTextColor(Color.parseColor("#33CC66"))
                    stopTimer()
                    return@subscribe
                }
                if (binding.btnSendCode.visibility != View.VISIBLE) {
                    binding.btnSendCode.visibility = View.VISIBLE
                }
                binding.btnSendCode.text = (60 - aLong!!.toInt()).toString() + "s后重新发送"
                binding.btnSendCode.setTextColor(Color.parseColor("#333333"))
            }
    }

    /**
     * Packs type and bookId into the arguments that initView reads, and sets the dialog's style
     * and theme. It builds a new fragment rather than configuring the one it is called on.
     */
    @SuppressLint("WrongConstant")
    fun newInstance(type: Int, bookId: String): PwdDialogFragment? {
        val args = Bundle()
        args.putInt("type", type)
        args.putString("bookId", bookId)
        val fragment = PwdDialogFragment()
        fragment.setStyle(
            R.style.PwdDialogStyle,
            R.style.MyDialogStyle
        )
        fragment.arguments = args
        return fragment
    }

    /**
     * Both cancel and dismiss hide the keyboard and end the countdown, so no tick runs after the
     * dialog closes.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        hideSoftInput()
        stopTimer()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        hideSoftInput()
        stopTimer()
    }

    /**
     * Centres the window at 80% of the screen width, matching the slide offset. It also dims what
     * is behind it to 0.6 and makes the window background transparent, so only the layout's own
     * shape shows. Touches outside the dialog do not close it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        val win = dialog?.window ?: return
        val params = win.attributes
        if (params != null) {
            params.gravity = Gravity.CENTER
            params.width = context?.resources?.displayMetrics?.let { (it.widthPixels * 0.8).toInt() }!!
        }
        win.setDimAmount(0.6f)
        win.attributes = params
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The view model must exist before initLiveData, because the observers are attached with safe
     * calls and are silently skipped if it is null. Both must run before initView, whose listeners
     * send requests.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pwdDialogVm = ViewModelProvider(this).get(PwdDialogVm::class.java)
        initLiveData()
        initView()
    }

    /**
     * Without a listener, the password-check and reset successes do not dismiss the dialog.
     */
    fun setCallBackListener(listener: PwdListener) {
        this.mListener = listener
    }

    /**
     * onSuccess follows a verified, set or reset password. onClose follows only the close button.
     */
    interface PwdListener {
        fun onSuccess()
        fun onClose()
    }

    /**
     * 设置布局-输入密码框
     */
    fun showType1() {
        // Only this screen and screen 4 set the dot mode. Screens 2 and 3 keep whatever mode was
        // set last, so after screen 4 turns dots off, the flow returns through this screen, which
        // turns them back on.
        binding.inputPwd.setIsDot(true)
        binding.inputPwd.setBoxCount(4)
        binding.inputPwd.setBoxMarge(20f)
        // Large screens get a taller input box: 166dp instead of 106dp.
        if (context?.let { isLargeScreen(it) } == true) {
            binding.inputPwd.height = resources.getDimensionPixelSize(R.dimen.dimen_166dp)
        } else {
            binding.inputPwd.height = resources.getDimensionPixelSize(R.dimen.dimen_106dp)
        }
        binding.inputPwd.clearInput()
        binding.tvPwdTitleInfo.text = "设置查看答案密码"
        binding.btnConfirm.text = "确认"
        binding.tvPwdInfo.text = "四位数字访问密码，请家长设置，妥善保管"
        binding.btnForgetPwd.visibility = View.GONE
        binding.btnSendCode.visibility = View.GONE
        binding.btnConfirm.visibility = View.VISIBLE
    }

    /**
     * 设置布局-再次确认密码
     */
    fun showType2() {
        binding.inputPwd.setBoxCount(4)
        binding.inputPwd.setBoxMarge(20f)
        if (context?.let { isLargeScreen(it) } == true) {
            binding.inputPwd.height = resources.getDimensionPixelSize(R.dimen.dimen_166dp)
        } else {
            binding.inputPwd.height = resources.getDimensionPixelSize(R.dimen.dimen_106dp)
        }
        binding.inputPwd.clearInput()
        binding.tvPwdTitleInfo.text = "确认密码"
        binding.btnConfirm.text = "确认"
        binding.tvPwdInfo.text = "四位数字访问密码，请家长设置，妥善保管"
        binding.btnForgetPwd.visibility = View.GONE
        binding.btnSendCode.visibility = View.GONE
        binding.btnConfirm.visibility = View.VISIBLE
    }

    /**
     * 输入密码布局
     */
    fun showType3() {
        binding.inputPwd.setBoxCount(4)
        binding.inputPwd.setBoxMarge(20f)
        if (context?.let { isLargeScreen(it) } == true) {
            binding.inputPwd.height = resources.getDimensionPixelSize(R.dimen.dimen_166dp)
        } else {
            binding.inputPwd.height = resources.getDimensionPixelSize(R.dimen.dimen_106dp)
        }
        binding.inputPwd.clearInput()
        binding.tvPwdTitleInfo.text = "输入查看答案密码"
        binding.btnConfirm.text = "进入家长模式"
        binding.tvPwdInfo.text = "四位数字访问密码"
        binding.btnForgetPwd.visibility = View.VISIBLE
        binding.btnConfirm.visibility = View.VISIBLE
        binding.btnSendCode.visibility = View.GONE
    }

    /**
     * 输入短信验证码布局
     */
    fun showType4() {
        // The code screen uses six boxes with narrower gaps and plain digits instead of dots.
        // Large screens also get a bigger text size.
        binding.inputPwd.requestFocus()
        binding.inputPwd.setIsDot(false)
        if (context?.let { isLargeScreen(it) } == true) {
            binding.inputPwd.setTextPaintSize(124f)
            binding.inputPwd.height = resources.getDimensionPixelSize(R.dimen.dimen_126dp)
        } else {
            binding.inputPwd.height = resources.getDimensionPixelSize(R.dimen.dimen_76dp)
        }
        binding.inputPwd.visibility = View.VISIBLE
        binding.inputPwd.setBoxCount(6)
        binding.inputPwd.setBoxMarge(10f)
        binding.inputPwd.clearInput()
        binding.tvPwdTitleInfo.text = "输入短信验证码"
        var userPhone = AppPrefs.getUserPhone(context)
        // Example: the 11 characters "12345678901" become "123****8901", keeping the first three
        // and everything from index 7. Values of seven characters or fewer are shown unchanged.
        if (StringUtil.stringIsNotEmpty(userPhone) && userPhone.length > 7) {
            userPhone = userPhone.substring(0, 3) +
                    "****" + userPhone.substring(7, userPhone.length)
        }
        binding.tvPwdInfo.text = "验证码已发送至+86 $userPhone"
        binding.btnConfirm.visibility = View.GONE
        // INVISIBLE keeps the button's space in the layout, so the layout does not jump when a
        // countdown later shows it.
        binding.btnSendCode.visibility = View.INVISIBLE
        binding.tvVerifyPhone.visibility = View.GONE
        binding.btnForgetPwd.visibility = View.GONE
        binding.btnConfirmSendCode.visibility = View.GONE
    }

    /**
     * 发送验证码确认布局
     */
    fun showType5() {
        binding.tvPwdTitleInfo.text = "请获取手机验证码"
        binding.tvPwdInfo.text = "需账号获取验证码后重置密码"
        val userPhone = AppPrefs.getUserPhone(context)
        var phoneInfo = "***********"
        // Uses the same masking as showType4. The placeholder of asterisks is shown when no phone
        // number is stored.
        if (StringUtil.stringIsNotEmpty(userPhone)) {
            phoneInfo = userPhone.substring(0, 3) +
                    "****" + userPhone.substring(7, userPhone.length)
        }
        binding.tvVerifyPhone.text = phoneInfo
        // The input is hidden on this screen, so only btnConfirmSendCode can move the flow on.
        binding.inputPwd.visibility = View.GONE
        binding.btnConfirm.visibility = View.GONE
        binding.btnConfirmSendCode.visibility = View.VISIBLE
        binding.tvVerifyPhone.visibility = View.VISIBLE
        binding.btnSendCode.visibility = View.GONE
        binding.btnForgetPwd.visibility = View.GONE
    }

    /**
     * 显示不同的界面
     *
     * @param type 1-第一次输入密码 2-确认密码第二次输入密码 3-每次进入家长模式输入密码 4-忘记密码
     */
    fun showView(type: Int) {
        // Values outside 1 to 5 leave the current layout unchanged.
        when (type) {
            1 -> {
                CommonLogger.commonLogger("showView", "type:$type", "第一次设置密码")
                showType1()
            }
            2 -> {
                CommonLogger.commonLogger("showView", "type:$type", "确认密码")
                showType2()
            }
            3 -> {
                CommonLogger.commonLogger("showView", "type:$type", "每次查看密码")
                showType3()
            }
            4 -> {
                CommonLogger.commonLogger("showView", "type:$type", "忘记密码-输入验证码码")
                showType4()
            }
            5 -> {
                CommonLogger.commonLogger("showView", "type:$type", "发送验证码确认")
                showType5()
            }
        }
    }

    /**
     * Disposes the countdown and clears the field. A second call, or a call when no timer is
     * running, does nothing.
     */
    fun stopTimer() {
        if (timerSubscribe != null && !timerSubscribe!!.isDisposed) {
            timerSubscribe!!.dispose()
            timerSubscribe = null
        }
    }
}
