/*
 * Request body for the wrong-book list, with type defaulting to 0.
 */
package com.evvitec.wrongbook.model

import com.evvitec.foundation.base.BaseRequest

data class WrongBookListRequest(
    val type:Int=0
):BaseRequest()
