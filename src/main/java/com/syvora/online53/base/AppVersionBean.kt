/*
 * Parcelable holder for remote app-upgrade settings, with shared keys under which the latest
 * remote version and the upgrade-dialog flag are stored.
 */
package com.syvora.online53.base

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class AppVersionBean(
        val recommendAndroidClientUpgrade: String,
        val currentAndroidAppVersion: String,
        //App推荐提示弹窗(安卓)是否提示相同版本号消息---true全部都提示；false相同版本号消息不提示
        val isRecommendAndroidPopupAllTime: Boolean,
        //新版本描述
        val upgradeText: String,
        //App下载地址(安卓)
        val androidDownload: String
) : Parcelable {
    /**
     * Both keys are exposed as static getters for Java callers.
     */
    companion object {
        //缓存最新版本号
        @JvmStatic
        val KEY_REMOTE_VERSION = "key_android_remote_version"
        //记录是否需要显示更新弹窗
        @JvmStatic
        val KEY_IS_SHOW_UPGRADE_DIALOG = "key_is_show_upgrade_dialog"
    }
}
