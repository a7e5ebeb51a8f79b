/*
 * Holds a product detail response on top of the shared base response type, and derives three
 * values from productType and isBuy each time they are read.
 */
package com.syvora.online53.home.ui.goods

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.wshelper.router.entity.PopupInfo

data class GoodsDetailResp(
    val buttonWriting: String,
    val flag: Boolean,
    val isSoldOut: Boolean,
    val router: String,
    val multipleProductsRouter: String,
    val details: String?,
    val freight: String?,
    val linePrice: String?,
    val pics: List<String>,
    val productId: String,
    val productStyle: Int,
    val productType: Int,
    val rechargeAccount: String?,
    val serviceContents: List<String>,
    val shelfStatus: Boolean,
    val specs: List<Specification>,
    val title: String,
    val buyType:Int,
    val videoUrl:String? = null,
    var popup: PopupInfo? = null,
    /**
     * 是否购买学习者
     */
    var isBuy:Int,
) : BaseResponse() {

    /**
     * True only when productType is exactly 8; every other type counts as not a study camp.
     */
    val isStudyCamp:Boolean
        get() = productType == 8

    /**
     * Only the value 1 counts as bought; 0 or any other value gives false.
     */
    val isBuyStudyCamp:Boolean
        get() = isBuy == 1

    /**
     * Label chosen by isStudyCamp: study-camp goods for type 8, physical goods for every other
     * type.
     */
    val gommodityType:String
        get() = if(isStudyCamp) "学习营商品" else "实物商品"
}
