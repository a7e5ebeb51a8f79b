/*
 * Preview of one paper, with its files and integer codes exposed as boolean checks.
 */
package com.syvora.online53.model

data class PaperPreviewRes(
    val clockedIn: Int,
    val files: List<File>,
    val name: String,
    val paperId: Long
) {
    data class File(
        val fileUrl: String,
        val type: Int
    ) {
        fun hasAnswer(): Boolean = type == 2
    }
    /**
     * Only clockedIn equal to 1 counts as checked.
     */
    fun hasChecked(): Boolean = clockedIn == 1
}
