package diyi.book.bean

data class StudyCampTaskProgressInfo(
    val behavior: String,
    var current_process: Int,
    val total_process: Int,
    val unit: String,
    var isReport: Boolean,
    val cycle_task_id: Int,
    val target_page_ids: String? = null
    , val section_topic_id: String? = null
) {
    fun isCompleted(): Boolean {
        // Uses >=, so current 12 of total 10 still counts complete; total 0 completes immediately.
        return current_process >= total_process
    }

    fun isHasReport(): Boolean {
        return isReport
    }
}
