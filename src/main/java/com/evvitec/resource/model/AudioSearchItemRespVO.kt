/*
 * Groups a list of version entries under one subject name and id.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

class AudioSearchItemRespVO(
    val subjectName:String,
    val subjectId:String,
    val versions:List<AudioItemVersion>
): BaseResponse()
