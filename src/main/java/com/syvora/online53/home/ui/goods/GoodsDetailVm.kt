/*
 * Holds the state of one points-mall product. getGoodsDetail stores the detail and publishes its
 * LiveData, including the spec index and the video URL. selectSpace and selectSpec read or change
 * the chosen spec. checkPoints publishes the points result. createVirtualGoodsOrder posts to
 * VirtualOrderApi, which is declared inside this class, and publishes the answer string.
 */
package com.syvora.online53.home.ui.goods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * One product of the points mall: its detail, the spec chosen, the points check for a quantity,
 * and the order of a virtual good, whose answer is the confirm-order route.
 */
class GoodsDetailVm : BaseViewModel() {

    private val repo by lazy { GoodsDetailRepo() }
    private val orderApi by lazy { RetrofitManager.obtainService(VirtualOrderApi::class.java) }

    /**
     * A plain copy of the last detail, written only in getGoodsDetail, so specsList and selectSpec
     * can read it without observing.
     */
    var goodsDetailResp: GoodsDetailResp? = null
        private set

    private val _goodsDetail = MutableLiveData<GoodsDetailResp>()
    val goodsDetail: LiveData<GoodsDetailResp> = _goodsDetail

    private val _selectSpecIndex = MutableLiveData<Int>()
    val selectSpecIndex: LiveData<Int> = _selectSpecIndex

    val specsList: List<Specification> get() = goodsDetailResp?.specs ?: emptyList()

    /**
     * Before any selection the index reads as 0. An index past the spec list gives null.
     */
    val selectSpec: Specification? get() = specsList.getOrNull(_selectSpecIndex.value ?: 0)

    private val _checkPointsResp = MutableLiveData<CheckPointsResp>()
    val checkPointsResp: LiveData<CheckPointsResp> = _checkPointsResp

    private val _createInfo = MutableLiveData<String>()
    val createInfo: LiveData<String> = _createInfo

    private val _goodsVideoUrl = MutableLiveData<String?>()
    val goodsVideoUrl: LiveData<String?> = _goodsVideoUrl

    /** The chosen spec stays chosen when the detail is fetched again (on every resume). */
    fun getGoodsDetail(req: GetGoodsDetailReq) {
        launch({
            repo.getGoodsDetail(req)
        }, { resp ->
            val data = resp.data ?: return@launch
            goodsDetailResp = data
            _goodsDetail.value = data
            // Keeps the old index if it still fits the new spec list, and otherwise resets it to
            // 0. For example, index 1 with two specs stays 1, while index 3 with two specs becomes
            // 0.
            _selectSpecIndex.value = _selectSpecIndex.value?.takeIf { it < data.specs.size } ?: 0
            _goodsVideoUrl.value = data.videoUrl
        })
    }

    fun selectSpace(index: Int) {
        // The index is not checked here; an out-of-range index makes selectSpec null.
        _selectSpecIndex.value = index
    }

    fun checkPoints(req: CheckPointsReq) {
        launch({
            repo.checkPoints(req)
        }, { resp ->
            resp.data?.let { _checkPointsResp.value = it }
        })
    }

    fun createVirtualGoodsOrder(account: String, skuId: String) {
        // Spaces are removed from the account, so "12 34" is sent as "1234". The quantity is
        // always 1.
        launch({ orderApi.createVirtualGoodsOrder(VirtualOrderReq(skuId, 1, account.replace(" ", ""))) }, { resp ->
            resp.data?.let { _createInfo.value = it }
        })
    }

    class VirtualOrderReq(val skuId: String, val num: Int, val rechargeAccount: String) : BaseRequest()

    interface VirtualOrderApi {
        //虚拟商品下单，返回确认订单页路由
        @POST("order-api/virtual/createOrder")
        suspend fun createVirtualGoodsOrder(@Body req: VirtualOrderReq): Resp<String>
    }
}
