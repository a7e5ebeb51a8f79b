/*
 * Each method forwards to the top-level aiApi rather than to a service held by the instance, and
 * returns whatever that suspend call returns. Nothing is cached, retried or caught here, so
 * failures reach the caller, such as FeedbackDialogVM.
 */
package com.evvitec.resource.repository

import com.evvitec.foundation.base.BasePageRequest
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.resource.api.aiApi
import com.evvitec.resource.model.AiSearchTqFeedbackReqVO
import com.evvitec.resource.model.CropTqPicReqVO
import com.evvitec.resource.model.GetRecordIdByImgUrlReqVO
import com.evvitec.resource.model.LongIdReqVO

/**
 * 拍照搜题的数据来源（AiApi）
 */
class AiRepository {

    /**
     * Endpoints with no caller input still send a body: a fresh, empty BaseRequest.
     */
    suspend fun aiSettingInfo() = aiApi.aiSettingInfo(BaseRequest())

    suspend fun aiSearchTqPage(req: BasePageRequest) = aiApi.aiSearchTqPage(req)

    suspend fun aiSearchTqDetail(req: LongIdReqVO) = aiApi.aiSearchTqDetail(req)

    suspend fun aiSearchTqFeedbackTypeList() = aiApi.aiSearchTqFeedbackTypeList(BaseRequest())

    suspend fun aiSearchTqFeedback(req: AiSearchTqFeedbackReqVO) = aiApi.aiSearchTqFeedback(req)

    suspend fun cropTqPic(req: CropTqPicReqVO) = aiApi.cropTqPic(req)

    suspend fun getRecordIdByImgUrl(req: GetRecordIdByImgUrlReqVO) = aiApi.getRecordIdByImgUrl(req)
}
