/*
 * Describes one resource returned in a response: its file type, icon, URL, id, name and router.
 */
package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseResponse

data class TopicDetailRecord(
    val fileType: String,
    val fileTypeIcon: String,
    val fileUrl: String,
    val resId: String,
    val resName: String,
    val router: String
) : BaseResponse()
