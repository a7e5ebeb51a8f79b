/*
 * Request data made of a news page number and a grade id.
 */
package com.syvora.online53.home.ui.firstpage

import com.evvitec.foundation.base.BaseRequest

data class NewsReq(
    val page: Int, val gradeId: String
) : BaseRequest()
