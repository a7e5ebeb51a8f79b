package com.evvitec.resource.model

import java.io.Serializable

/**
 * 一个可选条件（年级、学期、学科、系列、年份）；isSemester 标出学期条目
 */
data class ConfigRespItem(
    val id: String,
    val name: String,
    var isSelected: Boolean = false,
    val sortCode: Int = 0,
    val isSemester: Boolean = false,
) : Serializable
