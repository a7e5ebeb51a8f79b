/*
 * Request that names a single file by its id string.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

class AudioRecordReqVO(
    val fileId: String
) : BaseRequest()
