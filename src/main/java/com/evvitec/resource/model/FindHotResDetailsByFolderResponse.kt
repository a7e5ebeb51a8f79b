/*
 * Immutable response model extending BaseResponse: a folder's resource file list, grade, semester
 * and subject string lists, and optional popup, download and router data.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.wshelper.router.entity.PopupInfo

/**
 * Every field except convertStatus is nullable, so callers must handle missing values;
 * convertStatus is always present.
 */
data class FindHotResDetailsByFolderResponse(
        val bookId: String?,
        val current: Int?,
        val more: Boolean?,
        val name: String?,
        val resFileRespVoList: List<ResFileRespVo>?,
        val gradeList: List<String>?,
        val semesterList: List<String>?,
        val subjectList: List<String>?,
        val headerImg: String?,
        val popup: PopupInfo?,
        val downloadInfo: DownloadData?,
        val buttonTxt: String?,
        val router: String?,
        val convertStatus: Int
) : BaseResponse()
