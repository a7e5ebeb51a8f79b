package com.milavik.wshelper.user.favorite

import com.evvitec.foundation.base.BaseRequest

/*
 *<pre>
 *     @desc   : 添加或者取消收藏请求参数
 *
 *</pre>
 */

data class ToAddOrCancelFavoriteReq(
    val dataId: String,
    val type: Int,
    val bookId: String? = null,
    val favoritesId: String? = null
) :BaseRequest()
