/*
 * A search option whose children, of the same type, can nest into a tree.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

data class SearchItemRespVO(
    val id: String? = null,
    val name: String? = null,
    val children: List<SearchItemRespVO>? = null
) : BaseResponse() {
    /**
     * Declared in the body, so data-class equals and copy ignore it.
     */
    var selected:Int?=null
    var shortName:String?=null
}
