/*
 * Declares the four payment endpoints as Retrofit POST calls that each send a request body and get
 * back a Resp wrapper, and exposes one shared instance as payApi.
 */
package com.milavik.wshelper.pay.api

import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager
import com.milavik.wshelper.pay.entity.AfterPaySuccessReq
import com.milavik.wshelper.pay.entity.AfterPaySuccessResp
import com.milavik.wshelper.pay.entity.EnterPayCenterReq
import com.milavik.wshelper.pay.entity.EnterPayCenterResp
import com.milavik.wshelper.pay.entity.PayInfoResp
import com.milavik.wshelper.pay.entity.PayReq
import com.milavik.wshelper.pay.entity.PayStatusReq
import com.milavik.wshelper.pay.entity.PayStatusResp
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 收银台：进入收银台、申请支付参数、查询支付结果、支付完成后的展示信息
 */
interface PayApi {

    @POST("order-api/unity/pay/center")
    suspend fun enterPayCenter(@Body req: EnterPayCenterReq): Resp<EnterPayCenterResp>

    @POST("order-api/unity/pay/info")
    suspend fun getPayInfo(@Body req: PayReq): Resp<PayInfoResp>

    /**
     * Unlike the other three calls, this one does not suspend. It returns an RxJava Observable, so
     * callers subscribe to it and can apply Rx operators such as retry or repeat.
     */
    @POST("order-api/unity/pay/status")
    fun queryPayStatus(@Body req: PayStatusReq): Observable<Resp<PayStatusResp>>

    @POST("order-api/unity/pay/after")
    suspend fun afterPay(@Body req: AfterPaySuccessReq): Resp<AfterPaySuccessResp>
}

/**
 * Created through RetrofitManager on first access, and the same instance is returned on every
 * later access.
 */
val payApi: PayApi by lazy { RetrofitManager.obtainService(PayApi::class.java) }
