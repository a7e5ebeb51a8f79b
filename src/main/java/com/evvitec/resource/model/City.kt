package com.evvitec.resource.model

/**
 * 城市：letter 为拼音首字母，城市列表按它分组
 */
data class City(
    val cityCode: String,
    val name: String,
    val letter: String,
)
