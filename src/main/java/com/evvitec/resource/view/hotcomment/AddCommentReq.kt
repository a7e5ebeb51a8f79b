/*
 * Request carrying comment text plus the id and type it targets.
 */
package com.evvitec.resource.view.hotcomment

import com.evvitec.foundation.base.BaseRequest

data class AddCommentReq(
    val content: String,
    val id: String,
    val type: String
) : BaseRequest()
