/*
 * Holds a recommended search entry's visibility flag, display text and router value.
 */
package com.syvora.online53.home.ui.interact

import com.evvitec.foundation.base.BaseResponse

data class RecommendSearch(
    val show: Boolean? = false,
    val text: String? = null,
    val router: String? = null
) : BaseResponse()
