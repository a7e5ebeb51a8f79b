/*
 * Holds the member purchase screen's data: the member goods on offer, the one the user picked and
 * the order created for it. getBuyInfo and createOrder publish only non-null data, while
 * changeSelectGoods moves the selected flag from the old pick to the new one.
 */
package com.milavik.wshelper.user.ui.member

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.milavik.wshelper.user.api.MemberApiKt
import com.milavik.wshelper.user.entity.MemberBuyInfoRespVO
import com.milavik.wshelper.user.entity.MemberGoods
import com.milavik.wshelper.user.order.api.orderApi
import com.milavik.wshelper.user.order.entity.CreateOrderReq
import com.milavik.wshelper.user.order.entity.CreateOrderResp
import com.milavik.wshelper.user.order.entity.SkuEntity

/**
 * 开通/续费会员：会员商品、选中的商品，下单后得到去支付的路由
 */
class RenewViewModel : BaseViewModel() {
    val buyInfo = MutableLiveData<MemberBuyInfoRespVO>()
    val selectGoods = MutableLiveData<MemberGoods>()
    val createRet = MutableLiveData<CreateOrderResp>()

    fun getBuyInfo() {
        launch({ MemberApiKt.getMemberApi().buyInfo() }, {
            it.data?.let { data -> buyInfo.value = data }
        }, showLoading = true)
    }

    /** The previous selection is cleared before the new one is published. */
    fun changeSelectGoods(goods: MemberGoods) {
        selectGoods.value?.selected = false
        // Only the old item's flag is touched here, so whatever marks the new item as selected
        // happens outside this method.
        selectGoods.value = goods
    }

    fun createOrder(skuId: String) {
        // The order has a quantity of 1, and its response goes to createRet; a null data publishes
        // nothing.
        launch({ orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity(skuId, 1)))) }, {
            it.data?.let { data -> createRet.value = data }
        }, showLoading = true)
    }
}
