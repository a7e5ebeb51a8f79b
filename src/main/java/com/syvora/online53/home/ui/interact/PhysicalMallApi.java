/*
 * Declares the suspend-style Retrofit endpoint that loads one page of physical-mall goods. It uses
 * the same LoadMoreReq and PointsCommodityPage types as PointsApi.loadMoreGoods but a different
 * path.
 */
package com.syvora.online53.home.ui.interact;

import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 实物商城
 */
public interface PhysicalMallApi {

    @POST("goods-api/pointsCommodity/goodsPage")
    Object loadPhysicalGoods(@Body @NotNull LoadMoreReq req,
                             @NotNull Continuation<? super Resp<PointsCommodityPage>> continuation);
}
