/*
 * A step in the home-page dialog chain that asks the view model for overall dialogs. It does this
 * only when no earlier step in the chain showed a dialog and the manager says the home page is
 * due. Otherwise it passes the chain on at once. The observers registered in subscribeObserver
 * take the response from there: they show an OverallDialog and continue the chain only when it is
 * dismissed, or they continue right away when the list is null or empty or the request fails.
 */
package com.syvora.online53.home.dialog.chain

import com.syvora.online53.home.viewmodel.HomeActivityVM
import com.syvora.online53.overall.OverallDialogManager
import com.syvora.online53.overall.dialog.OverallDialog
import com.evvitec.foundation.ext.observe
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.insertPagePrefix

class AdDialogInterceptor(private val homeVM: HomeActivityVM) : RequestServerInterceptor() {

    private val logTag = this::class.java.simpleName

    override fun realIntercept(chain: DialogChain) {

        // Requiring showDialogCount == 0 means this ad is skipped whenever an earlier interceptor
        // in the same chain already showed a dialog.
        if (chain.showDialogCount == 0 && OverallDialogManager.needOverallDialogTime("/home".insertPagePrefix())) {
            // The date is saved before the request is sent, so it is stored whether or not a
            // dialog is returned.
            UserPrefs.getUserInstance().saveOverallDialogDate("/home".insertPagePrefix())
            // The chain is not advanced here. One of the two observers registered in
            // subscribeObserver calls process once the result arrives.
            homeVM.findDialogByPosition(UserPrefs.getUserInstance().currentGradeId, "/home".insertPagePrefix())
        } else {
            chain.log("$logTag no need show dialog")
            chain.process()
        }
    }

    override fun subscribeObserver(chain: DialogChain) {
        chain.activity.observe(homeVM.overallDialogResponse) {
            val dialogList = it.dialogList
            when {
                dialogList == null -> {
                    chain.log("$logTag dialogList == null, not show dialog")
                    chain.process()
                }
                dialogList.isEmpty() -> {
                    chain.log("$logTag dialogList isEmpty, not show dialog")
                    chain.process()
                }
                else -> {
                    val dialog = OverallDialog(
                        chain.activity,
                        dialogList,
                        0,
                        dismissAction = {
                            chain.process()
                        }
                    )
                    dialog.show()
                    // Raising the count lets later steps see that a dialog was shown in this
                    // chain.
                    chain.increaseShowDialogCount()
                    chain.log("$logTag show dialog")
                }
            }
        }
        chain.activity.observe(homeVM.requestOverallDialogError) {
            chain.log("$logTag resp router is null, not show dialog")
            chain.process()
        }
    }
}
