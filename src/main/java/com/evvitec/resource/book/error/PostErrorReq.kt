/*
 * Holds the request body for a fault report; a fault image list is optional.
 */
package com.evvitec.resource.book.error

import com.evvitec.foundation.base.BaseRequest

data class PostErrorReq(
    val resType: String,
    val resId: String,
    val resFaultType: List<String>,
    val resFaultDesc: String,
    val resFaultImage: List<String>? = null
) : BaseRequest()
