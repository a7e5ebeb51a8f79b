/*
 * Carries the file ids to move, plus before and after ids.
 */
package com.milavik.wshelper.user.favorite

import com.evvitec.foundation.base.BaseRequest

data class MoveFavoritesFileReq(
    val afterId: String,
    val beforeId: String,
    val fileIdList: List<String>,
) : BaseRequest()
