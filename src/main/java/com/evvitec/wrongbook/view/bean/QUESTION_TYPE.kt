/*
 * Gathers the string codes for question kinds as compile-time constants in a companion object,
 * readable without creating an instance.
 */
package com.evvitec.wrongbook.view.bean

class QUESTION_TYPE {

    companion object {
        const val TYPE_TITLE = "title"
        const val TYPE_SIMPLE = "simple"//简答


        const val TYPE_COMPLEX = "complex"//组合
        const val TYPE_SELECTION = "selection"//单选
        const val TYPE_MORE_SELECTION = "moreSelection"//多选
        const val TYPE_TRUEFALSE = "truefalse"//判断
    }
}
