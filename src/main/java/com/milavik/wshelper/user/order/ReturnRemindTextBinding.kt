/*
 * Fills a goods row's return-remind text with the first entry of serviceContents, or an empty
 * string when the list is empty. It also sets a background built by g_2.k, using a color resolved
 * against the fragment's context.
 */
package com.milavik.wshelper.user.order

import android.widget.TextView
import com.evvitec.foundation.ext.V
import com.evvitec.foundation.ext.i
import com.evvitec.foundation.ext.u
import com.evvitec.helper53.widget.util.g_2
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.order.entity.CommodityRespVO

class ReturnRemindTextBinding(
    private val subItem: CommodityRespVO,
    private val fragment: OrderStatusFragment
): Function1<TextView,Unit> {
    override fun invoke(it: TextView) {
        // Only the first entry is shown: with two entries, the second is dropped.
        it.text = if (subItem.serviceContents.isEmpty()) "" else subItem.serviceContents[0]
        it.background = g_2.k(
            null,
            fragment.u(2),
            null,
            fragment.i(1),
            V(R.color.cor_ebebeb,fragment.requireContext()),
            null,
            null,
            0
        )
    }

}
