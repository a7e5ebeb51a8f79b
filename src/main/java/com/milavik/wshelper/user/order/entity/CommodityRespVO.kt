/*
 * Response data for one item in an order, with its quantity, names, picture, price fields held as
 * strings, and buy and product type codes.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

data class CommodityRespVO(
        val buyQuantity: Int,
        val commodityId: String,
        val name: String,
        val skuName: String?,
        val cycleTime: String?,
        val pic: String,
        val pointsPrice: String,
        val salePrice: String,
        val singlePriceStr: String,
        val discountAmount: String,
        val favorablePrice: String?,
        val buyType: Int,
        val productType: Int,
        val serviceContents: List<String>
) : BaseResponse() {

    // 商品类型：8
    fun isStudyGoods() : Boolean {
        // True only when productType is exactly 8; any other value, such as 0, gives false.
        return productType == 8
    }
}
