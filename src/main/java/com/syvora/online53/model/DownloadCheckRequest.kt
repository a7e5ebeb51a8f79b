/*
 * Request body pairing a phone number with a platform that defaults to android.
 */
package com.syvora.online53.model

data class DownloadCheckRequest(
    val phone: String,
    val platform: String = "android" //平台
)
