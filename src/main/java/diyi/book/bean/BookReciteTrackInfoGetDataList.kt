/*
 * One recite track record: user, page, section and track ids, score against total, and evaluation
 * details.
 */
package diyi.book.bean

data class BookReciteTrackInfoGetDataList(
    val create_time: String,
    val eval_info: List<EvalInfo>,
    val eval_timestamp: Long,
    val id: Int,
    val nb_user_id: Int,
    val page_id: Int,
    val score: Int,
    val section_id: Int,
    val total_score: Int,
    val track_id: Int
)
