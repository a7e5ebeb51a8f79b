/*
 * Carries one topic's detail: answer and correct-answer string lists, the question bean, its
 * affiliated and answer-parse modules, and a showAnswerContent Int; every field may be null.
 */
package com.evvitec.wrongbook.model

import com.evvitec.wrongbook.view.bean.QuestionBean
import com.evvitec.wrongbook.view.bean.TqAffiliatedModule
import com.evvitec.wrongbook.view.bean.TqAnswerParseModule

data class QueryTopicDetailInfoResponse(

    var answerContent: List<String>?,

    var correctAnswer: List<String>?,

    var tqAffiliatedModule: TqAffiliatedModule?,

    var tqAnswerParseModule: TqAnswerParseModule?,

    var tqModule: QuestionBean?,

    var showAnswerContent: Int?
)
