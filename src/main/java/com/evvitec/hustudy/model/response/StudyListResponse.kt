/*
 * Carries an advertisement picture and slogan, an optional user id and purchase flag, and a list
 * of study camps with their prices and reward details.
 */
package com.evvitec.hustudy.model.response

data class StudyListResponse(
    val adPicUrl: String,
    val adSlogan: String,
    val openUserId: String?,
    val isBuy: Int?,
    val studyCampList: List<StudyCamp>
) {
    /**
     * Only isBuy equal to 1 counts as bought, so null, 0 or any other value returns false.
     */
    fun isStudyUser(): Boolean {
        return isBuy == 1
    }

    data class StudyCamp(
        val cycleNames: List<String>,
        val goodsId: String,
        val goodsName: String,
        val goodsPicUrl: String,
        val isDiscount: Int,
        val linePrice: String,
        val rewardIconUrl: String,
        val rewardIntro: String,
        val router: String,
        val salePrice: String
    )
}
