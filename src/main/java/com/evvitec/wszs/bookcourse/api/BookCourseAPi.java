/*
 * Retrofit declarations for three POST calls about a book course: loading its details, praising it
 * and marking it as a favourite. Each call takes its full request path at call time through @Url
 * and sends the request object as the body through the Retrofit converter. The reply comes back
 * wrapped in Resp.
 */
package com.evvitec.wszs.bookcourse.api;

import com.evvitec.foundation.base.BaseResponse;
import com.evvitec.foundation.http.Resp;
import com.evvitec.wszs.bookcourse.model.BookCourseFavourRequest;
import com.evvitec.wszs.bookcourse.model.BookCoursePraiseRequest;
import com.evvitec.wszs.bookcourse.model.BookCoursePraiseResponse;
import com.evvitec.wszs.bookcourse.model.BookCourseRequest;
import com.evvitec.wszs.bookcourse.model.BookCourseResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Seen from Java, these are Kotlin suspend functions: the result is delivered through the trailing
 * Continuation, and the returned Object may be the suspension marker instead of a value.
 */
public interface BookCourseAPi {


    /**
     *  获取课程详细信息
     */
    @Nullable
    @POST
    Object bookCourseInfo(
            @Url @NotNull String path,
            @Body @NotNull BookCourseRequest request,
            @NotNull Continuation<? super Resp<BookCourseResponse>> continuation);

    /**
     * 课程点赞
     */
    @Nullable
    @POST
    Object bookCoursePraise(
            @Url @NotNull String path,
            @Body @NotNull BookCoursePraiseRequest request,
            @NotNull Continuation<? super Resp<BookCoursePraiseResponse>> continuation);

    /**
     * 课程收藏
     */
    @Nullable
    @POST
    Object bookCourseFavour(
            @Url @NotNull String path,
            @Body @NotNull BookCourseFavourRequest request,
            @NotNull Continuation<? super Resp<BaseResponse>> continuation);
}
