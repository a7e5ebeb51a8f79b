/*
 * Holds a task's progress counters and report flag, from which completion is derived.
 */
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
    /**
     * True once current reaches total, e.g. 5 of 5 or 6 of 5.
     */
    val isCompleted: Boolean
        get() = current_process >= total_process

    val isHasReport: Boolean
        get() = isReport
}
