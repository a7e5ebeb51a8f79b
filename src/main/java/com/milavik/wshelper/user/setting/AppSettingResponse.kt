/*
 * Holds app-level settings read from the server: links and texts for the agreements and policies,
 * data for the Android upgrade prompt and download, and global search and grade defaults. Any
 * field left unset keeps its default, which is null, false or an empty string.
 */
package com.milavik.wshelper.user.setting

import com.evvitec.foundation.base.BaseResponse

class AppSettingResponse : BaseResponse() {
    var clientPrivacy: String? = null//隐私协议
    var clientAgreement: String? = null// 用户协议
    var about53: String? = null//关于53
    var minorProtection: String? = null//未成年保护
    var customerLog: String? = null //客户更新日志

    var isRecommendAndroidPopupAllTime: Boolean = false //是否长期推荐更新

    var isShowCardCollectionActivity: Boolean = false

    var currentAndroidAppVersion: String = "" //当前客户端版本

    var forceAndroidUpgradeBaseVersion: String? = null //客户端强制升级时编译代码的基线版本

    var recommendAndroidClientUpgrade: String? = null //客户端升级推荐描述信息

    var androidDownload: String? = null //客户端下载地址

    var searchDefaultText: String? = null

    var globalDefaultGradeName: String? = null

    var globalDefaultGradeId: String? = null

    var utdids: String? = null

    var upgradeText: String? = null


}
