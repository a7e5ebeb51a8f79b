/*
 * Describes one favorite file; isChecked sits outside the constructor, so copy resets it.
 */
package com.milavik.wshelper.user.favorite

import com.evvitec.foundation.base.BaseResponse

data class FavoriteResFileItem(
    val name: String, val imgUrl: String,
    val router: String, val resId: String,
) : BaseResponse() {
    var isChecked: Boolean = false
}
