/*
 * A response holding two optional subject lists, each of which defaults to null.
 */
package com.milavik.wshelper.user.grade

import com.evvitec.foundation.base.BaseResponse

data class SubjectResp(
    val specialItems: List<SubjectItem>?=null,
    val subjectItems: List<SubjectItem>?=null
):BaseResponse()
