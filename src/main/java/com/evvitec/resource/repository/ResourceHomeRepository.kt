/*
 * Each suspend method hands its argument unchanged to ResourceHomeApi and returns that call's
 * result; nothing is caught, so errors propagate to the calling coroutine. Several methods accept
 * a nullable request and pass a null straight on, so what a null body means is decided by the
 * Retrofit interface. One service instance serves every call on a given repository.
 */
package com.evvitec.resource.repository

import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.resource.api.ResourceHomeApi
import com.evvitec.resource.model.AudioListReqVO
import com.evvitec.resource.model.AudioRecordReqVO
import com.evvitec.resource.model.AudioSearchItemReqVO
import com.evvitec.resource.model.BatchDownloadResReqVO
import com.evvitec.resource.model.FileDetailsRequest
import com.evvitec.resource.model.FindDialogByPositionRequest
import com.evvitec.resource.model.FindHotResDetailsByFolderRequest
import com.evvitec.resource.model.FindHotResDetailsRequest
import com.evvitec.resource.model.FindHotResListAllRequest
import com.evvitec.resource.model.RecommendBookPageRequest
import com.evvitec.resource.model.ResHomeIndexRequest

/**
 * 资源首页、热门资源、资源详情与音频的数据来源（ResourceHomeApi）
 */
class ResourceHomeRepository {
    /**
     * Created through RetrofitManager on the first call, not at construction, and then reused for
     * every method of this instance.
     */
    private val api by lazy { RetrofitManager.obtainService(ResourceHomeApi::class.java) }

    suspend fun resHomeIndex(request: ResHomeIndexRequest?) = api.resHomeIndex(request)

    /**
     * Takes the same FileDetailsRequest type as fileDetails below, but this one requires it to be
     * non-null.
     */
    suspend fun fileDownloadInfo(req: FileDetailsRequest) = api.fileDownloadInfo(req)

    suspend fun fileDetails(req: FileDetailsRequest?) = api.fileDetails(req)

    suspend fun batchDownloadRes(req: BatchDownloadResReqVO) = api.batchDownloadRes(req)

    suspend fun getAudioList(req: AudioListReqVO) = api.getAudioList(req)

    suspend fun getAudioSearchItem(req: AudioSearchItemReqVO) = api.getAudioSearchItem(req)

    suspend fun updatePlayRecord(req: AudioRecordReqVO) = api.updatePlayRecord(req)

    suspend fun findDialogByPosition(request: FindDialogByPositionRequest) = api.findDialogByPosition(request)

    suspend fun findHotResListAll(request: FindHotResListAllRequest?) = api.findHotResListAll(request)

    suspend fun findHotResDetails(request: FindHotResDetailsRequest?) = api.findHotResDetails(request)

    suspend fun findHotResDetailsByFolder(request: FindHotResDetailsByFolderRequest?) =
        api.findHotResDetailsByFolder(request)

    suspend fun recommendBookPage(request: RecommendBookPageRequest?) = api.recommendBookPage(request)

    /**
     * Unlike the others, this sends a bare gradeId instead of a request object.
     */
    suspend fun getHomeRecommendSpecialRes(gradeId: String) = api.getHomeRecommendSpecialRes(gradeId)
}
