/*
 * Request data class pairing one id with a list of file id strings.
 */
package com.milavik.wshelper.user.favorite

import com.evvitec.foundation.base.BaseRequest

data class DelFavoriteResFileInDirReq(
    val id: String,
    val fileIdList: List<String>
): BaseRequest()
