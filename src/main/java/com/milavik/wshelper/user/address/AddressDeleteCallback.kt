/*
 * Handles the answer to the delete-address confirmation dialog. Cancelling does nothing.
 * Confirming asks the activity's view model to delete the address by its id, then records a trace
 * event.
 */
package com.milavik.wshelper.user.address

import com.evvitec.helper53.widget.dialog.ConfirmDialogListener
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.milavik.wshelper.user.order.entity.ShippingAddressVo
import java.util.LinkedHashMap

class AddressDeleteCallback(private val activity: AddressManagerActivity, private val addressInfo: ShippingAddressVo) : ConfirmDialogListener {
    override fun onCancel() {
    }

    override fun onConfirm() {
        activity.mViewModel.deleteAddress(QueryAddressReq(addressInfo.id))
        val paramsMap = LinkedHashMap<String, Any>()
        // Tags the source of the deletion in the trace payload.
        paramsMap["deleteMethod"] = "列表删除"
        RealTraceService.track(TraceKey.APP_DELETE_ADDRESS, paramsMap)
    }
}
