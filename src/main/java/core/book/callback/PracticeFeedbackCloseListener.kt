/*
 * Lets the feedback page's close command reach the screen that hosts it.
 */
package core.book.callback

/**
 * 练习反馈页请求关闭（页面发来 closeview）
 */
interface PracticeFeedbackCloseListener {
    fun closePracticeFeedbackDialog()
}
