/*
 * A page of GoodsRecords with a page count; recommendSearch may be omitted and defaults to null.
 */
package com.syvora.online53.home.ui.interact

import com.evvitec.foundation.base.BaseResponse

data class PointsCommodityPage(
    val pages: Int,
    val records: List<GoodsRecords>,
    val recommendSearch: RecommendSearch?=null
) : BaseResponse()
