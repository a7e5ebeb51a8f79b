/*
 * Task progress plus reward dialogs; every field has a default value.
 */
package com.brirafen.common.bean

data class StudyCampTaskDialogInfo(
        val current_process: Int? = 0,
        val behavior: String? = null,
        val reward_list: List<StudyCampDialogDetail>? = null
)
