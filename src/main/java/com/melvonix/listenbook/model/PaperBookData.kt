package com.melvonix.listenbook.model

import com.google.gson.JsonObject

/** The paper edition offered beside an audio book; buy_action is the action its buy button posts. */
data class PaperBookData(
    val name: String? = null,
    val cover: String? = null,
    val price: String? = null,
    val fake_price: String? = null,
    val vip_price: String? = null,
    val buy_action: JsonObject? = null,
)
