package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

/**
 * gradeName and buyRouter may be null, and files is a non-null list that may be empty.
 */
data class PracticeFileRespVO(
    // 查看状态
    val accessStatus: Int,
    // 时间
    val dateName: String,
    // 目录ID
    val folderId: String,
    // 教案名称
    val practiceName: String,
    // 学科
    val subjectName: String,
    // 版本
    val versionName: String,
    // 年级
    val gradeName: String?,
    // 文件信息
    val files: List<PracticeFile>,
    // 购买的跳转协议
    val buyRouter: String?
) : BaseResponse()
