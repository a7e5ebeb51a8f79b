/*
 * Requests one page of comments; filterHotComment defaults to 1 unless set.
 */
package com.evvitec.resource.view.hotcomment

import com.evvitec.foundation.base.BaseRequest

data class CommentReq(
    val id: String,
    val page: Int,
    val type: String,
    val filterHotComment: Int = 1
) : BaseRequest()
