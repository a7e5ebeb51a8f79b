/*
 * Member purchase data: the user's profile, membership state and validity, and the goods on offer.
 */
package com.milavik.wshelper.user.entity

import com.evvitec.foundation.base.BaseResponse

/**
 * expirationDays is the only nullable field here.
 */
data class MemberBuyInfoRespVO (
    val nickName: String,
    val headImg: String,
    val state: Int,
    val validity: String,
    val remark: String,
    val expirationDays: Int?,
    val memberGoods: List<MemberGoods>
): BaseResponse()
