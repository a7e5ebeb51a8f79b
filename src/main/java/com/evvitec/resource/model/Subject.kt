/*
 * Subject tab; selected lives in the body, so equals ignores it.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class Subject(val subjectId: String, val tabName: String) : BaseResponse() {
    var selected: Boolean = false
}
