package com.evvitec.wrongbook.model

import com.evvitec.wrongbook.view.bean.Knowledge
import com.evvitec.wrongbook.view.bean.QuestionBean

/**
 *    desc   : 错题列表题目
 */

data class WrongBookTopicListItem(
    var tqModule: QuestionBean?,
    //知识点列表
    var knowlList: List<Knowledge>?,
    var addState: Int?,
    var bookSource: String?,
    var bookSourceTree: String?,
    var router: String?
)
