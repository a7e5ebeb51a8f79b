/*
 * A resource child entry with download fields and a parent id, plus two mutable flags.
 */
package com.evvitec.resource.book.catalogue

import com.evvitec.foundation.base.BaseResponse

/**
 * 一级资源的子项
 */
data class RealResItem(
    val id: String,
    val name: String,
    val cover: String,
    val router: String?,
    val fileTypeIcon: String,
    val path: String,

    val isDownload: Boolean,
    val downloadUrl: String,
    val parentId: String
) : BaseResponse() {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore both flags, and both
     * start false.
     */
    var isInBatchDown = false
    var selected = false
}
