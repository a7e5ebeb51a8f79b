/*
 * One news item from the list response, which NewsActivity turns into a display bean with
 * toMaterialBean.
 */
package com.syvora.online53.home.ui.firstpage

import com.evvitec.foundation.base.BaseResponse

data class NewsInfo(
    val title: String?,
    val author: String?,
    val coverStyle: Int?,
    val covers: List<String>?,
    val praises: String,
    val views: String,
    val router: String,
    val shareRouter: String?,
    val isTop: Boolean?
) : BaseResponse()
