/*
 * Places a one-item order for a single SKU and reports the resulting router string through a
 * callback. If the top activity is a BaseActivity, the order goes through the shared order-confirm
 * view model, and the activity observes its loading state and result LiveData. Otherwise the
 * endpoint is called directly through RxJava, and a loader dialog covers the wait.
 */
package com.milavik.wshelper.user.order.service

import androidx.lifecycle.ViewModelProvider
import com.syvora.util.ActivityStackUtils
import com.sankuai.waimai.router.annotation.RouterService
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.config.ErrorHandlerKt.getToastErrorHandler
import com.evvitec.foundation.ext.apiSubscribe
import com.evvitec.foundation.ext.checkHttpResp
import com.evvitec.foundation.ext.ioToMain
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.helper53.widget.dialog.LoaderDialog
import com.evvitec.wshelper.router.service.CreateOrderService
import com.milavik.wshelper.user.order.entity.CreateOrderReq
import com.milavik.wshelper.user.order.entity.CreateOrderResp
import com.milavik.wshelper.user.order.entity.SkuEntity
import com.milavik.wshelper.user.ui.orederconfirm.OrderConfirmVM
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * With singleton set, one instance serves every lookup of this key, so all calls share the same
 * rxModel.
 */
@RouterService(
    interfaces = [CreateOrderService::class],
    key = ["/wsCreateOrder"],
    singleton = true
)
class RealCreateOrderService : CreateOrderService {

    override fun createNormalOrder(
        relation_id: String?,
        sku_id: String?,
        coupon_id: String?,
        address_id: String?,
        remark: String?,
        dataName: String,
        source: Int,
        callback: (String?) -> Unit
    ) {
        val activity = ActivityStackUtils.getTopActivity()
        if (activity is BaseActivity<*, *>) {
            // Reuse the order-confirm view model so the activity shows its loading state
            val vm = ViewModelProvider(activity).get(OrderConfirmVM::class.java)
            activity.subscribeLoading(vm)
            // The callback gets the router on success and null on failure, so callers need only
            // test for null. Only this order's outcome reaches it: an earlier call's observers go,
            // and the result an earlier order left in the shared view model is skipped.
            val earlier = vm.createInfo.value
            vm.createInfo.removeObservers(activity)
            vm.requestCreateOrderError.removeObservers(activity)
            activity.observe(vm.createInfo) {
                // LiveData hands its current value to a new observer straight away, and the
                // reference check stops the earlier order's result from firing this callback at
                // once.
                if (it !== earlier) callback(it.router)
            }
            activity.observe(vm.requestCreateOrderError) {
                callback(null)
            }
            // The quantity is fixed at 1, a null sku_id becomes an empty string, and source is
            // sent as its decimal text, so 3 becomes "3".
            val skuInfos = mutableListOf(SkuEntity(sku_id.orEmpty(), 1, dataName, source.toString()))
            vm.createOrder(null, address_id, remark, skuInfos)
        } else {
            // No view model's loading state is available on this path, so the dialog is shown by
            // hand and dismissed on both outcomes before the callback runs.
            val dialog = LoaderDialog(activity)
            dialog.show()
            val req = CreateOrderReq(null, address_id, remark, mutableListOf(SkuEntity(sku_id.orEmpty(), 1, dataName, source.toString())))
            rxModel.createOrder(req)
                .checkHttpResp()
                .ioToMain()
                .apiSubscribe({
                    dialog.dismiss()
                    callback(it.data?.router)
                }, {
                    dialog.dismiss()
                    // The error is shown as a toast before the caller gets null.
                    getToastErrorHandler().invoke(it)
                    callback(null)
                })
        }
    }


    private val rxModel = RxOrderModel()

    class RxOrderModel {
        // The Retrofit service is built lazily, on the first order rather than when the service
        // object is created.
        private val api: RxOrderApi by lazy { RetrofitManager.obtainService(RxOrderApi::class.java) }
        fun createOrder(request: CreateOrderReq) = api.createOrder(request)
    }

    interface RxOrderApi {
        @POST("order-api/unity/create")
        fun createOrder(@Body req: CreateOrderReq): Observable<Resp<CreateOrderResp>>
    }
}
