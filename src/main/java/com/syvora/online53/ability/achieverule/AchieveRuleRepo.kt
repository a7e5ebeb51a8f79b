/*
 * Sends an AchieveRuleReq to RuleApi through a Retrofit service that is built on first use and
 * then reused.
 */
package com.syvora.online53.ability.achieverule

import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager

class AchieveRuleRepo {
    private val api by lazy { RetrofitManager.obtainService(RuleApi::class.java) }

    suspend fun achieveRule(req: AchieveRuleReq): Resp<AchieveRuleResp> =
        api.achieveRule(req)
}
