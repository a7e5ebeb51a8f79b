package diyi.book.bean

/**
 * 注释内容
 * @param content 内容
 * @param count 多少条注释
 * @param status 是否隐藏注释
 * @param needHide 注释是否需要隐藏
 */
data class Content(val content: String?, val count: Int, var status: Boolean = false,var needHide:Boolean=false)
