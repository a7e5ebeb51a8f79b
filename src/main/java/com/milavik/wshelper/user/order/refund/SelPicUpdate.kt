/*
 * Puts an uploaded picture into the refund dialog's picture list once its upload has finished. The
 * picture is stored as a non-default, non-clickable SelPicModel holding the upload's callback URL,
 * and the dialog then rechecks whether it can be submitted.
 */
package com.milavik.wshelper.user.order.refund

import com.evvitec.helper53.oss.FileTask
import com.milavik.wshelper.user.order.entity.SelPicModel

class SelPicUpdate(private val dialog: RefundOrderDialog, private val fileTask: FileTask) {
    fun run() {
        val adapter = dialog.selectPicAdapter
        // A list of four entries reuses index 3 rather than inserting, so this path never grows
        // the list beyond four.
        if (adapter.getDataList().size == 4) {
            // all slots in use: the last slot takes the uploaded picture
            val selPicModel = adapter.getDataList()[3] as SelPicModel
            selPicModel.isDefault = false
            selPicModel.isClickAble = false
            selPicModel.picPath = fileTask.callbackUrl
            dialog.selectPicAdapter.notifyItemChanged(3)
        } else {
            // insert the uploaded picture before the last slot
            val location =
                if (adapter.getDataList().size == 1) 0 else adapter.getDataList().size - 1
            val selPicModel1 = SelPicModel()
            selPicModel1.isDefault = false
            selPicModel1.isClickAble = false
            selPicModel1.picPath = fileTask.callbackUrl
            dialog.selectPicAdapter
                .addData(location, selPicModel1)
            dialog.selectPicAdapter.notifyItemChanged(location)
        }
        // Runs after either branch, so the submit state always reflects the updated list.
        dialog.refreshSubmitState()
    }

}
