/*
 * Request body extending BaseRequest that carries one non-null gradeId.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

data class GradeReqVO(
        val gradeId: String
) : BaseRequest()
