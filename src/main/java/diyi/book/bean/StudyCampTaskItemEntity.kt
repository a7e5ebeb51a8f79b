/*
 * Immutable row model for a multi-type list: MultiItemEntity's getItemType returns item_type,
 * which tells the list adapter which row kind to build. Every field has a default, so a row built
 * without a field gets null or 0.
 */
package diyi.book.bean

import androidx.annotation.Keep
import extra.com.chad.library.adapter.base.base.entity.MultiItemEntity

/**
 * 学习营任务列表的一行：章节标题（item_type 0）或任务卡片（item_type 1）。
 * 任务卡片有进度、说明、能量和按钮图，以及点击后要去的章节、行为和目标页。
 */
@Keep
data class StudyCampTaskItemEntity(
    val item_type: Int = 0,
    val title: String? = null,
    val unit: String? = null,
    val current_progress: String? = null,
    val total_progress: String? = null,
    val desc: String? = null,
    val desc_count: String? = null,
    val desc_unit: String? = null,
    val icon: String? = null,
    val energy_img: String? = null,
    val button_img: String? = null,
    /** 0 未完成，1 可补卡，其他为已完成 */
    val status: Int = 0,
    val section_id: Int? = null,
    val section_topic_id: String? = null,
    val behavior: String? = null,
    val target_page_ids: String? = null
) : MultiItemEntity {
    override fun getItemType(): Int = item_type
}
