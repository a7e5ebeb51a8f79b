package diyi.book.bean

/**
 * A page's study-camp task state from /cube/super_node_data (task_info): the tasks guided on this
 * page, and the current cycle task with its last page.
 */
data class PageTaskInfo(
    @JvmField var task_guide: MutableList<StudyCampTaskGuideInfo>? = null,
    @JvmField var cycle_task_id: Int = 0,
    @JvmField var cycle_task_last_page_id: Int = 0
)
