/*
 * Binds one resource-type row by giving its nameTV view to a ResTypeNameStyler built from the
 * popup window and that row's SpecialItemRespVO.
 */
package com.syvora.online53.home

import com.syvora.liteadapter.core.ItemHolder
import com.syvora.online53.R
import com.syvora.online53.home.entity.SpecialItemRespVO

internal class ResTypeItemBinder(
    private val window: SpecialFilterPopupWindow
) : (ItemHolder, SpecialItemRespVO, Int) -> Unit {

    override fun invoke(holder: ItemHolder, item: SpecialItemRespVO, position: Int) {
        holder.bindView(R.id.nameTV, ResTypeNameStyler(window, item))
    }
}
