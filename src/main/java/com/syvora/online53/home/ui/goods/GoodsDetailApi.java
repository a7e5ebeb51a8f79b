/*
 * Declares Retrofit POST endpoints for a points-goods detail page and the points check that goes
 * with it. Both are suspend-style and take a Continuation.
 */
package com.syvora.online53.home.ui.goods;

import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 商品详情
 */
public interface GoodsDetailApi {

    /**
     * The details come from goods-api, while the points check below goes to order-api.
     */
    @POST("goods-api/pointsCommodity/details")
    Object getGoodsDetail(@Body @NotNull GetGoodsDetailReq req,
                          @NotNull Continuation<? super Resp<GoodsDetailResp>> continuation);

    /**
     * 校验积分
     */
    @POST("order-api/unity/check/points")
    Object checkPoints(@Body @NotNull CheckPointsReq req,
                       @NotNull Continuation<? super Resp<CheckPointsResp>> continuation);
}
