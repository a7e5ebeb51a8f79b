/*
 * Reacts to session errors signalled in response bodies: handleTokenError reads the code field
 * and, for 203, 204 or 205, calls logout on the user service when one is registered and, if the
 * app is in the foreground, runs a step on the top activity on the main thread. 203 opens the
 * login page, 204 only refreshes, and 205 shows a one-button dialog that returns to HomeActivity.
 * An AtomicBoolean lets one such step run at a time; the step clears it, or for 205 the dialog's
 * dismiss or cancel does. Each step that runs also posts action_refresh_mine.
 */
package com.syvora.online53.base.network

import android.app.Activity
import com.syvora.bus.BusUtils
import com.syvora.online53.HomeActivity
import com.syvora.util.ActivityStackUtils
import com.syvora.util.AppExitHelper
import com.evvitec.foundation.util.runOnMainThread
import com.evvitec.helper53.widget.dialog.CommonDialog
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 对 token 错误导致的 abend 进行统一处理
 */
class TokenErrorHandler private constructor() {
    companion object {
        val instance: TokenErrorHandler by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            TokenErrorHandler()
        }
    }

    private val userService by lazy {
        AppRouter.getService(
            UserService::class.java,
            "/wsUserService"
        )
    }
    /**
     * Stays true from a successful compareAndSet until the step clears it, so a burst of failing
     * responses yields one action, not one per response; codes arriving while it is set only log
     * the user out.
     */
    private val isTokenDialogShow = AtomicBoolean(false)

    /**
     * 在需要 token 却拿不到 token、 token 失效 的情况下执行 action
     * @param action 需要执行的方法
     */
    private fun doWhenTokenError(
        action: Activity.() -> Unit
    ) {
        userService?.logout() // 本地已知的情况下直接清除用户信息
        val isForeground = AppExitHelper.isAppForeground()
        if (isForeground) {
            if (isTokenDialogShow.compareAndSet(false, true)) {
                runOnMainThread {
                    val topActivity = ActivityStackUtils.getTopActivity()
                    // With no activity the step is skipped, so the flag is released here or later
                    // errors would never show anything.
                    if (topActivity == null) isTokenDialogShow.set(false)
                    topActivity?.let {
                        it.action()
                        BusUtils.post("action_refresh_mine")
                    }
                }
            }
        }
    }

    /**
     * 取响应 json 中的 code 值
     */
    private fun getRespCode(respStr: String): String {
        if (respStr.isEmpty()) {
            return ""
        }
        // optString turns a numeric code into text, so {"code":205} gives "205"; bodies that are
        // not a JSON object give "", which matches no branch.
        return try {
            (JSONObject(respStr))
                .optString("code")
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 根据响应 code 统一处理
     */
    private fun handleTokenErrorByCode(code: String) {
        when (code) {
            "203" -> {
                doWhenTokenError {
                    ActivityStackUtils.getTopActivity()?.let { AppRouter.openPath(it, "/login") }
                    isTokenDialogShow.set(false)
                }
            }
            "204" -> {
                // 这里表示已经清除了用户信息，直接更新到未登录状态
                doWhenTokenError {
                    isTokenDialogShow.set(false)
                }
            }
            "205" -> {
                doWhenTokenError {
                    showTokenErrorDialog(this, "你的账户在其它端登录，请确认") {
                        ActivityStackUtils.finishToActivity(
                            HomeActivity::class.java,
                            false
                        )
                        BusUtils.post(
                            "action_change_home_tab",
                            0
                        )
                    }
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun showTokenErrorDialog(
        topActivity: Activity?,
        msg: String,
        okAction: () -> Unit
    ) {
        topActivity ?: return
        val commonDialog =
            CommonDialog(topActivity).setMessage(msg).singleButton().setNegativeButton(
                text = "确定"
            ) {
                okAction()
            }
        commonDialog.setOnDismissListener {
            isTokenDialogShow.set(false)
        }
        commonDialog.setOnCancelListener {
            isTokenDialogShow.set(false)
        }
        commonDialog.show()
    }

    fun handleTokenError(respStr: String) {
        handleTokenErrorByCode(getRespCode(respStr))
    }
}
