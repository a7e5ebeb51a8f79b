/*
 * Nests Knowledge and TqAnswerItem lists under one resTqId and topicNumber, with Int
 * hasExplainVideo and hasExtraQuestion values.
 */
package com.evvitec.wrongbook.view.bean

data class TqAnswerParseItem(
    var hasExplainVideo: Int?,
    var hasExtraQuestion: Int?,
    var knowlList: List<Knowledge>?,
    var resTqId: String?,
    var topicNumber: String?,
    var tqAnswerList: List<TqAnswerItem>?
)
