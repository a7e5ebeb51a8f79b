/*
 * Retrofit suspend-style service for the wrong-question book: each method ends in a Continuation
 * and returns Object, which Retrofit fills with the Resp result or the suspended marker. Only
 * queryWrongBookList and getKnowledgeOutline carry fixed paths; the other fourteen take the
 * endpoint as an @Url argument, where an absolute URL replaces the base URL and a relative one
 * resolves against it. getKnowledgeOutline starts with a slash, so it resolves from the host root
 * and drops any base path. Retrofit throws IllegalArgumentException for a null @Body, so the
 * @Nullable bodies still need a request; bookFilter sends none.
 */
package com.evvitec.wrongbook.api;

import com.evvitec.foundation.http.Resp;
import com.evvitec.wrongbook.model.BookChapterResponse;
import com.evvitec.wrongbook.model.BookItem;
import com.evvitec.wrongbook.model.DeleteTopicByResTqIdsRequest;
import com.evvitec.wrongbook.model.ExportRequest;
import com.evvitec.wrongbook.model.KnowledgeRequest;
import com.evvitec.wrongbook.model.MyWrongBook;
import com.evvitec.wrongbook.model.PushBookRequest;
import com.evvitec.wrongbook.model.QueryBkDetailRequest;
import com.evvitec.wrongbook.model.QueryBkDetailResponse;
import com.evvitec.wrongbook.model.QueryTopicDetailInfoRequest;
import com.evvitec.wrongbook.model.QueryTopicDetailInfoResponse;
import com.evvitec.wrongbook.model.QueryTopicFromBookRequest;
import com.evvitec.wrongbook.model.QueryTopicFromBookResponse;
import com.evvitec.wrongbook.model.ResTqSourceRequest;
import com.evvitec.wrongbook.model.ResTqSourceResponseItem;
import com.evvitec.wrongbook.model.SearchFilterResp;
import com.evvitec.wrongbook.model.SimpleBooks;
import com.evvitec.wrongbook.model.TopicKnowledgeResponse;
import com.evvitec.wrongbook.model.TopicSaveBookRequest;
import com.evvitec.wrongbook.model.TopicSaveBookResponse;
import com.evvitec.wrongbook.model.WrongBookBookChapters;
import com.evvitec.wrongbook.model.WrongBookListRequest;
import com.evvitec.wrongbook.model.WrongBookTopicListRequest;
import com.evvitec.wrongbook.model.WrongBookTopicListResponse;
import com.evvitec.wrongbook.model.WrongBooksRequest;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * @Description 错题本接口
 */
public interface WrongBookAPi {

    /**
     * 获取我的错题本
     */
    @POST("zs-user-api/my/wrongBook/list")
    Object queryWrongBookList(@Body @NotNull WrongBookListRequest myWrongBookReq,
            @NotNull Continuation<? super Resp<MyWrongBook>> continuation);


    /**
     * 查询智能组卷或变式组卷中展示的简单试卷列表
     */
    @POST
    Object wrongBooks(@Url @NotNull String url, @Body @Nullable WrongBooksRequest wrongBooksRequest,
            @NotNull Continuation<? super Resp<SimpleBooks>> continuation);

    /**
     * 从当前错题本获取题目列表
     */
    @POST
    Object wrongBookTopicList(@Url @NotNull String url,
            @Body @Nullable WrongBookTopicListRequest wrongBookTopicListRequest,
            @NotNull Continuation<? super Resp<WrongBookTopicListResponse>> continuation);

    /**
     * 获取匹配出的学科版本列表
     */
    @POST
    Object queryBkDetail(@Url @NotNull String url, @Body @Nullable QueryBkDetailRequest req,
            @NotNull Continuation<? super Resp<QueryBkDetailResponse>> continuation);

    /**
     * 从错题本创建或追加组卷数据
     */
    @POST
    Object topicSaveBookRequest(@Url @NotNull String url, @Body @Nullable TopicSaveBookRequest req,
            @NotNull Continuation<? super Resp<TopicSaveBookResponse>> continuation);

    /**
     * 从错题本删除题目并返回剩余题目列表
     */
    @POST
    Object deleteTopicByResTqIds(@Url @NotNull String url, @Body @Nullable DeleteTopicByResTqIdsRequest req,
            @NotNull Continuation<? super Resp<WrongBookTopicListResponse>> continuation);

    /**
     * 从错题本推导出组卷公用字段
     */
    @POST
    Object bookFilter(@Url @NotNull String url, @NotNull Continuation<? super Resp<SearchFilterResp>> continuation);

    /**
     * 从错题本导出pdf
     */
    @POST
    Object exportRequest(@Url @NotNull String url, @Body @Nullable ExportRequest req,
            @NotNull Continuation<? super Resp<String>> continuation);

    /**
     * 根据题目ID查询知识点问题
     */
    @POST
    Object resTqSource(@Url @NotNull String url, @Body @Nullable ResTqSourceRequest req,
            @NotNull Continuation<? super Resp<List<ResTqSourceResponseItem>>> continuation);

    /**
     * 批量关联题目/知识点到教材
     */
    @POST
    Object pushBooks(@Url @NotNull String url, @Body @Nullable PushBookRequest req,
            @NotNull Continuation<? super Resp<List<BookItem>>> continuation);

    /**
     * 查询书籍目录
     */
    @POST
    Object bookDetailChapter(@Url @NotNull String url, @Body @Nullable WrongBookBookChapters req,
            @NotNull Continuation<? super Resp<BookChapterResponse>> continuation);

    /**
     * 查询题目详情
     */
    @POST
    Object queryTopicDetailInfo(@Url @NotNull String url, @Body @Nullable QueryTopicDetailInfoRequest req,
            @NotNull Continuation<? super Resp<QueryTopicDetailInfoResponse>> continuation);

    /**
     * 从三个维度查询题目
     */
    @POST
    Object queryTopic(@Url @NotNull String url, @Body @Nullable QueryTopicFromBookRequest req,
            @NotNull Continuation<? super Resp<QueryTopicFromBookResponse>> continuation);

    /**
     * Posts a flat string-to-string map to the caller-supplied URL and returns the reply as a
     * loosely typed Map of String to Object, so callers must cast each value themselves; unlike
     * most methods here, the body is marked non-null and its keys are fixed by no request type.
     */
    @POST
    Object checkSensorsData(@Url @NotNull String url, @Body @NotNull Map<String, String> req,
            @NotNull Continuation<? super Resp<Map<String, Object>>> continuation);

    /**
     * 给题目打标签、写笔记
     */
    @POST
    Object updateTopicMark(@Url @NotNull String url, @Body @NotNull Map<String, Object> req,
            @NotNull Continuation<? super Resp<Boolean>> continuation);

    // 获取知识追踪数据
    @POST("/zs-user-api/my/wrongBook/detail/knowlOutline")
    Object getKnowledgeOutline(@Body @Nullable KnowledgeRequest request,
            @NotNull Continuation<? super Resp<TopicKnowledgeResponse>> continuation);
}
