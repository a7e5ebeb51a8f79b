package com.syvora.online53.ability.achieverule

/**
 * The page whose agreements are asked for; code is the position the server files them under,
 * as RuleRecord.position holds it.
 */
enum class ProtocolReqPage(val code: String) {
    FIRST_ENTRY("first_entry"),
    POINTS_MALL("points_mall"),
    TASK_RULES("task_rules")
}
