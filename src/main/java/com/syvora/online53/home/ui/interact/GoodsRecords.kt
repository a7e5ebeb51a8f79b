/*
 * Product record data whose prices and volumes are held as strings, with integer favorableMode and
 * buyType; unitStr and saleVolume may be null.
 */
package com.syvora.online53.home.ui.interact

import com.evvitec.foundation.base.BaseResponse

data class GoodsRecords(
    val description: String,
    val pic: String,
    val productId: String,
    val pointsPrice: String,
    val priceStr: String,
    val router: String,
    val unitStr: String?,
    val favorableMode: Int,
    val buyType: Int,
    val linePrice:String,
    val saleVolume: String? = null
) : BaseResponse()
