/*
 * Wraps a group name as a response model that satisfies IBookGroupInfo; items() builds a new empty
 * mutable list on every call.
 */
package com.evvitec.resource.book.searchbook

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.wshelper.router.service.IBookGroupInfo
import com.evvitec.wshelper.router.service.IBookInfo

data class BookGroupInfo(val groupName: String) : BaseResponse(), IBookGroupInfo {
    override fun groupName(): String {
        return groupName
    }

    override fun items(): MutableList<IBookInfo> {
        return mutableListOf()
    }
}
