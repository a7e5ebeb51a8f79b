/*
 * Filter values for the search-options request; each defaults to an empty string, so callers can
 * pass any subset.
 */
package com.evvitec.resource.book.searchbook

import com.evvitec.foundation.base.BaseRequest

data class SearchConfigsReq(
        val gradeId: String = "",
        val subjectId: String = "",
        val versionId: String = "",
        val yearId: String = "",
        val serieId: String = "",
        val semesterId: String = ""
) : BaseRequest()
