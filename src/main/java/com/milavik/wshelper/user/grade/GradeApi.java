/*
 * Retrofit suspend endpoints for choosing a grade and subject and saving the user's selection.
 * Each takes a trailing Continuation.
 */
package com.milavik.wshelper.user.grade;

import com.evvitec.foundation.base.BaseResponse;
import com.evvitec.foundation.http.Resp;
import com.milavik.wshelper.user.entity.UserInfoRequest;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GradeApi {



        /**
         * Has no request body, so the whole grade list comes from the path alone.
         */
        @POST("resource-bs-api/client/home/findGrade")
        public Object findGrade(
                @NotNull Continuation<?
                        super Resp<GradeResp>> continuation
        );

        /**
         * Subjects are fetched from the special search-item endpoint using a SubjectRequest.
         */
        @POST("resource-bs-api/res/special/searchItem")
        public Object findSubjectInGrade(
                @Body @NotNull SubjectRequest gradeRequest,
                @NotNull Continuation<?
                        super Resp<SubjectResp>> continuation
        );

        /**
         * Goes to the user service, not the resource service, and saves what the user picked.
         */
        @POST("zs-user-api/53user/update")
        public Object updateUserSelected(
                @Body @NotNull UserInfoRequest request,
                @NotNull Continuation<?
                        super Resp<BaseResponse>> continuation
        );

}
