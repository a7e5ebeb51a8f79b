/*
 * Loads recharge information and creates a single-item order through the repository, publishing
 * each result's data in LiveData for observers, with a loading indicator shown.
 */
package com.milavik.wshelper.user.mine.learnbeans

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel

class LearnBeansVm : BaseViewModel() {

    /**
     * Created on first use by either call.
     */
    private val repo by lazy { LearnBeansRepository() }

    var studyRechargeRespVO = MutableLiveData<StudyRechargeRespVO>()
    var createOrderResponse = MutableLiveData<CreateOrderResponse>()

    /**
     * 创建订单
     */
    fun createOrder(item: StudyBeanVo) {
        val request = CreateOrderRequest()
        request.productReqVoList = mutableListOf()

        // The order holds exactly one product, whose SKU is the chosen bean item's id.
        request.productReqVoList?.add(ProductReqVo().apply {
            skuId = item.id
        })

        launch({ repo.createOrder(request) }, {
            createOrderResponse.value = it.data
        }, showLoading = true)
    }

    /**
     * 获取充值信息
     */
    fun getRecharge() {
        launch({ repo.getRecharge() }, {
            // Only the response's data payload is published.
            studyRechargeRespVO.value = it.data
        }, showLoading = true)
    }

}
