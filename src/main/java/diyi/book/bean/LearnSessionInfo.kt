/*
 * A learning topic's page, ids and behavior targets, with every field nullable.
 */
package diyi.book.bean

data class LearnSessionInfo constructor(
    val page_index : Int?,
    val topic_name: String?,
    val target_page_ids: String?,
    val topic_id: Int?,
    val topic_targets: MutableList<SessionBehaviorEntity>?
)
