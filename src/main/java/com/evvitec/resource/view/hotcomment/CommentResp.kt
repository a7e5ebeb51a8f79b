/*
 * One page of comments with paging counts, held in a mutable list.
 */
package com.evvitec.resource.view.hotcomment

import com.evvitec.foundation.base.BaseResponse

data class CommentResp(
    val page: Int,
    val pages: Int,
    val size: Int,
    val totalSize: Int,
    val commentList: MutableList<HotCommentInfo>
) : BaseResponse()
