/*
 * One buyable member item with original and present prices, discount details and its benefits.
 */
package com.milavik.wshelper.user.entity

import com.evvitec.foundation.base.BaseResponse

data class MemberGoods (
    val favorableEndTime: String,
    val goodsId: String,
    val isFavorable: Int,
    val name: String,
    val originalPrice: Float,
    val presentPrice: Float,
    val showContent: String,
    val validity: String,
    val skuId: String,
    val favorableImg: String,
    val favorableTip: String,
    val memberRights: List<MemberBenefitsRespVO>
): BaseResponse(){
    /**
     * The selected flag sits outside the constructor, so equals and copy ignore it.
     */
    var selected = false
}
