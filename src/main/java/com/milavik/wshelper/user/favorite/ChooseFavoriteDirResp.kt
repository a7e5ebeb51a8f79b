/*
 * Response wrapping a list of ChooseFavoriteDirItem entries in favoritesRespVoList.
 */
package com.milavik.wshelper.user.favorite

import com.evvitec.foundation.base.BaseResponse

data class ChooseFavoriteDirResp(
    val favoritesRespVoList: List<ChooseFavoriteDirItem>
): BaseResponse()
