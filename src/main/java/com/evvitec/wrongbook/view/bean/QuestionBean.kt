package com.evvitec.wrongbook.view.bean

/**
 *    desc   : 题目内容（题干、选项、子题）
 * type is one of the QUESTION_TYPE names; a "complex" question holds its parts in children.
 */
data class QuestionBean(
    var topicId: String?,
    var type: String?,
    var topicNumber: String?,
    var title: String?,
    var stem: String?,
    var sourceScore: String?,
    var optionList: MutableList<QuestionOption>?,
    var children: MutableList<QuestionBean>?
) {
    /**
     * One option: its letter (compared with the correct answers) and its HTML text.
     */
    data class QuestionOption(
        var option: String?,
        var stem: String?
    )
}
