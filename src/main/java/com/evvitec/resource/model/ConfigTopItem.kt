package com.evvitec.resource.model

/**
 * 一个学段（或学期组）及其下的条目
 */
data class ConfigTopItem(
    val id: String,
    val name: String,
    val gradeList: List<ConfigRespItem>,
)
