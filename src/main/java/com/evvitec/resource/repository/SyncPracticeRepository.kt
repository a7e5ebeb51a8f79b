/*
 * Each suspend method passes its request through to the top-level syncPracticeApi and returns the
 * api's result, with nothing caught, so errors reach the caller. Request types are shared between
 * endpoints, so changing one request class affects several calls.
 */
package com.evvitec.resource.repository

import com.evvitec.resource.api.syncPracticeApi
import com.evvitec.resource.model.FilePreviewReqVO
import com.evvitec.resource.model.FolderReqVO
import com.evvitec.resource.model.SyncPracticeFolderListReqVO
import com.evvitec.resource.model.SyncPracticeSelectVersionReqVO
import com.evvitec.resource.model.SyncPracticeSubjectTabListReqVO

/**
 * 同步练习的数据来源（SyncPracticeApi）
 */
class SyncPracticeRepository {

    /**
     * subjectTabList and defaultGrade take the same SyncPracticeSubjectTabListReqVO.
     */
    suspend fun subjectTabList(req: SyncPracticeSubjectTabListReqVO) = syncPracticeApi.subjectTabList(req)

    suspend fun defaultGrade(req: SyncPracticeSubjectTabListReqVO) = syncPracticeApi.defaultGrade(req)

    /**
     * folderList and searchVersionFilterItem share SyncPracticeFolderListReqVO.
     */
    suspend fun folderList(req: SyncPracticeFolderListReqVO) = syncPracticeApi.folderList(req)

    suspend fun searchVersionFilterItem(req: SyncPracticeFolderListReqVO) = syncPracticeApi.searchVersionFilterItem(req)

    suspend fun selectVersion(req: SyncPracticeSelectVersionReqVO) = syncPracticeApi.selectVersion(req)

    suspend fun filePreview(req: FilePreviewReqVO) = syncPracticeApi.filePreview(req)

    /**
     * Both folder endpoints are keyed by a FolderReqVO.
     */
    suspend fun syncPracticeComplete(req: FolderReqVO) = syncPracticeApi.syncPracticeComplete(req)

    suspend fun practiceList(req: FolderReqVO) = syncPracticeApi.practiceList(req)
}
