/*
 * The request body of the home feed call. A null grade id is sent as an empty string.
 */
package com.syvora.online53.home.ui.firstpage

import com.evvitec.foundation.base.BaseRequest

data class GradeRequest(val gradeId: String) : BaseRequest()
