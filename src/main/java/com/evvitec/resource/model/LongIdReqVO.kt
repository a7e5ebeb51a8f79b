/*
 * Request model that carries a single Long id and extends BaseRequest.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

data class LongIdReqVO(val id: Long) : BaseRequest()
