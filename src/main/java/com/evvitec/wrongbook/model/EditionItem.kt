/*
 * Pairs a bkYearId with its name and a selection flag that defaults to false.
 */
package com.evvitec.wrongbook.model

import com.evvitec.foundation.base.BaseResponse

data class EditionItem(var bkYearId: String, var bkYearName: String, var isSelected: Boolean = false): BaseResponse()
