/*
 * Request body listing the positions whose agreement records should be fetched.
 */
package com.syvora.online53.ability.achieverule

import com.evvitec.foundation.base.BaseRequest

data class AchieveRuleReq(
    val positions: List<String>,
) : BaseRequest()
