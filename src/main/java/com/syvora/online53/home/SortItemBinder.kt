/*
 * Binds one sort-option row by giving its nameTV view to a SortItemNameStyler built from the popup
 * window and that row's TopicSortItem.
 */
package com.syvora.online53.home

import com.syvora.liteadapter.core.ItemHolder
import com.syvora.online53.R
import com.syvora.online53.home.ui.topicsearch.TopicSortItem

internal class SortItemBinder(
        private val window: SpecialFilterPopupWindow
) : (ItemHolder, TopicSortItem, Int) -> Unit {

    override fun invoke(holder: ItemHolder, item: TopicSortItem, position: Int) {
        holder.bindView(R.id.nameTV, SortItemNameStyler(window, item))
    }
}
