/*
 * Reward settings response with an id and two nullable tip texts.
 */
package com.milavik.wshelper.user.setting

import com.evvitec.foundation.base.BaseResponse

data class RewardSettingResponse(
    var id: Int?,
    var onceRewardTipsText: String?,
    var rewardTipsTxt: String?,
) :
    BaseResponse() {

}
