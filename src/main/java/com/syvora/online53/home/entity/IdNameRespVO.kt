/*
 * Pairs an id and a name; selected stays outside data-class equality.
 */
package com.syvora.online53.home.entity

import com.evvitec.foundation.base.BaseResponse

data class IdNameRespVO(val id: Int,
                        val name: String
) : BaseResponse() {
    var selected: Boolean = false
}
