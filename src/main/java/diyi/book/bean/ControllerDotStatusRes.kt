package diyi.book.bean

import com.jalrorix.commonlib.model.BookgetDakaResponeDataModel
import com.jalrorix.greendao.entity.EvaluationInfo
import com.jalrorix.greendao.entity.EvaluationStudyInfo
import com.jalrorix.greendao.entity.ReciteInfo
import java.io.Serializable

/**
 * One page's study state (/cube/super_node_data): energy scores by type and by child node,
 * recite records, clock-in, timer and count values keyed by node, notes, likes, the opened
 * answer nodes, follow-read and practice records, answered questions and the camp task state. DyPageChangeHelper reads the fields directly, so they are plain Java fields.
 */
data class ControllerDotStatusRes(
    @JvmField val type_score_child_data: Map<String, Double>? = null,
    @JvmField val type_score: Map<String, Double>? = null,
    @JvmField val type_recite: ArrayList<ReciteInfo>? = null,
    @JvmField val type_clockin: List<BookgetDakaResponeDataModel>? = null,
    @JvmField val type_time: Map<String, String>? = null,
    @JvmField val type_count: Map<String, Int>? = null,
    @JvmField val type_study_note: List<MarkNoteBean>? = null,
    @JvmField val type_like: List<LikeInfo>? = null,
    @JvmField val open_answer_node_ids: List<Long>? = null,
    @JvmField val type_follow_eval: List<EvaluationInfo>? = null,
    @JvmField val type_practice_eval: List<EvaluationStudyInfo>? = null,
    @JvmField val practice_result: List<SuperNodeAnalysis>? = null,
    @JvmField val task_info: PageTaskInfo? = null
) : Serializable
