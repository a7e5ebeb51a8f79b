/*
 * Pairs a display text with a router string, as a BaseResponse subclass.
 */
package com.syvora.online53.home.ui.firstpage

import com.evvitec.foundation.base.BaseResponse

data class HomeSearchConfig(
    val router: String,
    val txt: String
) : BaseResponse() {

}
