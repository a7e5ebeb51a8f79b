/*
 * Request data class carrying a single name string.
 */
package com.milavik.wshelper.user.favorite

import com.evvitec.foundation.base.BaseRequest

data class CreateFavoriteDirReq(
    val name: String
) : BaseRequest()
