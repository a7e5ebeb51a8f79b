package com.jalrorix.commonlib.model

/**
 * Description :用户答题数据实体
 */
data class UserAnswerInfo(
    val choose_answer_ids: String,
    val target_answer_id: String
)
