package com.syvora.online53.home.ui.goods

import com.evvitec.foundation.base.BaseResponse

/**
 * Because isSelected is a constructor property, toggling it changes equals and hashCode, so hashed
 * collections may lose the item.
 */
data class Specification(
    val pic: String,
    val pointsPrice: String,
    val studyBeanPrice: String,
    val salePrice: String,
    val saleStatus: Boolean,
    val shelfStatus: Boolean,
    val skuId: String,
    val skuName: String,
    val stock: Int,
    val buttonWriting: String,
    val isSoldOut: Boolean,
    val isDiscount: Int,
    val priceStr: String,
    val unitStr: String,
    val linePrice: String?, // null when there is no original price to strike through (GoodsInfoBar hides it)
    val buyType: Int,
    val cycleTime: String,
    var isSelected: Boolean = false // 用于标记当前选中的规格项
): BaseResponse(){
    /**
     * Only exactly 1 counts; 0, 2 or any other value means no discount.
     */
    fun hasDiscount(): Boolean = isDiscount == 1 // isDiscount 为 1 表示有折扣
}
