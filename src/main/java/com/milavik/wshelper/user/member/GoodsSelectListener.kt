/*
 * When a row is picked, clears selected on every entry in the adapter's list and marks the picked
 * item. It then passes the item to the activity and refreshes the adapter so each row's background
 * is redrawn.
 */
package com.milavik.wshelper.user.member

import com.syvora.liteadapter.core.g_2
import com.milavik.wshelper.user.entity.MemberGoods

internal class GoodsSelectListener(private val buildAdapterEx: g_2<MemberGoods>,private val activity:RenewActivity) :
    (Int, MemberGoods) -> Unit {
    override fun invoke(pos: Int, item: MemberGoods) {
        buildAdapterEx.l().forEach {
            it.selected = false
        }
        item.selected = true
        activity.Z().l(item)
        buildAdapterEx.notifyDataSetChanged()

    }
}
