/*
 * Response body wrapping the list of RuleRecord agreement entries.
 */
package com.syvora.online53.ability.achieverule

import com.evvitec.foundation.base.BaseRequest

data class AchieveRuleResp(val serviceAgreements: List<RuleRecord>, ) : BaseRequest()
