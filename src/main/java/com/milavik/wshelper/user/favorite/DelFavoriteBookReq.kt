/*
 * Request data class carrying a list of book id strings.
 */
package com.milavik.wshelper.user.favorite

import com.evvitec.foundation.base.BaseRequest

data class DelFavoriteBookReq(
    val bookIdList: List<String>
) : BaseRequest()
