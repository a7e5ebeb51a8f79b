/*
 * One comment entry with its author and praise state; praiseNum and havePraise are mutable so they
 * can be changed in place.
 */
package com.evvitec.resource.view.hotcomment

import com.evvitec.foundation.base.BaseResponse

data class HotCommentInfo(
    val commentId: String,
    val commentContent: String,
    val userId: String,
    val userName: String,
    val userHead: String,
    var praiseNum: String,
    var havePraise: Boolean,
    val commentTime: String
) : BaseResponse()
