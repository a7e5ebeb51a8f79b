/*
 * Carries whether an activity exists, plus its image URL and router.
 */
package com.evvitec.wshelper.router.task.floatview

import com.evvitec.foundation.base.BaseResponse

data class NewestResp(val hasAct: Boolean, val imageUrl: String, val router: String) :
    BaseResponse()
