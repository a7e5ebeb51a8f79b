/*
 * Declares one Retrofit suspend-style POST that sends a CourseRequest and yields a Resp of
 * CourseResponse; its slashless path resolves relative to the base URL.
 */
package com.syvora.online53.home.api;

import com.syvora.online53.home.entity.CourseRequest;
import com.syvora.online53.home.entity.CourseResponse;
import com.evvitec.foundation.http.Resp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MoreCourseApi {

    @POST("zs-bs-api/subject/getSubject")
    Object getSubject(@Body @NotNull CourseRequest body, @NotNull Continuation<? super Resp<CourseResponse>> continuation);

}
