/*
 * Carries one item's names, identifiers, flags, counts, optional category entries and attached
 * tool and resource lists as an immutable value extending BaseResponse, so it can be used where
 * that type is expected.
 */
package com.evvitec.resource.book.bookdesc

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.resource.view.matchres.MatchResInfo
import com.evvitec.resource.view.matchtool.MatchToolInfo

/**
 * As a data class, it gets equals, hashCode, copy and toString from every constructor property;
 * defaulted properties may be omitted, but shareRouter has no default, so it must always be
 * passed, even as null.
 */
data class BookDetailInfo(
    val name: String,
    val assembleName: String,
    val code: String,
    val id: String,
    val imgPath: String? = null,
    val redNumber: String? = null,
    val router: String? = null,
    val isCollection: Boolean,
    val isCanDownload: Boolean,
    val matchingTools: List<MatchToolInfo>,
    val resourcesTypes: List<MatchResInfo>,
    val useCrowdType: Int,
    val bookCommentNum: Int = 0,
    val shareRouter: String?,
    val objType: Int,
    val sysVersion: BookItemInfo? = null,
    val sysVersions: List<BookItemInfo>? = null,
    val series: BookItemInfo? = null,
    val sysSubjectIds: List<BookItemInfo>? = null,
    val sysGrades: List<BookItemInfo>? = null,
    val sysSemesters: List<BookItemInfo>? = null,
    val bookTime: String? = null,
    val versionFrequency: BookItemInfo? = null
) : BaseResponse()
