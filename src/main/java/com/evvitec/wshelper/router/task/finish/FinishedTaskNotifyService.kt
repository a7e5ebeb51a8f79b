/*
 * Shows the finished-task notice for the top activity. It registers two observers on an
 * activity-scoped TaskVM and then asks it to fetch the notice. The notice dialog appears only when
 * showStatus is 1, and a points response runs the optional callback before the success dialog.
 */
package com.evvitec.wshelper.router.task.finish

import androidx.lifecycle.ViewModelProvider
import com.syvora.util.ActivityStackUtils
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.observe
import com.evvitec.wshelper.router.task.TaskVM
import com.evvitec.wshelper.router.task.dialog.FinishedTaskNotifyDialog
import com.evvitec.wshelper.router.task.dialog.ReceivePointsSuccessDialog

object FinishedTaskNotifyService {
    fun checkHasTaskFinishedNotify(function: (() -> Unit)? = null) {
        val activity = ActivityStackUtils.getTopActivity() as? BaseActivity<*, *> ?: return
        val vm = ViewModelProvider(activity)[TaskVM::class.java]
        activity.subscribeLoading(vm)
        activity.observe(vm.getFinishedTaskNotify) {
            if (it == null || it.showStatus != 1) {
                return@observe
            }
            FinishedTaskNotifyDialog(activity, it, vm).show()
            vm.getFinishedTaskNotify.removeObservers(activity)
            // Removing the observers and clearing the value stop a later call on the same
            // activity, which gets the same view model, from showing the old result again.
            vm.getFinishedTaskNotify.value = null
        }
        activity.observe(vm.receiveAllPointsResp) {
            if (it == null) {
                return@observe
            }
            function?.invoke()
            ReceivePointsSuccessDialog(activity, it).show()
            vm.receiveAllPointsResp.removeObservers(activity)
            vm.receiveAllPointsResp.value = null
        }
        vm.getFinishedTaskNotify()
    }
}
