/*
 * Holds the practice screen's data: buy info loaded from the model and the result of order
 * creation, both as LiveData the activity observes.
 */
package com.evvitec.resource.ui.practice

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.resource.model.PracticeBuyInfo
import com.evvitec.wshelper.router.service.CreateOrderService
import router.ServiceRouter

class PracticeActVM : BasePracticeVM() {
    val practiceBuyInfo = MutableLiveData<PracticeBuyInfo>()
    val createOrderRet = MutableLiveData<String?>()

    /**
     * Resolved on the first createOrder call, not when the view model is built.
     */
    private val createOrderService:CreateOrderService by lazy {
        ServiceRouter.getService(CreateOrderService::class.java, "/wsCreateOrder") as CreateOrderService
    }

    fun createOrder(){
        // Before buy info has loaded, the order is sent with an empty sku_id.
        createOrderService.createNormalOrder(sku_id = practiceBuyInfo.value?.skuId ?: "", dataName = "", source = 0){
            createOrderRet.value = it
        }
    }

    fun getBuyInfo(){
        // The first block makes the request; the second stores the response's data in
        // practiceBuyInfo, which drives the activity's observer.
        launch({
            model.practiceBuyInfo(BaseRequest())
        },{
            practiceBuyInfo.value = it.data
        }, showLoading = false)
    }
}
