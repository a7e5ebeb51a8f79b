/*
 * Decides, while the dialog chain runs, whether to show an update reminder. It reads the version
 * info cached in shared preferences and checks a stored flag that records whether the reminder was
 * already shown. It then compares the recommended version code with the installed one. When a
 * dialog is shown, the chain moves on only from its onDismiss callback. Every other branch calls
 * chain.process directly.
 */
package com.syvora.online53.home.dialog.chain

import com.syvora.online53.base.AppVersionBean
import com.syvora.util.AppExitHelper
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.helper53.widget.dialog.VersionDialog
import com.evvitec.helper53.widget.dialog.VersionTraceUtil
import com.evvitec.wshelper.router.UserPrefs

/**
 * APP更新提醒弹框
 */
class AppUpdateInterceptor : BusinessInterceptor {
    /**
     * Each branch hands control on exactly one way: by calling chain.process directly, or by
     * waiting for the dialog's onDismiss.
     */
    override fun intercept(chain: DialogChain) {

        chain.log("start AppUpdateCheck")

        // 应用更新提醒是否已经显示
        if (hasShowUpdateDialog()) {
            chain.log("don't need show AppUpdate dialog")
            chain.process()
            return
        }

        //  取出后台返回的app版本信息
        val appVersionBean = generateAppVersionInfo()
        if (appVersionBean != null) {
            if (isNeedShow(appVersionBean)) {

                VersionDialog(
                    chain.activity,
                    appVersionBean.upgradeText,
                    appVersionBean.androidDownload,
                    onClose = { UserPrefs.getUserInstance().markVersionChecked(appVersionBean.recommendAndroidClientUpgrade) },
                    onDismiss = { chain.process() }
                ).show()

                chain.log("show AppUpdate dialog")
                chain.increaseShowDialogCount()
                // The flag is written as soon as the dialog is shown, not when it is closed, so
                // later runs stop at hasShowUpdateDialog however the dialog ended.
                setHasShowUpdateDialog()

                VersionTraceUtil.sensorsData(VersionTraceUtil.UpdateMethodType.REMIND)
            } else {
                chain.log("don't need show AppUpdate dialog")
                chain.process()
            }
        } else {
            chain.process()
        }
    }

    private fun generateAppVersionInfo(): AppVersionBean? {
            // Passing null as the default means a missing stored bean returns null, and intercept
            // then simply continues the chain.
            return AppSPUtil.getSp().decodeParcelable(AppVersionBean.KEY_REMOTE_VERSION,
                AppVersionBean::class.java, null)
    }

    /**
     * 应用更新提醒是否已经显示
     */
    private fun hasShowUpdateDialog(): Boolean {
        return AppSPUtil.getBoolean(AppVersionBean.KEY_IS_SHOW_UPGRADE_DIALOG, false)
    }

    private fun setHasShowUpdateDialog() {
        AppSPUtil.put(AppVersionBean.KEY_IS_SHOW_UPGRADE_DIALOG, true)
    }

    private fun isNeedShow(appVersionBean : AppVersionBean) : Boolean {
        // A blank or "0" recommendation means no upgrade is suggested. Any other value must be a
        // decimal integer string, because it is parsed with toInt below.
        if (appVersionBean.recommendAndroidClientUpgrade.isBlank()
            || "0" == appVersionBean.recommendAndroidClientUpgrade) return false
        // After the user has closed the dialog for this version, it reappears only if
        // isRecommendAndroidPopupAllTime is true.
        if (UserPrefs.getUserInstance().isVersionChecked(appVersionBean.recommendAndroidClientUpgrade)) {
            if (!appVersionBean.isRecommendAndroidPopupAllTime)
                return false
        }
        // For example, with recommended "120", installed 118 and the version not checked, 118 <
        // 120 gives true.
        return AppExitHelper.getVersionCode() < appVersionBean.recommendAndroidClientUpgrade.toInt()
    }
}
