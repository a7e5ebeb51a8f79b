/*
 * Request data class carrying a dataId string and an integer type.
 */
package com.milavik.wshelper.user.favorite

import com.evvitec.foundation.base.BaseRequest

data class CheckHasFavoriteReq(
    val dataId: String,
    val type: Int,
) : BaseRequest()
