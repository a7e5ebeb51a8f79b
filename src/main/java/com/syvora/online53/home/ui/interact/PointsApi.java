/*
 * Declares suspend-style Retrofit POST endpoints for the points area: interaction data, a page of
 * points goods, and a page of points-detail records.
 */
package com.syvora.online53.home.ui.interact;

import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paging requests are LoadMoreReq for goods and LoadMoreRecordReq for point records.
 */
public interface PointsApi {


    /**
     * 互动数据
     */
    @POST("order-api/points/interaction")
    Object interaction(@Body @NotNull InteractionReq req,
                       @NotNull Continuation<? super Resp<InteractionResp>> continuation);

    /**
     * 获取item列表接口
     */
    @POST("goods-api/pointsCommodity/newPage")
    Object loadMoreGoods(@Body @NotNull LoadMoreReq req,
                         @NotNull Continuation<? super Resp<PointsCommodityPage>> continuation);

    /**
     * 积分明细
     */
    @POST("order-api/points/pageDetails")
    Object queryPoint(@Body @NotNull LoadMoreRecordReq req,
                      @NotNull Continuation<? super Resp<PointDetailRespVO>> continuation);
}
