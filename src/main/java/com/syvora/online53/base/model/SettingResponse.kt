/*
 * Mutable settings response extending BaseResponse; most string fields are nullable and start as
 * null, while boolean flags start as false.
 */
package com.syvora.online53.base.model

import com.evvitec.foundation.base.BaseResponse

class SettingResponse : BaseResponse() {
  var globalDefaultGradeId: String? = null
  var recommendAndroidClientUpgrade: String? = null
  var clientPrivacy: String? = null
  var clientAgreement: String? = null
  var minorProtection: String? = null
  var customerLog: String? = null
  var currentAndroidAppVersion: String? = null
  var about53: String? = null
  var isRecommendAndroidPopupAllTime = false
  var upgradeText: String? = null
  var androidDownload: String? = null
  var forceAndroidUpgradeBaseVersion: String? = null
  var globalDefaultGradeName: String? = null
  var isShowCardCollectionActivity = false
  var searchDefaultText: String? = null
  var utdids: String? = null
  /**
   * homeTab and homeTabV3 are separate nullable layouts, so either may be absent.
   */
  var homeTab: HomeTabModel? = null
  var homeTabV3: HomeTabModel? = null
  /**
   * Non-null and empty by default, unlike the nullable strings above.
   */
  var homeMsgRouter : String = ""
  var showMsgButton = false
  var showMemberFunction = false
  /**
   * Type is inferred as non-null String from the empty default.
   */
  var memberAgreement = ""
  var showSwitchIdentity = false
  var remarks: String? = null
}
