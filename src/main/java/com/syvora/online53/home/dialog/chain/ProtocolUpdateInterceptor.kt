/*
 * Runs the protocol-upgrade step of the home dialog chain: it requests the first-entry rule record
 * and watches the results on the main thread. A non-null record shows the upgrade dialog; a null
 * record reports policy consent to MobSDK and posts a finish event; a request error only logs.
 */
package com.syvora.online53.home.dialog.chain

import com.syvora.bus.BusUtils
import com.syvora.online53.ability.achieverule.AchieveRuleVm
import com.syvora.online53.ability.achieverule.ProtocolReqPage
import com.syvora.online53.ability.achieverule.ProtocolUpgradeDialog
import com.mob.MobSDK
import com.evvitec.foundation.ext.observe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProtocolUpdateInterceptor(private val achieveRuleVm: AchieveRuleVm) : RequestServerInterceptor() {

    private val logTag = ProtocolUpdateInterceptor::class.java.simpleName

    override fun realIntercept(chain: DialogChain) {
        achieveRuleVm.achieveRule(ProtocolReqPage.FIRST_ENTRY)
    }

    override fun subscribeObserver(chain: DialogChain) {
        val activity = chain.activity

        GlobalScope.launch(Dispatchers.Main) {
            activity.observe(achieveRuleVm.showRuleRecord) {
                // Every branch ends in chain.process(), so this step never holds the chain for
                // good; with a record, the chain resumes only from the dialog's callback, after
                // the dialog is counted.
                if (it != null) {
                    ProtocolUpgradeDialog(activity, it) {
                        chain.process()
                    }.show()
                    chain.log("$logTag show dialog")
                    chain.increaseShowDialogCount()
                } else {
                    MobSDK.submitPolicyGrantResult(true)
                    BusUtils.post("action_mob_policy_granted_finish")
                    chain.log("$logTag don't show dialog")
                    chain.process()
                }
            }

            activity.observe(achieveRuleVm.requestError) {
                chain.log("$logTag req error, don't show dialog")
                chain.process()
            }
        }
    }
}
