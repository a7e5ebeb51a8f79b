/*
 * Declares the coroutine calls for the vacation practice screens, all POSTs under
 * resource-bs-api/res/vacationPractice/. Each method takes a Kotlin Continuation last and returns
 * Object, the JVM form of a suspend function, so Retrofit sends the body and resumes the caller
 * with the parsed Resp. The calls cover the index, version switching, purchase status, subject
 * lists, recommendations, filter items, the default selection, file preview and completion, and
 * nothing in this interface imposes an order between them.
 */
package com.evvitec.resource.api;

import com.evvitec.foundation.base.BaseRequest;
import com.evvitec.foundation.http.Resp;
import com.evvitec.resource.model.GradeReqVO;
import com.evvitec.resource.model.PracticeBuyInfo;
import com.evvitec.resource.model.PracticeFileReqVO;
import com.evvitec.resource.model.PracticeFileRespVO;
import com.evvitec.resource.model.PracticeIndexRespVO;
import com.evvitec.resource.model.PracticeQueryReqVO;
import com.evvitec.resource.model.PracticeRecommendRespVO;
import com.evvitec.resource.model.PracticeSubjectRespVO;
import com.evvitec.resource.model.SearchItemRespVO;
import com.evvitec.resource.model.SelectVersionReqVO;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Four calls reuse PracticeQueryReqVO and two reuse PracticeFileReqVO, so a change to either type
 * reaches every call that shares it. searchItem returns a list of SearchItemRespVO while
 * getSelectVersion returns a single one, and changeVersion and complete return only a Boolean.
 */
public interface PracticeApi {

    /**
     * 获取寒暑假作业首页数据
     */
    @POST("resource-bs-api/res/vacationPractice/searchNewGrade")
    Object practiceIndex(@Body @NotNull GradeReqVO gradeReqVO, @NotNull Continuation<? super Resp<PracticeIndexRespVO>> continuation);

    /**
     * 发送切换版本请求
     */
    @POST("resource-bs-api/res/vacationPractice/selectVersion")
    Object changeVersion(@Body @NotNull SelectVersionReqVO req, @NotNull Continuation<? super Resp<Boolean>> continuation);

    /**
     * 判断是否购买寒暑假作业
     */
    @POST("resource-bs-api/res/vacationPractice/buyInfo")
    Object practiceBuyInfo(@Body @NotNull BaseRequest request, @NotNull Continuation<? super Resp<PracticeBuyInfo>> continuation);

    /**
     * 获取按科目分类的作业数据
     */
    @POST("resource-bs-api/res/vacationPractice/list")
    Object practiceListBySubject(@Body @NotNull PracticeQueryReqVO request, @NotNull Continuation<? super Resp<PracticeSubjectRespVO>> continuation);

    /**
     * 获取推荐作业类目数据
     */
    @POST("resource-bs-api/res/vacationPractice/recommend")
    Object practiceRecommend(@Body @NotNull PracticeQueryReqVO req, @NotNull Continuation<? super Resp<PracticeRecommendRespVO>> continuation);

    /**
     * 获取筛选类型数据
     */
    @POST("resource-bs-api/res/vacationPractice/searchItem")
    Object searchItem(@Body @NotNull PracticeQueryReqVO req, @NotNull Continuation<? super Resp<List<SearchItemRespVO>>> continuation);

    /**
     * 获取筛选后默认版本和科目
     */
    @POST("resource-bs-api/res/vacationPractice/getSelectVersion")
    Object getSelectVersion(@Body @NotNull PracticeQueryReqVO request, @NotNull Continuation<? super Resp<SearchItemRespVO>> continuation);

    /**
     * 获取预览pdf的地址
     */
    @POST("resource-bs-api/res/vacationPractice/filePreview")
    Object filePreview(@Body @NotNull PracticeFileReqVO request, @NotNull Continuation<? super Resp<PracticeFileRespVO>> continuation);

    /**
     * 完成试卷
     */
    @POST("resource-bs-api/res/vacationPractice/complete")
    Object complete(@Body @NotNull PracticeFileReqVO request, @NotNull Continuation<? super Resp<Boolean>> continuation);
}
