/*
 * Makes a tapped address the only selected one outside delete mode. It clears isSelected on every
 * adapter item, marks the tapped item and refreshes the list.
 */
package com.milavik.wshelper.user.address

import com.milavik.wshelper.user.order.entity.ShippingAddressVo

class AddressSelectHandler(private val activity: AddressManagerActivity) : (Int, ShippingAddressVo) -> Unit {

    override fun invoke(index: Int, item: ShippingAddressVo) {
        // Tapping an already selected row, or any row in delete mode, changes nothing.
        if (!item.isSelected) {
            if (!activity.isDeleteModel) {
                activity.adapter.l<ShippingAddressVo>().forEach {
                    it.isSelected = false
                }
                item.isSelected = true
                activity.adapter.notifyDataSetChanged()
            }
        }
    }
}
