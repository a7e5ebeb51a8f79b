/*
 * Request carrying only an id string, as a BaseRequest subclass.
 */
package com.syvora.online53.home.ui.firstpage

import com.evvitec.foundation.base.BaseRequest

data class IncreaseNewsShareNumberReq(
        val id: String
): BaseRequest()
