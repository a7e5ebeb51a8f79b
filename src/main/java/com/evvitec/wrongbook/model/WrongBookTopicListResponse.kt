/*
 * One page of wrong-book questions with their overall total; both may be null.
 */
package com.evvitec.wrongbook.model

data class WrongBookTopicListResponse(
    //错题列表题目总数
    var total: Int?,
    //错题列表
    var wrongBookDetailList: List<WrongBookTopicListItem>?
)
