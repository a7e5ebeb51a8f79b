/*
 * Response with non-null strings for one search result's content, answer, analysis and image.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class SearchTqDetail(
    val analyzeContent:String,
    val answerContent:String,
    val imgUrl:String,
    val recordTime:String,
    val subjectName:String,
    val tqContent:String
):BaseResponse()
