/*
 * Holds one SKU line of an order and derives display labels from buyType and cycleTime.
 */
package com.milavik.wshelper.user.order.entity

import com.evvitec.foundation.base.BaseResponse

data class SkuVo(
    val cover: String,
    val num: Int,
    val buyType: Int, //购买类型(0=积分,1=学豆,3=现金)
    val retailPrice: String,
    val serviceContents: List<String>,
    val skuId: String,
    val title: String,
    val skuName: String,
    val cycleTime: String?,
) : BaseResponse() {

    val commodityType:String get() = if(isStudyGoods) "学习营商品" else "实物商品"

    /** 支付方式 */
    val paymentMethod get() = when(buyType){
        // Any buyType other than 0 or 1 reads as cash here, while isCashPayment is true only for
        // 3.
        0-> "积分"
        1-> "学豆"
        else -> "现金"
    }

    /**是否是现金购买*/
    val isCashPayment get() = buyType ==3

    //是否是学习营商品
    val isStudyGoods get() = cycleTime != null
}
