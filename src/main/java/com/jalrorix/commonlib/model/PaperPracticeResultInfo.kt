/*
 * Pairs one analysis node id with the user's list of answers for a practice result.
 */
package com.jalrorix.commonlib.model

/**
 * The answer list is a MutableList, so it can be changed after construction.
 */
data class PaperPracticeResultInfo(
    val analysis_node_id: Int,//analysis_node_id=点读课前测 -行为节点id
    val user_answer_info: MutableList<UserAnswerInfo>,
)
