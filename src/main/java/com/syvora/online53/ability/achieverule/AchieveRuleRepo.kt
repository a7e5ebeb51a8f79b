package com.syvora.online53.ability.achieverule

import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class AchieveRuleRepo {
    private val api by lazy { RetrofitManager.obtainService(RuleApi::class.java) }

    suspend fun achieveRule(req: AchieveRuleReq): Resp<AchieveRuleResp> =
        suspendCoroutineUninterceptedOrReturn { api.achieveRule(req, it) }
}
