/*
 * Groups recommended items under a section with title and router texts.
 */
package com.evvitec.resource.book.bookdesc

import com.evvitec.foundation.base.BaseResponse

/**
 * Every field is mutable and nullable, including the item list.
 */
data class RecommendTopics(
    var leftTitle: String?,
    var moreRouter: String?,
    var moreTitle: String?,
    var listSpecialRes: List<ItemRecommendTopic>?
): BaseResponse()
