/*
 * One page of book search records with its paging counters and ordering, typed as a base response.
 */
package com.evvitec.resource.book.searchbook

import com.evvitec.foundation.base.BaseResponse

data class SearchBookResp(
    val current: Int,
    val orders: List<Order>,
    val pages: Int,
    val records: List<SearchBookRecord>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) : BaseResponse()
