/*
 * A feedback web page shown over the book page, whose close request is caught here; messages go to
 * the page through appJS.
 */
package core.book.fragment

import com.google.gson.JsonParser
import com.jalrorix.commonlib.fragment.AbsWebViewFragment
import core.book.callback.PracticeFeedbackCloseListener

/**
 * 书页上的练习反馈网页：不显示标题栏，页面的 closeview 只关闭这一层（交给 closeListener），不关闭点读页
 */
class PracticeFeedbackFragment : AbsWebViewFragment() {
    var closeListener: PracticeFeedbackCloseListener? = null

    fun prepare() {
        setTitleBarVisible(false)
    }

    /** 把一条 JSON 消息交给页面（window.appJS） */
    fun sendMessageToWeb(message: String) {
        appJS(message)
    }

    override fun onPageCommand(message: String) {
        // Text that is not a JSON object, or that has no string command, gives null and goes on to
        // the base handler.
        val command = runCatching {
            JsonParser.parseString(message).asJsonObject.get("command")?.asString
        }.getOrNull()
        // With no listener set, closeview also goes on to the base handler.
        if (command == "closeview" && closeListener != null) {
            closeListener?.closePracticeFeedbackDialog()
            return
        }
        super.onPageCommand(message)
    }
}
