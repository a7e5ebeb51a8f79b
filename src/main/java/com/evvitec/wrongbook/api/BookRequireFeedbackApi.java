package com.evvitec.wrongbook.api;

import com.evvitec.foundation.http.Resp;
import com.evvitec.wrongbook.model.BookRequireFeedbackRecord;
import com.evvitec.wrongbook.model.BookRequireFeedbackReq;
import com.evvitec.wrongbook.model.BookRequireFeedbackResp;
import com.evvitec.wrongbook.model.BookRequireSubmitReq;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description 教材需求反馈Api
 */
public interface BookRequireFeedbackApi {

    /**
     * 获取年级列表
     */
    @POST("zs-bs-api/item/detail/grade")
    public Object reqGrade(@NotNull Continuation<? super Resp<List<BookRequireFeedbackRecord>>> continuation);

    /**
     * 获取学科列表
     */
    @POST("zs-bs-api/item/detail/subject")
    public Object reqSubjects(@NotNull Continuation<? super Resp<List<BookRequireFeedbackRecord>>> continuation);

    /**
     * 获取版本列表
     */
    @POST("zs-bs-api/item/detail/serial")
    public Object reqTextBookNames(@NotNull Continuation<? super Resp<List<BookRequireFeedbackRecord>>> continuation);

    /**
     * 获册次列表
     */
    @POST("zs-bs-api/item/detail/version")
    public Object reqTextBookNames(@Body @NotNull BookRequireFeedbackReq reqParam,
            @NotNull Continuation<? super Resp<BookRequireFeedbackResp>> continuation);

    /**
     * 提交需求
     */
    @POST("zs-user-api/wrongBook/feedback/submit")
    public Object postUserRequire(@Body @NotNull BookRequireSubmitReq reqParam,
            @NotNull Continuation<? super Resp<Boolean>> continuation);

}
