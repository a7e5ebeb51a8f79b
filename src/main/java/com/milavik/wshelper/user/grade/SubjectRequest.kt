/*
 * A request body that names a grade, a special type and a subject by id.
 */
package com.milavik.wshelper.user.grade

import com.evvitec.foundation.base.BaseRequest

data class SubjectRequest(
    val gradeId: String,
    val specialTypeId:String,
    val subjectId:String
): BaseRequest()
