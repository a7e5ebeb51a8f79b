/*
 * Holds avatar URL, nickname, openId, unionId and gender as immutable strings.
 */
package com.milavik.wshelper.user.entity

data class WxQqData(
    val avatarUrl:String,
    val nickName:String,
    val openId:String,
    val unionId:String,
    val gender:String
)
