package diyi.book.bean

import androidx.annotation.Keep
import com.google.gson.JsonObject

/**
 * 学习营当前周期的任务：标题、周期日期、前后周期按钮（有无、文字、地址）、全部任务的动作，
 * 以及本周期的任务列表和涉及的章节名。
 */
@Keep
data class StudyCampTaskInfo(
    val task_name: String? = null,
    val task_cycle_date_display: String? = null,
    val has_left: Boolean? = null,
    val left_btn_txt: String? = null,
    val left_url: String? = null,
    val has_right: Boolean? = null,
    val right_btn_txt: String? = null,
    val right_url: String? = null,
    val all_task_action: JsonObject? = null,
    val task_data_list: MutableList<StudyCampTaskItemEntity> = mutableListOf(),
    val section_names: List<String>? = null
)
