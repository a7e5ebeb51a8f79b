/*
 * Declares favorite toggling, reported as a Boolean pair through a callback, and an asynchronous
 * check of whether an item is already favorited.
 */
package com.evvitec.wshelper.router.service

interface FavoriteService {

    fun addOrCancelFavoriteData(
        isFavoriteData: Boolean,
        type: Int,
        id: String,
        source: String?=null,
        callback: (Pair<Boolean, Boolean>) -> Unit
    )

    fun checkHasFavorite(type: Int, id: String, callback: (Boolean) -> Unit)
}
