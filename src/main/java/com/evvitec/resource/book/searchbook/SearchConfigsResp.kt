/*
 * Subject, series and year option lists for the search filters, which the view model publishes as
 * one value.
 */
package com.evvitec.resource.book.searchbook

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.resource.model.ConfigRespItem

data class SearchConfigsResp(
        val subjectList: List<ConfigRespItem>,
        val seriesList: List<ConfigRespItem>,
        val yearList: List<ConfigRespItem>
) : BaseResponse()
