/*
 * Request body that carries the grade id for an audio search.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

class AudioSearchItemReqVO(
    val gradeId: String
) : BaseRequest()
