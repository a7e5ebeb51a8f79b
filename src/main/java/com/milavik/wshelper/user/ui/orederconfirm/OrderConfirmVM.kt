/*
 * Backs the order confirmation screen: it loads confirmation data into LiveData, lets the screen
 * change the address and payment method, then submits the order and polls its payment result.
 * confirmOrderInfo has to run first, because createOrder reads the SKUs from confirmInfo, the
 * address from addressInfo and the chosen method from payMethodListLiveData. An order in which
 * every SKU is cash-only goes through one create-and-pay request, whose result is published on
 * createOrderPayInfo. Other orders either raise showPayDialog or go to the four-argument
 * createOrder, whose result lands on createInfo. queryPayStatus then polls up to ten times, one
 * second apart, and ends by publishing a PayStatusResp on payStatus.
 */
package com.milavik.wshelper.user.ui.orederconfirm

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvishew.xlog.XLog
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.config.ErrorHandlerKt.getToastErrorHandler
import com.evvitec.foundation.ext.apiSubscribe
import com.evvitec.foundation.ext.autoDispose
import com.evvitec.foundation.ext.checkHttpResp
import com.evvitec.foundation.ext.ioToMain
import com.evvitec.foundation.util.SingleLiveEvent
import com.evvitec.foundation.util.showToast
import com.milavik.wshelper.user.entity.PayMethod
import com.milavik.wshelper.user.entity.request.Created2PayBean
import com.milavik.wshelper.user.entity.request.PayStatusReq
import com.milavik.wshelper.user.entity.response.OrderPayResp
import com.milavik.wshelper.user.entity.response.PayStatus
import com.milavik.wshelper.user.entity.response.PayStatusResp
import com.milavik.wshelper.user.order.api.orderApi
import com.milavik.wshelper.user.order.entity.CreateOrderReq
import com.milavik.wshelper.user.order.entity.CreateOrderResp
import com.milavik.wshelper.user.order.entity.MultipleProductConfirmOrderReqVO
import com.milavik.wshelper.user.order.entity.MultipleProductConfirmOrderRespVO
import com.milavik.wshelper.user.order.entity.ShippingAddressVo
import com.milavik.wshelper.user.order.entity.SkuEntity
import com.milavik.wshelper.user.order.entity.SkuVo
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class OrderConfirmVM: BaseViewModel() {

    /**
     * Counts answered status requests in the current polling run. Only a call with isFirst true
     * resets it, and it is compared against 10 to end polling.
     */
    private var queryCount = 0

    private val _confirmInfo = MutableLiveData<MultipleProductConfirmOrderRespVO>()
    private val _goodsListLiveData = MutableLiveData<List<SkuVo>>()
    private val _createInfo = MutableLiveData<CreateOrderResp>()

    /**
     * Set to true when an order that is not all cash needs confirming before it is created;
     * nothing here sets it back.
     */
    private val _showPayDialog = MutableLiveData<Boolean>()

    /**
     * Filled only by createOrderAndPay, which is the all-cash path.
     */
    private val _createOrderPayInfo = MutableLiveData<OrderPayResp>()

    // 最近一次查询的支付结果
    private val _payStatus = MutableLiveData<PayStatusResp>()
    // 收货地址信息
    private val _addressInfo = MutableLiveData<ShippingAddressVo?>(null)
    // 支付方式
    private val _payMethodListLiveData = MutableLiveData<List<PayMethod>>()

    // 创建订单请求出错
    private val _requestCreateOrderError = SingleLiveEvent<Void>()

    fun confirmOrderInfo(req: MultipleProductConfirmOrderReqVO) {
        launch {
            val resp = orderApi.confirmMultipleOrderInfo(req)
            // The address is replaced only when the response carries one; otherwise the earlier
            // value, possibly null, stays.
            resp.data?.shippingAddressVo?.let(::updateAddressInfo)
            resp.data?.paymentMethodVOList?.let {
                if (it.isNotEmpty()) {
                    // The list must be stored before updatePayMethodChanged runs, because that
                    // method reads it back and returns early if it is unset; the call marks the
                    // first method as selected. An empty list keeps the previous one.
                    _payMethodListLiveData.value = it
                    updatePayMethodChanged(it[0])
                }
            }

            resp.data?.skuVos?.let {
                if (it.isNotEmpty()) {
                    // Each SKU is copied, so the displayed list does not share instances with
                    // confirmInfo.
                    _goodsListLiveData.value = it.map { item -> item.copy() }
                }
            }
            // Published last, so observers of confirmInfo already see the new address and payment
            // methods.
            resp.data?.let { _confirmInfo.value = it }
        }.showLoading().start()
    }

    fun createOrder(
        accountRecharge: String?,
        remarks: String?,
        withOutConfirm: Boolean //无需确认
    ) {
        val spu = ArrayList<SkuEntity>()
        var isCashPayment = false // 是否是全现金支付
        // isCashPayment is true only when every SKU is cash-only. An empty or missing list leaves
        // it false.
        confirmInfo.value?.skuVos?.let {
            isCashPayment = it.isNotEmpty() && it.all { info -> info.isCashPayment }
            // The SKUs come from confirmInfo, not goodsListLiveData, and each is reduced to its
            // skuId and num.
            spu.addAll(it.map { info ->
                SkuEntity(info.skuId, info.num)
            })
        }

        val addressId = addressInfo.value?.id
        // This check comes before either path, so nothing is sent until an address with an id is
        // set.
        if (addressId == null) {
            showToast("请添加收货地址")
            return
        }
        if (!isCashPayment) { // 非全现金支付
            // When withOutConfirm is true the order is created at once; when it is false, this
            // only raises showPayDialog.
            if (withOutConfirm) {
                createOrder(accountRecharge, addressId, remarks, spu)
            } else {
                _showPayDialog.value = true
            }
        } else { // 全现金支付
            // Takes the method marked by updatePayMethodChanged; the null branch below is reached
            // when the method list was never loaded.
            val payMethod = payMethodListLiveData.value?.first { it.isSelected }
            if (payMethod == null) {
                showToast("没有可用支付方式")
                return
            }
            createOrderAndPay(addressId, remarks, payMethod, spu)
        }
    }

    private fun createOrderAndPay(
        addressId: String?,
        remarks: String?,
        payMethod: PayMethod,
        skuVos: List<SkuEntity>
    ){
        launch {
            // Each SkuEntity becomes a ProductReqVo, with skuId converted to Long here.
            val list =
                skuVos.map { item ->
                    Created2PayBean.ProductReqVo(
                        orderName = item.orderName,
                        purchaseQuantity = item.purchaseQuantity,
                        skuId = item.skuId.toLong()
                    )
                }

            // The same SourceVO instance is passed twice to Created2PayBean, once on its own and
            // once inside a list.
            val noneSourceVO = Created2PayBean.SourceVO(
                "",
                "",
                0,
                "'"
            )

            val payReqVo = Created2PayBean(
                addressId ?: "",
                emptyList(),
                "YOUR_WECHAT_APP_ID",
                payMethod.code,
                list,
                remarks,
                "",
                noneSourceVO,
                listOf(noneSourceVO)
            )

            val resp = orderApi.createAndPayOrder(payReqVo)
            resp.data?.let { _createOrderPayInfo.value = it }
        }.failure { e ->
            _requestCreateOrderError.call()
            getToastErrorHandler()(e)
        }.showLoading().start()
    }

    // 创建一个失败的返回参数
    private fun createPayFailResp(orderId: Long): PayStatusResp {
        // Marks the result as PAY_FAIL with a wait-and-check message, so the screen gets the same
        // kind of result whether polling gives up or the request fails.
        val resp = PayStatusResp(
            orderId,
            "","",
            "正在处理，请稍后查看支付状态...",
            null,
            -1,
            PayStatus.PAY_FAIL.code
        )
        return resp
    }

    fun queryPayStatus(
        orderId: Long,
        isFirst: Boolean
    ) {
        showLoading("查询订单")
        // Only the first call of a run resets the counter; scheduled retries pass false, so the
        // count carries over between them.
        if (isFirst) {
            queryCount = 0
        }
        XLog.tag("payStatus").i("正在第${queryCount + 1}次请求支付结果")

        orderApi.queryPayStatus(PayStatusReq(orderId))
            .checkHttpResp()
            .ioToMain()
            .apiSubscribe(
                {
                    // Counted only when a response arrives; a request error ends polling without
                    // counting.
                    queryCount++
                    if (PayStatus.BUSINESS_SUC.code == it.data?.status) {
                        XLog.tag("payStatus").i("第${queryCount}次轮询：业务处理成功")
                        _payStatus.value = it.data ?: return@apiSubscribe
                        hideLoading()
                    } else if (PayStatus.PAY_FAIL.code == it.data?.status) {
                        XLog.tag("payStatus").i("第${queryCount}次轮询：支付失败")
                        // 支付失败停止查询
                        _payStatus.value = it.data ?: return@apiSubscribe
                        hideLoading()
                    } else if (PayStatus.PAYED.code == it.data?.status && queryCount == 10) {
                        XLog.tag("payStatus").i("已轮询10次，支付成功，业务处理中...")
                        // 支付成功但业务仍在处理，停止查询
                        _payStatus.value = it.data ?: return@apiSubscribe
                        hideLoading()
                    } else if (PayStatus.WAIT_PAY.code == it.data?.status && queryCount == 10) {
                        XLog.tag("payStatus").i("已轮询10次，还是支付中")
                        // errMsg is overwritten on the response object itself before it is
                        // published.
                        _payStatus.value = it.data?.apply {
                            errMsg = "正在处理，请稍后查看支付状态..."
                        }
                        hideLoading()
                    } else {
                        val statusDesc = when {
                            PayStatus.WAIT_PAY.code == it.data?.status -> "待支付"
                            PayStatus.PAYED.code == it.data?.status ->"支付成功，业务处理中"
                            else -> "未知"
                        }
                        XLog.tag("payStatus").i("第${queryCount}次轮询：$statusDesc")
                        // 继续轮询
                        if (queryCount < 10) {
                            runDelay1s {
                                queryPayStatus(orderId, false)
                            }
                        } else {
                            // 轮询次数用完，停止查询，返回失败结果
                            _payStatus.value = createPayFailResp(orderId)
                            hideLoading()
                        }
                    }
                },
                {
                    XLog.tag("payStatus").i("请求发生错误: ${it.message}")
                    // 请求异常停止查询，返回失败结果
                    _payStatus.value = createPayFailResp(orderId)
                    hideLoading()
                }
            )
    }

    /**
     * The returned Disposable is disposed with the view model.
     */
    @SuppressLint("CheckResult")
    private fun runDelay1s(
        function: () -> Unit
    ) {
        // The delay starts from an already completed Completable. The error callback is empty, so
        // if the delay errors the function is not invoked and nothing is reported.
        Completable
            .complete()
            .delay(1000L, TimeUnit.MILLISECONDS)
            .ioToMain()
            .subscribe({
                function.invoke()
            }, {

            }).autoDispose(this)
    }

    //更新收货地址
    fun updateAddressInfo(newAddress: ShippingAddressVo) {
        _addressInfo.value = newAddress
    }

    //更新选中的支付方式
    fun updatePayMethodChanged(selectedPayMethod: PayMethod) {
        // Does nothing until a payment method list has been loaded.
        val payMethodList = _payMethodListLiveData.value ?: return
        // Builds a new list so observers are notified; every method whose code equals the selected
        // code is marked and all others are cleared. Example: with codes A and B and B chosen, the
        // flags become false and true.
        _payMethodListLiveData.value = payMethodList.map {
            it.copy(isSelected = it.code == selectedPayMethod.code)
        }
    }

    fun createOrder(
        accountRecharge: String?,
        addressId: String?,
        remarks: String?,
        skuVos: List<SkuEntity>,
    ) {
        // Unlike createOrderAndPay, this publishes the created order on createInfo and does not
        // pay.
        launch {
            val req = CreateOrderReq(accountRecharge, addressId, remarks, skuVos)
            val resp = orderApi.createOrder(req)
            resp.data?.let { _createInfo.value = it }
        }.failure {
            _requestCreateOrderError.call()
            getToastErrorHandler()(it)
        }.showLoading().start()
    }

    /**
     *  订单信息
     */
    val confirmInfo: LiveData<MultipleProductConfirmOrderRespVO>
        get() = _confirmInfo

    /**
     * 选中的商品信息
     */
    val goodsListLiveData: LiveData<List<SkuVo>>
        get() = _goodsListLiveData

    /**
     * 创建订单
     */
    val createInfo: LiveData<CreateOrderResp>
        get() = _createInfo
    
    // 全现金支付/订单支付完成，一站式支付结果
    val createOrderPayInfo: LiveData<OrderPayResp>
        get() = _createOrderPayInfo
    
    //轮询查询支付结果
    val payStatus: LiveData<PayStatusResp> // 支付结果
        get() = _payStatus

    /**
     * Fed only by createOrder's branch for orders that are not all cash, when withOutConfirm is
     * false.
     */
    val showPayDialog: LiveData<Boolean>
        get() = _showPayDialog

    //收货地址
    val addressInfo: LiveData<ShippingAddressVo?>
        get() = _addressInfo

    //支付方式
    val payMethodListLiveData: LiveData<List<PayMethod>>
        get() = _payMethodListLiveData

    // 创建订单请求出错
    val requestCreateOrderError: LiveData<Void>
        get() = _requestCreateOrderError
}
