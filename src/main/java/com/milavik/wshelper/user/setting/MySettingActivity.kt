/*
 * Settings screen that shows the app version, cache size and a push toggle, and offers update
 * checks, cache clearing and navigation to the protocol and notification pages. initPage sets the
 * new-version badge from stored user prefs and wires the click handlers. onResume refreshes the
 * version and cache text and requests app settings from the view model each time the screen
 * returns. The settings response, observed in subscribeLiveData, shows or hides the update award
 * label, and checkVersion later reads the same latest response when the version row is tapped.
 * Push state is read from and written to the routed push service.
 */
package com.milavik.wshelper.user.setting

import android.annotation.SuppressLint
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.syvora.util.AppExitHelper
import com.syvora.util.StatusBarUtil
import com.blankj.utilcode.util.StringUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.VersionDialog
import com.evvitec.helper53.widget.dialog.VersionTraceUtil
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.helper53.widget.util.CacheUtil
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.service.PushInfoService
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.AMySettingBinding
import router.Route

/**
 * 我的设置
 */

@Route(path = "/setting")
class MySettingActivity :
    BaseAppActivity<SettingVm, AMySettingBinding>(AMySettingBinding::inflate) {

    override val mViewModel: SettingVm by viewModels()

    private val logoutUrl: String by lazy {
        intent.getStringExtra("logoutUrl") ?: ""
    }


    override fun initPage() {
        StatusBarUtil.setStatusBarLightMode(this, true)
        initData()
        // The award text comes from cached user prefs, while its visibility is decided later by
        // the settings observer.
        binding.updateVersionAward.text = UserPrefs.getUserInstance().versionRemarks
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the cache size and server settings are re-read whenever the
        // screen comes back to the foreground.
        checkData()
    }

    @SuppressLint("SetTextI18n")
    private fun checkData() {
        binding.versionName.text = AppExitHelper.getVersionName()
        binding.cacheTV.text = "缓存/" + CacheUtil.getTotalCacheSize(this)
        mViewModel.getAppSettings(BaseRequest())
    }

    /**
     * 检查最新版本
     */
    private fun checkVersion() {
        // Uses the last value delivered by getAppSettings; if no response has arrived yet, the tap
        // does nothing, and an empty version string gives no feedback either.
        val data = mViewModel.appSettingsResp.value
        data?.let {
            if (it.currentAndroidAppVersion.isNotEmpty()) {
                // Compares integer version codes: installed 41 against server "42" opens the
                // dialog, while 42 against "42" shows the up-to-date toast.
                if (AppExitHelper.getVersionCode() < it.currentAndroidAppVersion.toInt()) {
                    val updateDialog = VersionDialog(this, it.upgradeText, it.androidDownload)
                    // Not cancelable, so the back key doesn't dismiss the update prompt.
                    updateDialog.setCancelable(false)
                    updateDialog.show()

                    VersionTraceUtil.sensorsData(VersionTraceUtil.UpdateMethodType.MANUAL)
                } else {
                    ToastUtil.show("当前已是最新版")
                }
            }
        }


    }

    /**
     * Resolved through the router when the activity is constructed, before initPage uses it.
     */
    private val pushInfoService: PushInfoService =
        AppRouter.getService(PushInfoService::class.java, "/wsPushService")

    private fun initData() {

        // The badge uses the version cached in user prefs, not the fresh server response, so it
        // reflects the last stored value.
        if (!StringUtils.isEmpty(UserPrefs.getUserInstance().currentAndroidAppVersion)) {
            if (AppExitHelper.getVersionCode() < UserPrefs.getUserInstance().currentAndroidAppVersion.toInt()) {
                binding.newVersion.visible()
            } else {
                binding.newVersion.gone()
            }
        } else {
            binding.newVersion.gone()
        }
        binding.versionLayout.throttleClick {
            checkVersion()
            UnifyEventTracer.traceBtnClick(
                "版本号",
                "点击",
                ""
            )
        }

        binding.cacheTV.throttleClick {
            AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("清理缓存？")
                .setPositiveButton("清理") { _, _ ->
                    CacheUtil.clearCache(this)
                    // Recomputed after clearing so the label shows the remaining size instead of
                    // the old figure.
                    binding.cacheTV.text = "缓存/" + CacheUtil.getTotalCacheSize(this)
                }
                .setNegativeButton(
                    "取消"
                ) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        }

        binding.spLy.throttleClick {
            AppRouter.openPath(this, "/server_protocol")
        }



        binding.notifySetTv.throttleClick {
            AppRouter.openPath(this, "/notify_setting")
        }
        binding.notifySetTv.gone()
        // The switch is on while push is active
        binding.pushSwitch.isChecked = !pushInfoService.isPushStopped()
        // Registered after the initial isChecked assignment, so that assignment doesn't trigger a
        // restart or stop call.
        binding.pushSwitch.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
            if (b){
                pushInfoService.restartPush()
            }else {
                pushInfoService.stopPush()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
        }

    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        with(mViewModel) {
            observe(appSettingsResp) {
                // Trims and parses leniently: a blank or non-numeric version yields null, which
                // counts as no update and hides the label; installed 41 with " 42 " shows it.
                if (it.currentAndroidAppVersion.trim().toIntOrNull()
                        ?.let { latest -> AppExitHelper.getVersionCode() < latest } == true
                ) {
                    binding.updateVersionAward.visible()
                } else {
                    binding.updateVersionAward.gone()
                }
            }
        }
    }
}
