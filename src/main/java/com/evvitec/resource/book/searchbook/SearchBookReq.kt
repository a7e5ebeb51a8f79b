/*
 * Paged book search request made of filter ids; only serieId can be reassigned, and resource type
 * and source may be null.
 */
package com.evvitec.resource.book.searchbook

import com.evvitec.foundation.base.BasePageRequest

data class SearchBookReq(
    val gradeId: String,
    val semesterId: String,
    val subjectId: String,
    val versionId: String,
    val yearId: String,
    var serieId: String,
    val readResourceType: String?,
    val readResourceSource: String?,
) : BasePageRequest()
