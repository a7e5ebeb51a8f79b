/*
 * Shows a modal agreement dialog with three tappable policy titles, each opening its URL in an
 * in-app web page route. Construction sizes the window, builds the link text, then wires the
 * buttons. Agreeing stores acceptance, records the consent with a timestamp, closes the dialog and
 * runs the callback. Disagreeing opens WarmPromptDialogFirstInstall with the same callback and
 * closes this dialog.
 */
package com.syvora.online53.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.syvora.online53.R
import com.syvora.online53.ability.achieverule.AgreeRuleRecorder
import com.syvora.online53.ability.achieverule.RuleRecord
import com.syvora.online53.ability.achieverule.WarmPromptDialogFirstInstall
import com.syvora.online53.databinding.AgreementDialogBinding
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.service.AppSettingService

/**
 * onAgreeListener runs directly on agree, and is handed to WarmPromptDialogFirstInstall on the
 * disagree path.
 */
class AgreementDialog(context: Context, val onAgreeListener: () -> Unit ) : Dialog(context, R.style.LightDialog) {
    /**
     * 初始化控件
     */
    private val binding = AgreementDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.attributes.apply {
                // Width is 80% of the screen width, truncated: a 1080 px screen gives 864 px.
                width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
                dimAmount = 0.5f
            }
        }
        // With cancel disabled, back press and outside taps do nothing, so the two buttons are the
        // only way out.
        setCancelable(false)
        initViews()
    }

    private fun attachListener() {
        binding.wbDisagreeBtn.throttleClick {
            WarmPromptDialogFirstInstall(context,onAgreeListener).show()
            UnifyEventTracer.traceDialog("电子协议","关闭")
            dismiss()
        }
        binding.wbAgreeBtn.throttleClick {
            // Acceptance is saved before the consent record and before the callback, so code run
            // by onAgreeListener sees the agreement as accepted.
            UserPrefs.getUserInstance().acceptUserAgreement()
            val time = System.currentTimeMillis()
            AgreeRuleRecorder.record(RuleRecord("",
                "","RECORD_AGREE_FIRST_LAUNCH_ID","","first_entry",
                "",time,""))
            // Dismissing before the callback means whatever the listener opens is not stacked
            // under this dialog.
            dismiss()
            onAgreeListener()
            UnifyEventTracer.traceDialog("电子协议","继续")
        }

        // This exposure event fires during construction through initViews, not in show(), so an
        // instance that is built but never shown is still traced.
        UnifyEventTracer.traceDialog("电子协议","曝光")
    }

    /**
     * 基础初始化
     */
    private fun initViews() {
        initProtocolContent()
        attachListener()
    }

    /**
     * 协议内容
     */
    private fun initProtocolContent() {
        binding.actvPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.actvPolicy.lineHeight = dp(28)
        val builder = SpannableStringBuilder()
        val contractString = ClickForegroundColorSpan(
                title = AppSettingService.COMPANION.get().userAgreement,
                url = UserPrefs.getUserInstance().getUserAgreement(),
                context = context
        )
        // Each span starts at the builder length taken before appending, so for the second and
        // third titles the leading newline falls inside the clickable range: with a 4-character
        // first title, the first span covers [0,4) and the second starts at 4.
        var start = builder.length
        builder.append(AppSettingService.COMPANION.get().userAgreement)
        builder.setSpan(contractString, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val privacyPolicy = ClickForegroundColorSpan(
                title = AppSettingService.COMPANION.get().userPolicyPrivacy,
                url = UserPrefs.getUserInstance().getUserPrivacyPolicy(),
                context = context
        )
        start = builder.length
        builder.append("\n")
        builder.append(AppSettingService.COMPANION.get().userPolicyPrivacy)
        builder.setSpan(privacyPolicy, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val policy = ClickForegroundColorSpan(
                title = AppSettingService.COMPANION.get().userPolicyPrivacyChildren,
                url = UserPrefs.getUserInstance().getPrivacyPolicy(),
                context = context
        )
        start = builder.length
        builder.append("\n")
        builder.append(AppSettingService.COMPANION.get().userPolicyPrivacyChildren)
        builder.setSpan(policy, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Wrapping in SpannedString gives the view an immutable snapshot of the text and spans.
        binding.actvPolicy.text = SpannedString(builder)
    }

    inner class ClickForegroundColorSpan(
            private val title: String,
            private val url: String,
            private val context: Context,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Uri.encode keeps characters such as & or ? in the URL or title from breaking the
            // query string.
            val tempRoute = "%s?url=%s&title=%s".format("/webview"
                    , Uri.encode(url), Uri.encode(title))
            AppRouter.openPath4Java(context, tempRoute)
        }

        @SuppressLint("ResourceAsColor")
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // A fixed color int replaces the link color set by the superclass, and underlining is
            // turned off.
            ds.color = -10854160
            ds.isUnderlineText = false
        }
    }
}
