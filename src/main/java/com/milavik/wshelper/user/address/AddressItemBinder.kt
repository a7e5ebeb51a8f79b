/*
 * Binds one address row: it fills the name, phone and address text and attaches click handlers. It
 * shows or hides views from the item's isSelected flag and the activity's isDeleteModel flag. In
 * normal mode a selected row shows its operation bar with set-default and delete buttons. In
 * delete mode every row shows a check button and the bar stays hidden. AddressSelectHandler and
 * the operation bar change isSelected on the adapter's items, then call notifyDataSetChanged so
 * these rules are applied again to every row.
 */
package com.milavik.wshelper.user.address

import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import com.syvora.liteadapter.core.i_2
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.SelectorUtil
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.order.entity.ShippingAddressVo
import java.util.LinkedHashMap

class AddressItemBinder(private val activity: AddressManagerActivity) : (i_2, ShippingAddressVo, Int) -> Unit {

    override fun invoke(holder: i_2, addressInfo: ShippingAddressVo, position: Int) {
        // Name and phone share one view, separated by three spaces.
        holder.D(R.id.nameAndPhoneTv, "${addressInfo.name}   ${addressInfo.phone}")
            .D(R.id.addressTv, addressInfo.address)
            .c(R.id.isDefaultTv, AddressDefaultClick(addressInfo))
            .c(R.id.modifyImg, AddressModifyClick(activity, addressInfo))
            .c<LinearLayout>(R.id.operateLy) {
                // For example, a selected row with isDeleteModel true is gone; only selected plus
                // normal mode is visible.
                if (addressInfo.isSelected && !activity.isDeleteModel) it.visible() else it.gone()
                // Tapping the operation bar clears the current selection
                it.onClick {
                    activity.adapter.l<ShippingAddressVo>().forEach { it.isSelected = false }
                    // A full refresh is needed so that every row rebinds and hides its bar.
                    activity.adapter.notifyDataSetChanged()
                }
            }
            .c<TextView>(R.id.setBtn) {
                it.onClick {
                    val dataMap = LinkedHashMap<String, Any>()
                    dataMap["locationSource"] = "列表设置"
                    dataMap["equipmentType"] = "安卓"
                    // The event is tracked before the request is sent.
                    RealTraceService.track(TraceKey.APP_SET_DEFAULT, dataMap)
                    activity.mViewModel.setDefaultAddress(QueryAddressReq(addressInfo.id))
                }
            }
            .c<TextView>(R.id.delBtn) {
                it.onClick {
                    // Nothing is deleted here; only confirming the dialog sends the request,
                    // through AddressDeleteCallback.
                    DialogHelper.showConfirmDialog(activity, "确定删除当前地址吗?", "确定", "取消", AddressDeleteCallback(activity, addressInfo))
                }
            }
            .c<CheckedTextView>(R.id.checkStateBtn) {
                // The drawable picks its image from the checked state, so the isChecked value set
                // below decides what is drawn.
                it.background = SelectorUtil.selectorDrawable(activity, R.mipmap.resource_checked_false, R.mipmap.user_pic_demand_arrived, SelectorState.Checked)
                if (activity.isDeleteModel) it.visible() else it.gone()
                it.isChecked = addressInfo.isSelected
            }
    }
}
