/*
 * Holds the method names sent to window.ctbFun and builds its JSON argument. The data key is left
 * out when data is null, e.g. buildJSONObject("toggleAll") gives {"method":"toggleAll"}.
 */
package com.evvitec.wrongbook.ui

import com.alibaba.fastjson.JSON

object QuestionMethodHelper {

    const val METHOD_GET_SELECT_QUESTION_ID = "javascript:window.getSelectQuestionId()"

    // 全选或者反选
    const val METHOD_TOGGLE_ALL = "toggleAll"

    // 添加答案记录
    const val METHOD_ADD_HANDLE = "addHandle"

    // 完成勾选
    const val METHOD_FINISHED_SAVE = "finishedSave"

    //标记清空
    const val METHOD_HANDLE_CANCEL_EDIT = "handleCancelEdit"

    //需要标记的题目列表
    const val METHOD_SET_FQ_LIST = "setFqList"

    /**
     * 创建JSONObject
     */
    fun buildJSONObject(method: String, data: Any? = null): String {
        val map = hashMapOf<String, Any?>()
        map["method"] = method
        if (data != null) {
            map["data"] = data
        }
        return JSON.toJSONString(map)
    }

}
