/*
 * Carries grade, semester and subject IDs plus a page number as request data.
 */
package com.syvora.online53.home.ui.interact

import com.evvitec.foundation.base.BaseRequest

data class InteractionReq(
    val gradeId: String,
    val semesterId: String,
    val subjectId: String,
    val page: Int
) : BaseRequest()
