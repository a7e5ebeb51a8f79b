package com.syvora.online53.home.ui.firstpage

import com.syvora.online53.model.RealQuestionResponse
import com.evvitec.foundation.base.BaseResponse

/** The home feed: the search bar's setting and the floors, top to bottom. */
class HomeResponse : BaseResponse() {
    var homeSearch: HomeSearchConfig? = null
    var layoutHomes: List<RealQuestionResponse.LayoutHome> = emptyList()
}
