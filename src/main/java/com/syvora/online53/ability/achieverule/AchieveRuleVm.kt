/*
 * Requests the server's agreement list for one protocol page and asks AgreeRuleRecorder.compare
 * which agreement, if any, the user still has to accept. A pending agreement is posted to
 * showRuleRecord. When none is pending, showRuleRecord gets null and the whole server list goes to
 * originalRules.
 */
package com.syvora.online53.ability.achieverule

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.config.ErrorHandlerKt.getToastErrorHandler
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.util.SingleLiveEvent

class AchieveRuleVm : BaseViewModel() {
    private val repo: AchieveRuleRepo by lazy { AchieveRuleRepo() }

    val showRuleRecord: MutableLiveData<RuleRecord?> = MutableLiveData()
    val originalRules: MutableLiveData<List<RuleRecord>?> = MutableLiveData()
    val requestError: SingleLiveEvent<Void?> = SingleLiveEvent()

    fun achieveRule(point: ProtocolReqPage) {
        // The page's single code is wrapped in a one-item list.
        launch({ repo.achieveRule(AchieveRuleReq(mutableListOf(point.code))) }, {
            // If data or serviceAgreements is null, neither LiveData is touched.
            it.data?.serviceAgreements?.let { rules ->
                AgreeRuleRecorder.compare(rules, false).let { showRecord ->
                    showRuleRecord.value = showRecord
                    if (null == showRecord) {
                        originalRules.value = rules
                    }
                }
            }
        }, {
            // requestError fires before the toast handler receives the error.
            requestError.call()
            getToastErrorHandler()(it)
        }, showLoading = false)
    }
}
