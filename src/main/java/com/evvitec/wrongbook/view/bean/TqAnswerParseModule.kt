/*
 * Pairs a nullable TqAnswerParseItem list with a nullable ExplainVideoItem list, kept side by
 * side.
 */
package com.evvitec.wrongbook.view.bean

data class TqAnswerParseModule(
    var tqAnswerParseList: List<TqAnswerParseItem>?,
    var explainVideoList: List<ExplainVideoItem>?
)
