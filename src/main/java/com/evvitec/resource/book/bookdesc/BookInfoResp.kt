/*
 * Response for a book's detail screen: book detail, recommended help books, optional hot comments,
 * hide flag and topic recommendations.
 */
package com.evvitec.resource.book.bookdesc

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.resource.view.helpbook.HelpBookInfo

data class BookInfoResp(
    val bookDetail: BookDetailInfo,
    val bookRecommends: List<HelpBookInfo>,
    val commentPage: HotCommentPage?,
    val hideCommend: Boolean,
    val specialResRecommends: RecommendTopics
) : BaseResponse()
