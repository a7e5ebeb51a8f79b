package com.evvitec.resource.book.catalogue

import com.evvitec.foundation.base.BaseResponse

/**
 * 一级资源
 */
data class ResFirstItem(
    val id: String,
    val name: String,
    val router: String,
    var resInfos: MutableList<RealResItem>,
    var isExtended: Boolean = false
) : BaseResponse()
