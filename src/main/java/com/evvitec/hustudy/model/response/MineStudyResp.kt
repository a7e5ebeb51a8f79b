/*
 * Holds a list of study camp cycles, each of which maps its numeric status to a display label.
 */
package com.evvitec.hustudy.model.response

data class MineStudyResp(
    val studyCampCycles: List<StudyCampCycle>
) {
    data class StudyCampCycle(
        val cycleName: String,
        val cycleTime: String,
        val name: String,
        val orderNo: String,
        val picUrl: String,
        val status: Int
    ) {
        /**
         * Status 0 is not started and 1 is in progress; any other value, such as 2 or -1, shows
         * the ended label.
         */
        val statusName get() = when (status) {
            0 -> "未开始"
            1 -> "进行中"
            else -> "已结束"
        }
    }
}
