/*
 * Response entry with id, name and count; isSelected is declared outside the constructor, so
 * equals and copy ignore it.
 */
package com.milavik.wshelper.user.favorite

import com.evvitec.foundation.base.BaseResponse

data class ChooseFavoriteDirItem(
    val id: String,
    val name: String,
    val num: Int
): BaseResponse() {
    var isSelected = false
}
