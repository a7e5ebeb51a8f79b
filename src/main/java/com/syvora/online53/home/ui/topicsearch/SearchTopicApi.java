/*
 * Declares suspend-style Retrofit POST endpoints for topic search: searching topic resources,
 * recommended keywords, the root topic categories, and the hot keywords within a topic. Two paths
 * begin with "/", which Retrofit resolves against the host root instead of appending to any path
 * in the base URL. The other two are relative.
 */
package com.syvora.online53.home.ui.topicsearch;

import com.syvora.online53.home.entity.RecommendKeywordReq;
import com.syvora.online53.home.entity.SearchTopicReq;
import com.syvora.online53.home.entity.SpecialCategoryReqVO;
import com.syvora.online53.home.entity.SpecialCategoryRespVO;
import com.syvora.online53.home.entity.TopicResp;
import com.evvitec.foundation.http.Resp;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * findSpecialCategory and specialSearchKeyItems take the same SpecialCategoryReqVO body. The two
 * keyword endpoints both return a plain list of strings.
 */
public interface SearchTopicApi {

    /**
     * Results arrive wrapped as TopicResp inside Resp.
     */
    @POST("resource-bs-api/res/special/searchSpecialRes")
    Object searchTopic(@Body @NotNull SearchTopicReq topicReq,
                       @NotNull Continuation<? super Resp<TopicResp>> continuation);

    /**
     * 搜索推荐热词
     */
    @POST("resource-bs-api/res/special/recommendSearchKeyword")
    Object recommendKeyword(@Body @NotNull RecommendKeywordReq req,
                            @NotNull Continuation<? super Resp<List<String>>> continuation);

    /**
     * 查询专题分类列表
     */
    @POST("/resource-bs-api/res/special/findSpecialRootType")
    Object findSpecialCategory(@Body @NotNull SpecialCategoryReqVO req,
                               @NotNull Continuation<? super Resp<SpecialCategoryRespVO>> continuation);

    /**
     * 专题内搜索热词列表
     */
    @POST("/resource-bs-api/res/special/specialSearchKeyItems")
    Object specialSearchKeyItems(@NotNull @Body SpecialCategoryReqVO req,
                                 @NotNull Continuation<? super Resp<List<String>>> continuation);

}
