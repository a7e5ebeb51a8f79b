/*
 * Handles a tap on a resource-type row by making it the only selected item in the adapter,
 * reporting it to the popup window and redrawing the list.
 */
package com.syvora.online53.home

import com.syvora.liteadapter.core.ItemAdapter
import com.syvora.online53.home.entity.SpecialItemRespVO

internal class ResTypeSelectHandler(
    private val window: SpecialFilterPopupWindow,
    private val adapter: ItemAdapter<SpecialItemRespVO>
) : (Int, SpecialItemRespVO) -> Unit {

    override fun invoke(index: Int, item: SpecialItemRespVO) {
        // Tapping the already selected entry only reports it again
        if (item.selected) {
            window.selectSpecialItem(item)
            return
        }
        // Selection is matched by id, so every entry sharing the tapped id is marked and reported;
        // with ids 4, 5 and 4 selected, tapping 5 clears 4 and reports 5.
        adapter.items.forEach {
            it.selected = it.id == item.id
            if (it.selected) {
                window.selectSpecialItem(it)
            }
        }
        // Redraws so each row's styler reads the new flags.
        adapter.notifyDataSetChanged()
    }
}
