/*
 * Carries the data for previewing a practice folder's files: access status, folder and book
 * labels, price, the list of practice files and popup info. It extends BaseResponse, so it also
 * holds whatever that base type holds.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.wshelper.router.entity.PopupInfo

/**
 * Only bookId, bookCover, orderName and isMember are nullable; every other field must be non-null
 * whenever an instance is constructed.
 */
data class FilePreviewRespVO(
    val accessStatus: Int,
    val folderId: Int,
    val gradeName: String,
    val practiceName: String,
    val router: String,
    val skuId: String,
    val files: List<PracticeFile>,
    val price: String,
    val bookId: String?,
    val bookName: String,
    val bookCode: String,
    val bookCover: String?,
    val versionName: String,
    val yearName: String,
    val seriesName: String,
    val learningPeriodName: String,
    val setName: String,
    val folderLevelName: String,
    val subjectName: String,
    val studyBeanEnough: Int,
    val orderName: String?,
    val isMember: Int?,
    val popupInfo: PopupInfo,
) : BaseResponse()
