/*
 * Connects the question web page to native code. The page calls the @JavascriptInterface methods,
 * which split comma-separated id strings and pass the results on to whichever callbacks are set.
 * There are three separate callbacks: listener gets template events that onQuestionScript picks
 * out by a method name in a JSON payload, topicsListener serves the add-question page, and
 * listListener serves the list page. Each call reaches only the callbacks that are non-null.
 * getToken asks the WebView whether the user token may be included.
 */
package com.evvitec.wrongbook.ui

import android.webkit.JavascriptInterface
import com.alibaba.fastjson.JSONObject
import com.elvishew.xlog.XLog
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.WSWebView

class QuestionJavascriptInterface(private val webView: WSWebView? = null) {
    companion object {
        // js方法
        private const val METHOD_READY = "onLoadData"
        private const val METHOD_ITEM_CLICK = "onItemClick"
        private const val METHOD_QLL_QUESTION_CHECKED = "onAllQuestionChecked"
    }

    // 接口回调
    var listener: OnJavascriptInterface? = null

    // 添加错题页面的回调
    private var topicsListener: QuestionJavascriptInterfaceListener? = null

    // 错题列表页面的回调
    private var listListener: Listener? = null

    /**
     * The two overloads are chosen by argument type, and each fills only its own callback slot.
     */
    fun setListener(listener: QuestionJavascriptInterfaceListener) {
        topicsListener = listener
    }

    fun setListener(listener: Listener) {
        listListener = listener
    }

    @JavascriptInterface
    fun updateCtbList() {
        topicsListener?.updateCtbList()
    }

    @JavascriptInterface
    fun updateCheckedQuestions(ids: String) {
        // The id string is split once for each callback, e.g. "a,,b" gives [a, b] and a selected
        // count of 2.
        topicsListener?.updateCheckedQuestions(idList(ids))
        listListener?.selected(idList(ids).size)
    }

    @JavascriptInterface
    fun updateTagsQuestions(ids: String, position: Int) {
        topicsListener?.updateTagsQuestions(idList(ids), position)
    }

    @JavascriptInterface
    fun updateNoteQuestions(topicId: String, topicNote: String) {
        topicsListener?.updateNoteQuestions(topicId, topicNote)
    }

    @JavascriptInterface
    fun exportByResTqIdList(exportType: Int, ids: String) {
        topicsListener?.exportByResTqIdList(exportType, idList(ids))
    }

    @JavascriptInterface
    fun jumpType(id: String) {
        listListener?.jumpType(id)
    }

    /** The page hands id lists over as "id1,id2". */
    private fun idList(ids: String): MutableList<String> =
        ids.split(",").filter { it.isNotBlank() }.toMutableList()

    @JavascriptInterface
    fun getToken(): String {
        // If the page check fails, the reply is "{}" rather than an error, so the page always
        // receives JSON it can parse.
        var json = JSONObject()
        // token 只交给本应用自己的页面
        if (webView?.showsAppPage() == true) json["token"] = UserPrefs.getUserInstance().token
        // Only the call itself is logged, never the token value.
        XLog.tag("js_call").i("getToken called")
        return json.toJSONString()
    }

    /**
     * 接受题目交互回调
     */
    @JavascriptInterface
    fun onQuestionScript(param: String) {
        XLog.d("====onQuestionScript======$param")
        // A payload that fails to parse is logged and dropped, and a method name that matches none
        // of the branches falls through the when with no effect.
        try {
            val json = org.json.JSONObject(param)
            // A missing method becomes "", which matches no branch.
            val method = json.optString("method", "")
            when (method) {
                METHOD_ITEM_CLICK -> {
                    val router = json.optString("router", "")
                    listener?.onItemClick(router)
                }
                METHOD_QLL_QUESTION_CHECKED -> {
                    val checked = json.optBoolean("checked", false)
                    // e.g. {"method":"onAllQuestionChecked","checked":true,"number":5} calls
                    // onAllQuestionChecked(true, 5); missing fields give false and 0.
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

    interface OnJavascriptInterface {
        // 模板加载完成
        fun onLoadData()

        // 点击题目，返回路由
        fun onItemClick(router: String)

        // 全选状态变化时返回是否全选及选中数量
        fun onAllQuestionChecked(checked: Boolean, number: Int)
    }

    interface QuestionJavascriptInterfaceListener {
        // 加载下一页
        fun updateCtbList()

        // 选中题目变化
        fun updateCheckedQuestions(list: MutableList<String>)

        // 给题目打标签，position 为标签序号
        fun updateTagsQuestions(list: MutableList<String>, position: Int)

        // 给题目写笔记
        fun updateNoteQuestions(topicId: String, topicNote: String)

        // 导出所选题目
        fun exportByResTqIdList(exportType: Int, list: MutableList<String>)
    }

    interface Listener {
        // 选中题目数量
        fun selected(questionNumber: Int?)

        // 跳转订正
        fun jumpType(id: String)
    }
}
