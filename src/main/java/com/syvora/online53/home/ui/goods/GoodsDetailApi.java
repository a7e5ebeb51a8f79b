package com.syvora.online53.home.ui.goods;

import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 商品详情
 */
public interface GoodsDetailApi {

    /**
     * Goods detail and the points check sit on different service prefixes under the same base URL;
     * both suspend and return Object.
     */
    @POST("goods-api/pointsCommodity/details")
    @Nullable
    Object getGoodsDetail(@Body @NotNull GetGoodsDetailReq req,
                          @NotNull Continuation<? super Resp<GoodsDetailResp>> continuation);

    /**
     * 校验积分
     */
    @POST("order-api/unity/check/points")
    @Nullable
    Object checkPoints(@Body @NotNull CheckPointsReq req,
                       @NotNull Continuation<? super Resp<CheckPointsResp>> continuation);
}
