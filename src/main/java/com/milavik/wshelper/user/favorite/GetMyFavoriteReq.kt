/*
 * Query parameters for favorites: two ints and two nullable reading filter strings.
 */
package com.milavik.wshelper.user.favorite

import com.evvitec.foundation.base.BaseRequest

data class GetMyFavoriteReq(
    val bookResType: Int,
    val current: Int,
    var readResourceType: String?,
    var readResourceSource: String?
) : BaseRequest()
