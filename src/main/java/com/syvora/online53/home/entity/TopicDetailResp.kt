/*
 * Models a detailed response pairing grade, subject and special-type ids with their names, plus
 * optional media paths and nested resInfos.
 */
package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.wshelper.router.entity.ExchangeInfo

/**
 * Only exchangeInfo is var, so it can be set after construction; it and imgPath default to null.
 */
data class TopicDetailResp(
    var exchangeInfo: ExchangeInfo? = null,
    val gradeId: String,
    val gradeName: String,
    val id: String,
    val imgPath: String? = null,
    val isTopic: Boolean,
    val name: String,
    val serviceStatement: String?,
    val specialTypeId: String,
    val specialTypeName: String,
    val subjectId: String,
    val subjectName: String,
    val videoPath: String?,
    val resInfos: ResInfos
) : BaseResponse()
