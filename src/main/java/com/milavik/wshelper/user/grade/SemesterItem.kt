/*
 * Semester entry whose selected flag can change after creation.
 */
package com.milavik.wshelper.user.grade

import com.evvitec.foundation.base.BaseResponse

data class SemesterItem(
    val id: String,
    val name: String,
    val shortName: String,
    var selected: Boolean
) : BaseResponse()
