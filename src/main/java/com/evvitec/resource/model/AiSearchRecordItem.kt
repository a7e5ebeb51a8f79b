/*
 * Data class holding one AI search record as non-null strings: analysis, answer, image and page
 * links, record time, subject and stem.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class AiSearchRecordItem(
    val analyzeContent: String,
    val answerContent: String,
    val imgUrl: String,
    val url: String,
    val recordTime: String,
    val subjectName: String,//科目
    val tqContent: String,//题干
) : BaseResponse()
