/*
 * Pairs an optional list of evaluation records with an optional list of practice results.
 */
package diyi.book.bean

import com.jalrorix.commonlib.model.PaperPracticeResultInfo
import com.jalrorix.greendao.entity.MPEvaluationInfo

data class PaperSuperNodeInfo(val follow_result :List<MPEvaluationInfo>? = null, val practice_result: List<PaperPracticeResultInfo>? = null)
