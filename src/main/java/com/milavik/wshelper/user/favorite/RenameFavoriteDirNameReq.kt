/*
 * Immutable request holding an id and a name, extending BaseRequest.
 */
package com.milavik.wshelper.user.favorite

import com.evvitec.foundation.base.BaseRequest

data class RenameFavoriteDirNameReq(
    val id: String,
    val name: String,
) : BaseRequest()
