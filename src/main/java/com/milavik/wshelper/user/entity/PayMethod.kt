/*
 * Payment option entry; code takes values such as WE_CHAT (1) or ALI_PAY (2), and isSelected
 * defaults to false.
 */
package com.milavik.wshelper.user.entity

data class PayMethod(
    val code: Int,
    val desc: String,
    val icon: String,
    val payProductType: Int,
    val studyBeanBalance: String,
    val isSelected: Boolean = false
) {
    companion object {
        const val WE_CHAT = 1
        const val ALI_PAY = 2
    }
}
