/*
 * Runs the app's start screen: once a network connection is present it requests remote app
 * settings and a registration-task flag, copies the results into user preferences and then decides
 * where to go next. The flow is onViewCreated, then checkData, then the view model requests, then
 * the LiveData observers. The settings observer may start a log upload service and may block on a
 * forced upgrade dialog. It then calls versionCheckEd, which loads the user profile for a
 * signed-in user or goes straight to home. Either request failing also leads to home.
 */
package com.syvora.online53.start.welcome

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.alibaba.fastjson.JSON
import com.syvora.online53.ability.uploadlog.WsLogUploadService
import com.syvora.online53.base.AppVersionBean
import com.syvora.online53.databinding.FStartBinding
import com.syvora.util.AppExitHelper
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.helper53.widget.dialog.VersionDialog
import com.evvitec.helper53.widget.dialog.VersionTraceUtil
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.service.SensorsDataService

class StartFragment : BaseFragment<WelcomeVm, FStartBinding>(FStartBinding::inflate) {
    /**
     * Looked up lazily, so the router is only asked for the tracking service when a profile
     * response arrives.
     */
    private val trackService by lazy {
        AppRouter.getService(SensorsDataService::class.java, "/wsSensorsService")
    }
    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the fragment starts. The callback ignores the grant result and rereads the latest settings
     * value, then starts log upload only if customerLog is non-empty.
     */
    private val launch = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        val s = mViewModel.appSettingsResp.value
        val customerLog: String? = s?.customerLog
        if (!TextUtils.isEmpty(customerLog)) {
            startLogUploadService(customerLog)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): StartFragment = StartFragment().apply {
            arguments = Bundle()
        }
    }

    override val mViewModel: WelcomeVm by viewModels()

    /**
     * With neither Wi‑Fi nor mobile data, it shows a toast and makes the whole refresh layout a
     * retry button that calls this method again. Only when online does it fire the two view model
     * requests, whose results reach the observers in subscribeLiveData.
     */
    private fun checkData() {
        if (!NetworkUtils.isWifiConnected() && !NetworkUtils.isMobileData()) {
            ToastUtil.show("网络不给力，点击屏幕重新加载")
            binding.refreshLayout.setOnClickListener {
                checkData()
            }
            return
        }
        mViewModel.getAppSettings(
            BaseRequest()
        )
        mViewModel.checkRegisterTask()
    }

    /**
     * NEW_TASK with CLEAR_TOP opens home as the root, and finishing the host activity keeps the
     * start screen off the back stack.
     */
    private fun intentToHome() {
        AppRouter.openPath4Java(
            requireContext(), "/home", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        requireActivity().finish()
    }

    private fun startLogUploadService(customerLog: String?) {
        // A null log value is passed on as an empty string.
        WsLogUploadService.startService(requireContext(), customerLog ?: "")
    }

    /**
     * A stored user id decides the path: the profile request continues the flow via the
     * userInfoResp or reqUserInfoError observers, both of which end in intentToHome.
     */
    private fun versionCheckEd() {
        if (UserPrefs.getUserInstance().hasUserId()) {
            mViewModel.getUserGeneral(
                BaseRequest()
            )
        } else {
            intentToHome()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkData()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        mViewModel.apply {
            observe(registerTask) { it ->
                UserPrefs.getUserInstance().setActRegister("1".contentEquals(it.hasTask.toString()))
                UserPrefs.getUserInstance().setActRegisterImage(it.publicityPicture)
            }

            observe(appSettingsResp) {
                UserPrefs.getUserInstance().setAbout53(it.about53)
                //客户协议
                UserPrefs.getUserInstance().setUserAgreement(it.clientAgreement)
                //未成年人保护政策
                UserPrefs.getUserInstance().setPrivacyPolicy(it.minorProtection)
                //隐私政策
                UserPrefs.getUserInstance().setUserPrivacyPolicy(it.clientPrivacy)
                //最新版本
                UserPrefs.getUserInstance().setCurrentAndroidAppVersion(it.currentAndroidAppVersion)
                //首页搜索默认文本
                UserPrefs.getUserInstance().setSearchDefaultText(it.searchDefaultText)
                //用户utdids
                UserPrefs.getUserInstance().setDebugWhiteList(it.utdids)
                //卡集活动是否展示
                UserPrefs.getUserInstance().setCardCollectionActivity(it.isShowCardCollectionActivity)
                //首页后台串配置 => 首页班级名称
                UserPrefs.getUserInstance().setHomeGlobalDefaultGradeName(it.globalDefaultGradeName)
                //首页后台串配置 => 首页的默认班级ID
                UserPrefs.getUserInstance().setHomeGlobalDefaultGradeId(it.globalDefaultGradeId)
                //当前版本信息
                UserPrefs.getUserInstance().setVersionRemarks(it.remarks)
                //是否显示消息
                UserPrefs.getUserInstance().setShowMsgButton(it.showMsgButton)
                //消息路由
                UserPrefs.getUserInstance().setHomeMsgRouter(it.homeMsgRouter)
                //会员协议路由
                UserPrefs.getUserInstance().setMemberAgreement(it.memberAgreement)
                // 展示会员功能
                UserPrefs.getUserInstance().setShowMemberFunction(it.showMemberFunction)
                // 切换身份
                UserPrefs.getUserInstance().setSwitchUserIdentity(it.showSwitchIdentity)
                // The home tab config is stored as a JSON string only when present, so a missing
                // value leaves the previously stored one untouched.
                if (it.homeTabV3 != null) {
                    UserPrefs.getUserInstance().setHomeTab(JSON.toJSONString(it.homeTabV3))
                }
                var customerLog: String? = it.customerLog
                if (customerLog == null) {
                    customerLog = ""
                }
                if (!TextUtils.isEmpty(customerLog)) {
                    // On Android 14 and later the connected-device foreground service permission
                    // is requested first, and the service starts from the launcher callback. Older
                    // versions start it directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        launch.launch(Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE)
                    } else {
                        startLogUploadService(customerLog)
                    }

                }

                // The upgrade-dialog flag is reset on every settings response before the remote
                // version data is saved.
                AppSPUtil.put(AppVersionBean.KEY_IS_SHOW_UPGRADE_DIALOG, false)
                // Null fields become empty strings so the AppVersionBean stored below never
                // carries nulls for these four values.
                var newAppVerCode = it.recommendAndroidClientUpgrade
                if (null == newAppVerCode) newAppVerCode = ""
                var currentVersion = it.currentAndroidAppVersion
                if (null == currentVersion) currentVersion = ""
                val recommendAndroidPopupAllTime = it.isRecommendAndroidPopupAllTime
                var updateLog = it.upgradeText
                if (null == updateLog) updateLog = ""
                var androidDownload = it.androidDownload
                if (null == androidDownload) androidDownload = ""
                val versionBean = AppVersionBean(
                    newAppVerCode,
                    currentVersion,
                    recommendAndroidPopupAllTime,
                    updateLog,
                    androidDownload
                )
                AppSPUtil.put(AppVersionBean.KEY_REMOTE_VERSION, versionBean)
                //强制更新
                if (!StringUtils.isEmpty(it.forceAndroidUpgradeBaseVersion) && "0" != it.forceAndroidUpgradeBaseVersion) {
                    val code = AppExitHelper.getVersionCode()
                    val forceCode = it.forceAndroidUpgradeBaseVersion?.toInt() ?: 0
                    if (code < forceCode) {
                        // The dialog's callback resumes the normal flow through versionCheckEd.
                        // Because it cannot be cancelled, the user cannot leave the dialog any
                        // other way.
                        val dialog = VersionDialog(requireContext(), it.upgradeText, it.androidDownload) {
                            //查询状态
                            versionCheckEd()
                        }
                        dialog.setCancelable(false)
                        dialog.show()
                        // Records a reminder-type update event for the forced upgrade prompt.
                        VersionTraceUtil.sensorsData(VersionTraceUtil.UpdateMethodType.REMIND)
                    } else versionCheckEd()
                } else {
                    versionCheckEd()
                }
            }

            observe(userInfoResp) {
                //手机号
                UserPrefs.getUserInstance().setPhone(it.phone)
                //用户头像
                UserPrefs.getUserInstance().setAvatarUrl(it.avatarImg)
                //用户昵称
                UserPrefs.getUserInstance().setNickName(it.nickname)
                //用户性别
                UserPrefs.getUserInstance().setGender(it.gender)
                //年级名称
                UserPrefs.getUserInstance().saveGrade(it.gradeName, false)
                //年级id
                UserPrefs.getUserInstance().setGradeId(it.grade)
                //用户身份
                UserPrefs.getUserInstance().setUserIdentity(it.identity)
                // Only an isMember value of exactly 1 counts as a VIP for tracking. The profile
                // fields above are saved before navigation.
                trackService.refreshVipStatus(it.isMember == 1)
                intentToHome()
            }
            // A failed settings request still goes to home, so the start screen is never left
            // waiting.
            observe(reqSettingError) {
                intentToHome()
            }
            observe(reqUserInfoError) {
                intentToHome()
            }
        }
    }
}
