/*
 * One page of news records, plus the pages count given to onRefreshEnd.
 */
package com.syvora.online53.home.ui.firstpage

import com.evvitec.foundation.base.BaseRequest

data class NewsResp(
    val records: List<NewsInfo>, val pages: Int
) : BaseRequest()
