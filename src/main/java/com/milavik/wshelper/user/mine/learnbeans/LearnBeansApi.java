/*
 * Retrofit suspend endpoints for loading study-bean recharge options and creating an order.
 */
package com.milavik.wshelper.user.mine.learnbeans;

import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LearnBeansApi {

        /**
         * The leading slash resolves against the host root and drops any path in the base URL.
         */
        @POST("/order-api/studyBean/v2/enter/recharge")
        Object getRecharge(@NotNull Continuation<?
                                super Resp<StudyRechargeRespVO>> continuation);


        /**
         * The CreateOrderRequest is sent as the POST body.
         */
        @POST("/order-api/unity/create")
        Object createOrder(@Body @NotNull CreateOrderRequest vo,
                                @NotNull Continuation<?
                                        super Resp<CreateOrderResponse>> continuation);
}
