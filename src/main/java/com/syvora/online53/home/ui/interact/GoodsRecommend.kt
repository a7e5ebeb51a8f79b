/*
 * One recommended entry holding an image URL, a router string and a title, all declared non-null.
 */
package com.syvora.online53.home.ui.interact

import com.evvitec.foundation.base.BaseResponse

data class GoodsRecommend(
    val imgUrl: String,
    val router: String,
    val title: String
) : BaseResponse()
