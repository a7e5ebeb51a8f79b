/*
 * Id-and-name option whose mutable isSelected is excluded from equals.
 */
package com.milavik.wshelper.user.address

import com.evvitec.foundation.base.BaseResponse

data class AddressPrefix(val id: String, val name: String): BaseResponse() {
    var isSelected: Boolean=false
}
