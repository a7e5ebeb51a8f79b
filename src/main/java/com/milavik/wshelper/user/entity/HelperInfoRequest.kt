/*
 * Request carrying a nullable id, extending the shared BaseRequest type.
 */
package com.milavik.wshelper.user.entity

import com.evvitec.foundation.base.BaseRequest

data class HelperInfoRequest(val id: String?) : BaseRequest()
