/*
 * Binds one payment-way row by giving its nameTV view to a PayWayNameStyler built from the popup
 * window and that row's item.
 */
package com.syvora.online53.home

import com.syvora.liteadapter.core.ItemHolder
import com.syvora.online53.R
import com.milavik.wshelper.user.grade.PayWayInfo

internal class PayWayItemBinder(
    private val window: SpecialFilterPopupWindow
) : (ItemHolder, PayWayInfo, Int) -> Unit {

    override fun invoke(holder: ItemHolder, item: PayWayInfo, position: Int) {
        holder.bindView(R.id.nameTV, PayWayNameStyler(window, item))
    }
}
