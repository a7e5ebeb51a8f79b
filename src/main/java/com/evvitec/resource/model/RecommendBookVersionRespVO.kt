/*
 * Recommended-book version response holding an id, a name and its books, which can also be read as
 * an IBookGroupInfo group.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.wshelper.router.service.IBookGroupInfo
import com.evvitec.wshelper.router.service.IBookInfo

data class RecommendBookVersionRespVO(

    val id: String,

    val name: String,

    val bookInfos: List<RecommendBookInfoRespVO>
) : BaseResponse(), IBookGroupInfo {

    /**
     * The version name serves as the group title.
     */
    override fun groupName(): String {
        return name
    }

    override fun items(): MutableList<IBookInfo> {
        return bookInfos as MutableList<IBookInfo>
    }

}
