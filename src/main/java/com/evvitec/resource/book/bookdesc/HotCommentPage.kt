/*
 * One page of hot comments, where hasNextComment tells the caller whether another page can be
 * requested.
 */
package com.evvitec.resource.book.bookdesc

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.resource.view.hotcomment.HotCommentInfo

data class HotCommentPage(
    val hasNextComment: Boolean,
    val commentList: List<HotCommentInfo>
) : BaseResponse()
