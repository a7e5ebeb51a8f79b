/*
 * Wraps the payment endpoints for the payment screens: each method builds the matching request
 * object from the order number (plus pay method and optional coupon ids for pay info) and passes
 * it straight to the API proxy, returning its response as is. Only the status query returns a
 * Flow; the other three are suspend calls.
 */
package com.milavik.wshelper.pay.vm

import payapi.PayApi
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.Resp
import com.milavik.wshelper.pay.entity.AfterPaySuccessReq
import com.milavik.wshelper.pay.entity.AfterPaySuccessResp
import com.milavik.wshelper.pay.entity.EnterPayCenterReq
import com.milavik.wshelper.pay.entity.EnterPayCenterResp
import com.milavik.wshelper.pay.entity.PayInfoResp
import com.milavik.wshelper.pay.entity.PayReq
import com.milavik.wshelper.pay.entity.PayStatusReq
import com.milavik.wshelper.pay.entity.PayStatusResp
import network.SHttp
import flow.Flow

class PayModel : BaseViewModel() {
    /**
     * Built from the SHttp route on first use, so no proxy exists until some request method runs.
     */
    private val api by lazy { SHttp.ROUTE.create(PayApi::class.java) }

    fun requestPayStatus(orderNo: String): Flow<Resp<PayStatusResp>> {
        return api.payStatus(PayStatusReq(orderNo))
    }

    suspend fun requestEnterPayCenter(orderNo: String): Resp<EnterPayCenterResp> {
        return api.enterPayCenter(EnterPayCenterReq(orderNo))
    }

    suspend fun requestPayInfo(
        orderNo: String,
        payMethod: Int,
        couponIdList: MutableList<Int>?
    ): Resp<PayInfoResp> {
        return api.payInfo(PayReq(orderNo, payMethod, couponIdList))
    }

    suspend fun requestAfterPaySuccess(orderNo: String): Resp<AfterPaySuccessResp> {
        return api.afterPaySuccess(AfterPaySuccessReq(orderNo))
    }
}
