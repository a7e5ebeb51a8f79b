package com.milavik.wshelper.user.entity

/**
 * 帮助详情：info 为 HTML，solveStatus 1 已解决、0 未解决，无评价时为空
 */
data class HelperInfoResponse(
    val id: String?,
    val name: String?,
    val info: String?,
    val solveStatus: Int?,
    val relevantHelps: List<Help>?
)
