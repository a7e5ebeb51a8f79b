/*
 * Request carrying an id, a solve status and a uuid, all nullable.
 */
package com.milavik.wshelper.user.entity

data class SolveHelperRequest(
    val id: String?,
    val solveStatus: Int?,
    val uuid: String?
)
