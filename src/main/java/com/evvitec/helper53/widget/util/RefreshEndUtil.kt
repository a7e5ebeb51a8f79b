/*
 * Ends the SmartRefreshLayout's refresh or load-more after a page arrives. The first page ends a
 * refresh and any other page ends a load-more, using the no-more-data form when page + 1 would
 * exceed totalPages. Example: page 1 of 1 calls finishRefreshWithNoMoreData.
 */
package com.evvitec.helper53.widget.util

import com.scwang.smart.refresh.layout.SmartRefreshLayout

fun onRefreshEnd(refreshLy: SmartRefreshLayout, page: Int, totalPages: Int, firstPage: Int = 1) {
    val nextPage=page+1
    when {
        page==firstPage -> {
            if (nextPage <= totalPages) {
                refreshLy.finishRefresh()
                // Clears any earlier no-more-data state so that loading more works again after a
                // refresh.
                refreshLy.resetNoMoreData()
            } else {
                refreshLy.finishRefreshWithNoMoreData()
            }
        }
        else -> {
            if (nextPage <= totalPages   ) {
                refreshLy.finishLoadMore()
            } else {
                refreshLy.finishLoadMoreWithNoMoreData()
            }
        }
    }
}
