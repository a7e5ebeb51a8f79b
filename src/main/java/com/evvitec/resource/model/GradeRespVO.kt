/*
 * Grade entry from a response, with a mutable selection flag.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class GradeRespVO(
        val gradeId: String,
        val newGradeName: String
) : BaseResponse(){
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    var selected: Boolean = false
}
