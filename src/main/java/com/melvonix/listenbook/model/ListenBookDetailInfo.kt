/*
 * Holds book detail data, keeping the chapter, interaction, VIP action and share sections as raw
 * Gson JsonObject trees.
 */
package com.melvonix.listenbook.model

import com.google.gson.JsonObject

data class ListenBookDetailInfo(
    val vip_tips: String,
    val is_vip: Boolean,
    val icon: String,
    val bookname: String,
    val chapters_info: JsonObject,
    val audio_interaction_info: JsonObject,
    val paper_book_data: PaperBookData? = null,
    val vip_action: JsonObject? = null,
    val wx_share: JsonObject,
)
