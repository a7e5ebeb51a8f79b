/*
 * Holds the content of one study camp dialog as a Gson-mappable data class, with buttons as nested
 * ButtonItem values and actions kept as raw JsonObject trees for callers to read. Only
 * company_name is non-nullable; every other field may be null.
 */
package com.brirafen.common.bean

import com.google.gson.JsonObject

data class StudyCampDialogDetail(
        val alert_type: Int?,
        val title: String?,
        val image_url: String?,
        val behavior: String?,
        val task_text: String?,
        val power_text: String?,
        val qrcode: String?,
        val user_name: String?,
        val cer_number: String?,
        val camp_name: String?,
        val book_name: String?,
        val start_date: String?,
        val end_date: String?,
        val finish_date: String?,
        val button_list: List<ButtonItem>?,
        val action: JsonObject?,
        val share_action: JsonObject?,
        val qrcode_image: String?,
        val company_name: String,
        val cer_bg: String?,
        val app_name: String?

) {

    /**
     * One entry of button_list; its title, title_image and action may each be null.
     */
    data class ButtonItem(
            val title: String?,
            val title_image: String?,
            val action: JsonObject?
    )

    companion object {
        const val DIALOG_TASK = 0//任务弹窗
        const val DIALOG_MEDAL = 1//奖章弹窗
        const val DIALOG_GRADUATION = 2//毕业弹窗
        const val DIALOG_PUNCH = 3//打卡弹窗
    }
}
