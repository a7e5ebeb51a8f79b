/*
 * Declares the coroutine calls for the syncPractice endpoints, every one a POST under
 * resource-bs-api/res/syncPractice/. Each method is a suspend function in JVM form: the trailing
 * Continuation lets Retrofit send the body and resume the caller with a Resp. The calls cover
 * subject tabs, the default grade and version, folder lists, version filter items, version
 * selection, completion, a folder's practice list and preview addresses, and this interface
 * imposes no order on them.
 */
package com.evvitec.resource.api;

import com.evvitec.foundation.http.Resp;
import com.evvitec.resource.model.DefaultGradeRespVO;
import com.evvitec.resource.model.FilePreviewReqVO;
import com.evvitec.resource.model.FilePreviewRespVO;
import com.evvitec.resource.model.FolderReqVO;
import com.evvitec.resource.model.PracticeListRespVO;
import com.evvitec.resource.model.SyncPracticeFolderListReqVO;
import com.evvitec.resource.model.SyncPracticeFolderListRespVO;
import com.evvitec.resource.model.SyncPracticeIdNameRespVO;
import com.evvitec.resource.model.SyncPracticeSelectVersionReqVO;
import com.evvitec.resource.model.SyncPracticeSubjectTabListReqVO;
import com.evvitec.resource.model.SyncPracticeSubjectTabListRespVO;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Request types are shared in pairs: SyncPracticeSubjectTabListReqVO feeds subjectTabList and
 * defaultGrade, SyncPracticeFolderListReqVO feeds folderList and searchVersionFilterItem, and
 * FolderReqVO feeds syncPracticeComplete and practiceList. The practicelist path segment is
 * lowercase and is sent exactly as written, so it must match the server route character for
 * character.
 */
public interface SyncPracticeApi {

    /**
     * 获取同步练习的-科目Tab列表
     */
    @POST("resource-bs-api/res/syncPractice/subjectTabList")
    Object subjectTabList(@Body @NotNull SyncPracticeSubjectTabListReqVO request, @NotNull Continuation<? super Resp<SyncPracticeSubjectTabListRespVO>> continuation);

    /**
     * 获取默认版本和默认年级
     */
    @POST("resource-bs-api/res/syncPractice/defaultGrade")
    Object defaultGrade(@Body @NotNull SyncPracticeSubjectTabListReqVO gradeReqVO, @NotNull Continuation<? super Resp<DefaultGradeRespVO>> continuation);

    /**
     * 获取同步练习科目下的文件夹列表
     */
    @POST("resource-bs-api/res/syncPractice/folderList")
    Object folderList(@Body @NotNull SyncPracticeFolderListReqVO request, @NotNull Continuation<? super Resp<SyncPracticeFolderListRespVO>> continuation);

    /**
     * 获取同步练习设置版本的筛选数据
     */
    @POST("resource-bs-api/res/syncPractice/searchVersionFilterItem")
    Object searchVersionFilterItem(@Body @NotNull SyncPracticeFolderListReqVO req, @NotNull Continuation<? super Resp<List<SyncPracticeIdNameRespVO>>> continuation);

    /**
     * 做完作业
     */
    @POST("resource-bs-api/res/syncPractice/complete")
    Object syncPracticeComplete(@Body @NotNull FolderReqVO req, @NotNull Continuation<? super Resp<Boolean>> continuation);

    /**
     * 选择版本
     */
    @POST("resource-bs-api/res/syncPractice/selectVersion")
    Object selectVersion(@Body @NotNull SyncPracticeSelectVersionReqVO req, @NotNull Continuation<? super Resp<Boolean>> continuation);

    /**
     * 获取作业文件夹对应的作业数据
     */
    @POST("resource-bs-api/res/syncPractice/practicelist")
    Object practiceList(@Body @NotNull FolderReqVO req, @NotNull Continuation<? super Resp<PracticeListRespVO>> continuation);

    /**
     * 获取作业预览的地址
     */
    @POST("resource-bs-api/res/syncPractice/filePreview")
    Object filePreview(@Body @NotNull FilePreviewReqVO req, @NotNull Continuation<? super Resp<FilePreviewRespVO>> continuation);
}
