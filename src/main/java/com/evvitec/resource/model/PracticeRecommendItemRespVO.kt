/*
 * One recommended practice entry with its date label, folder id, subject, version, practice name,
 * route and two integer fields for progress and status.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class PracticeRecommendItemRespVO(
    val dateName: String,
    val folderId: String,

    val learnHere: Int,
    val practiceName: String,
    val status: Int,
    val subjectName: String,
    val versionName: String,
    val router: String

) : BaseResponse()
