/*
 * Reward request with id and phone; platform defaults to android.
 */
package com.milavik.wshelper.user.entity

data class ObtainRewardReq(
    val id: Int,
    val phone: String,
    val platform: String = "android"
)
