/*
 * Handles a tap on a payment-way row by making it the only selected item in the adapter, reporting
 * it to the popup window and redrawing the list.
 */
package com.syvora.online53.home

import com.syvora.liteadapter.core.ItemAdapter
import com.milavik.wshelper.user.grade.PayWayInfo

internal class PayWaySelectHandler(
    private val window: SpecialFilterPopupWindow,
    private val adapter: ItemAdapter<PayWayInfo>
) : (Int, PayWayInfo) -> Unit {

    override fun invoke(index: Int, item: PayWayInfo) {
        // Tapping the already selected entry only reports it again
        if (item.selected) {
            window.selectPayWay(item)
            return
        }
        // Example: ids 1, 2, 3 with 1 selected; tapping 3 clears 1 and 2, then marks and reports
        // 3.
        adapter.items.forEach {
            it.selected = it.id == item.id
            if (it.selected) {
                window.selectPayWay(it)
            }
        }
        // Redraws so each row's styler reads the new flags.
        adapter.notifyDataSetChanged()
    }
}
