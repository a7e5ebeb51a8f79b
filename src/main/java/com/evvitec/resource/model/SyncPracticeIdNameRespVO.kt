/*
 * Id and name entry with a short name, sort code and a changeable selected flag.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class SyncPracticeIdNameRespVO(
    val id: String,
    val name: String,
    var selected: Int, // 0: 否，1：是
    val shortName: String,
    val sortCode: Int
) : BaseResponse() {
    /**
     * Only the value 1 counts as selected; 0 or any other number means not selected.
     */
    fun isSelected() = selected == 1
}
