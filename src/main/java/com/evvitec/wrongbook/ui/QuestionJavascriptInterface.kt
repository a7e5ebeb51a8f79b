package com.evvitec.wrongbook.ui

import android.webkit.JavascriptInterface
import com.alibaba.fastjson.JSONObject
import com.elvishew.xlog.XLog
import com.evvitec.wshelper.router.UserPrefs

class QuestionJavascriptInterface {
    companion object {
        // js方法
        private const val METHOD_READY = "onLoadData"
        private const val METHOD_ITEM_CLICK = "onItemClick"
        private const val METHOD_QLL_QUESTION_CHECKED = "onAllQuestionChecked"
    }

    // 接口回调
    var listener: OnJavascriptInterface? = null

    @JavascriptInterface
    fun getToken(): String {
        var json = JSONObject()
        json["token"] = UserPrefs.userInstance.token
        XLog.tag("js_call").i("getToken = $json")
        return json.toJSONString()
    }

    /**
     * 接受题目交互回调
     */
    @JavascriptInterface
    fun onQuestionScript(param: String) {
        XLog.d("====onQuestionScript======$param")
        try {
            // Malformed JSON is caught and logged, and no listener callback fires.
            val json = org.json.JSONObject(param)
            val method = json.optString("method", "")
            // An unknown or missing method is ignored.
            when (method) {
                METHOD_ITEM_CLICK -> {
                    // Missing fields fall back to defaults: router "", checked false, number 0.
                    val router = json.optString("router", "")
                    listener?.onItemClick(router)
                }
                METHOD_QLL_QUESTION_CHECKED -> {
                    val checked = json.optBoolean("checked", false)
                    val number = json.optInt("number", 0)
                    listener?.onAllQuestionChecked(checked, number)
                }
                METHOD_READY -> {
                    listener?.onLoadData()
                }
            }
        } catch (e: Exception) {
            XLog.e(e.message)
            e.printStackTrace()
        }
    }

    /**
     * Callbacks run on whatever thread the page calls the bridge on, which need not be the main
     * thread.
     */
    interface OnJavascriptInterface {
        // 模板加载完成
        fun onLoadData()

        // 点击题目，返回路由
        fun onItemClick(router: String)

        // 全选状态变化时返回是否全选及选中数量
        fun onAllQuestionChecked(checked: Boolean, number: Int)
    }
}
