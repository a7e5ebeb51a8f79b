/*
 * Pairs an integer key with a style string and its explanation.
 */
package com.syvora.online53.home.ui.firstpage

import com.evvitec.foundation.base.BaseResponse

data class StyleExplain(
    val key: Int,
    val style: String,
    val explain: String,
) : BaseResponse()
