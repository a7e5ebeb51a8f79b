/*
 * Favorites result with book items, folders, and a flag marking whether more resources exist.
 */
package com.milavik.wshelper.user.favorite

import com.evvitec.foundation.base.BaseRequest

data class MyFavoriteResp(
    val bookInfoList: List<FavoriteBookItem>,
    val myFavoritesResGroupRespVoList: List<FavoriteResDir>,
    val resMore: Boolean
) : BaseRequest()
