/*
 * Groups analyzeHtml, resTqAnswerId, a nullable string answerList and testQuestionsType for one
 * answer.
 */
package com.evvitec.wrongbook.view.bean

data class TqAnswerItem(
        var analyzeHtml: String?,
        var resTqAnswerId: String?,
        var answerList: List<String>?,
        var testQuestionsType: String?
)
