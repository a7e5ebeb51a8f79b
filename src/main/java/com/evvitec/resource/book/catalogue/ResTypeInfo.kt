/*
 * A resource type's name and id, with a selection flag that data-class equality and copy() ignore.
 */
package com.evvitec.resource.book.catalogue

import com.evvitec.foundation.base.BaseResponse

data class ResTypeInfo(val name: String, val id: String) : BaseResponse() {
    var isSelected = false
}
