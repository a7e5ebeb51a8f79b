/*
 * One feedback item whose fields are fixed at construction, except isSelected, which starts false
 * and can be changed.
 */
package com.evvitec.wrongbook.model

data class BookRequireFeedbackRecord(
    val enabledMark: Int,
    val fid: String,
    val itemCode: String,
    val itemId: String,
    val itemName: String,
    val sortCode: String,
   var isSelected: Boolean = false
)
