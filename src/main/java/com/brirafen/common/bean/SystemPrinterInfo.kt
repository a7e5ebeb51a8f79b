/*
 * Printer offer display data; every field is non-null, action is raw JSON.
 */
package com.brirafen.common.bean

import com.google.gson.JsonObject

data class SystemPrinterInfo(
        val image: String,
        val title: String,
        val fake_price: String,
        val price: String,
        val tips: String,
        val action: JsonObject
)
