/*
 * An interaction item from the data, plus mutable fields that record its display and answer state.
 */
package diyi.book.bean

data class InteractChild(
    val interact_content_list: List<Content>?,
    val interact_answer: String?,
    val interact_content: String?,
    val end_location: Float?,
    val interact_id: Int,
    val interact_type: Int,
    val start_location: Float?,
) {
    /**
     * 是否已存在结果
     */
    var hasResult = false

    /**
     * 是否已显示
     */
    var hasShow = false
    var videoId: Int? = null
    /**
     * These result fields start as empty strings or 0, not null, though their types allow null.
     */
    var userContent: String? = ""//用户输入的内容
    var totalScore: Int? = 0  //总分值
    var isCorrect: Int? = 0  //是否正确
    var evalInfo: String? = ""
    var localfile: String? = ""
    var netfile: String? = ""
    var raiseWordsResult: String? = ""

}
