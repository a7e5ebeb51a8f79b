/*
 * Names the comment to praise; HotCommentVm treats a status of 1 as true.
 */
package com.evvitec.resource.view.hotcomment

import com.evvitec.foundation.base.BaseRequest

data class PraiseReq(
    val commentId: String,
    val status: Int
) : BaseRequest()
