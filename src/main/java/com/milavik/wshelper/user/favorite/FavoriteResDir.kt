/*
 * Holds one favorites folder with its files, plus local expanded (true by default) and selected
 * flags.
 */
package com.milavik.wshelper.user.favorite

import com.evvitec.foundation.base.BaseResponse

data class FavoriteResDir(
    var favoritesName: String,
    val favoritesId: String,
    val myFavoritesResRespVoList: List<FavoriteResFileItem>,
) : BaseResponse() {
    var isExtended: Boolean = true
    var isSelected: Boolean = false
}
