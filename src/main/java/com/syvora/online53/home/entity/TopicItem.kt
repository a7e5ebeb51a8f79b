/*
 * Holds one topic entry as a data class, so its twenty constructor properties drive the generated
 * equality, hashing, copy and toString.
 */
package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseResponse

/**
 * No property has a default and none is nullable, so every value must be supplied.
 */
data class TopicItem(
    val desc: String,
    val exchangeMark: Int,
    val exchangeMethod: String,
    val exchangePrice: String,
    val id: String,
    val imgPath: String,
    val isTopic: Boolean,
    val name: String,
    val router: String,
    val specialFileName: String,
    val specialTypeId: String,
    val specialTypeName: String,
    val videoPathS: String,
    val isHot: Boolean,
    val linePrice: String,
    val favorableMode: Int,
    val census: String,
    val censusStr: String,
    val downloadNum: Int,
    val downloadNumStr: String,
):BaseResponse()
