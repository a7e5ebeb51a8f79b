/*
 * Holds paging parameters for a request, with pages counted from 1 and 20 items by default.
 */
package com.evvitec.foundation.base

open class BasePageRequest(open var page: Int = FIRST_PAGE, val size: Int = PAGE_SIZE) {
    companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 20
    }

    @Suppress("unused")
    val isFirstPage
        get() = this.page == FIRST_PAGE
}
