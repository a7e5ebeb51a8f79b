/*
 * Request model that carries one Long practiceId and extends BaseRequest.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

data class PracticeFileReqVO(val practiceId: Long) : BaseRequest()
