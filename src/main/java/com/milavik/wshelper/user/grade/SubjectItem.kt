/*
 * Holds one subject's id and display name, read as a response.
 */
package com.milavik.wshelper.user.grade

import com.evvitec.foundation.base.BaseResponse

data class SubjectItem(
    val id: String,
    val itemName: String
):BaseResponse() {
    /**
     * This is declared in the class body, so equals, hashCode and copy ignore it.
     */
    var selected:Boolean = false
}
