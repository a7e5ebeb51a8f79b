package com.milavik.wshelper.user.entity.request

/**
 * Only payMethod and remarks may be null; every other field, including the lists, is required.
 */
data class Created2PayBean(
        val addressId: String,// 地址id
        val couponIdList: List<String>,// 优惠券idList
        val openId: String,// openid
        val payMethod: Int?,// 支付方式
        val productReqVoList: List<ProductReqVo>,// 商品列表
        val remarks: String?,// 备注
        val returnUrl: String,// 返回地址
        val sourceVO: SourceVO,// 来源
        val sourceVOList: List<SourceVO>// 来源列表
) {
    /**
     * One entry per sku; skuId is Long, so 64-bit ids stay intact.
     */
    data class ProductReqVo(
            val orderName: String?,//名称
            val purchaseQuantity: Int,// 数量
            val skuId: Long,// sku id
    )

    data class SourceVO(
            val desc: String,// 信息描述
            val entrance: String,// 入口
            val type: Int,// 类型
            val url: String,// URL
    )
}
