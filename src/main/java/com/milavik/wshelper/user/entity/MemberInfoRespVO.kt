/*
 * Holds the user's membership response and derives status flags and a button label from the
 * integer state.
 */
package com.milavik.wshelper.user.entity

/**
 * 当前用户会员信息
 *
 */
data class MemberInfoRespVO(
    //会员有效期，单位：天
    val expirationDays: Int?,
    //会员权益
    val memberRights: List<MemberBenefitsRespVO>,
    // 会员状态：-1 普通用户，0 未开通，1 会员
    val state: Int,
    //会员展示标签
    val validity: String,
    //会员到期时间跳转地址
    val router: String,
    //会员到期时间显示开关
    val closeExpiration: Int,
) {
    fun isNormal(): Boolean {
        return state == -1
    }

    fun isVip(): Boolean {
        return state == 1
    }

    /**
     * 显示按钮的文本
     */
    fun showBtnText(): String {
        // States -1 and 0 share the open label; 1 and any other value get the renew label.
        return when (state) {
            -1,
            0 -> "立即开通"
            else -> "立即续费"
        }
    }
}
