/*
 * Request data class carrying a list of id strings.
 */
package com.milavik.wshelper.user.favorite

import com.evvitec.foundation.base.BaseRequest

data class DelFavoriteDirReq(
    val idList: List<String>
) : BaseRequest()
