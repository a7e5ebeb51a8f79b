/*
 * Describes one selectable payment channel: code holds one of the companion constants, and checked
 * marks the current selection, unselected by default.
 */
package com.milavik.wshelper.pay.entity

import java.io.Serializable

/**
 * PayChannel
 *
 * @description 支付渠道
 */
data class PayChannel(
        var code: Int,
        var desc: String?,
        var icon: String?,
        var studyBeanBalance: String?,
        var checked: Boolean = false
) : Serializable {

    companion object {
        const val STUDY_BEANS = 0//学习豆
        const val WE_CHAT = 1//微信
        const val ALI_PAY = 2//支付宝
        /**
         * No constant uses code 3.
         */
        const val FREE = 4//免费课
    }
}
