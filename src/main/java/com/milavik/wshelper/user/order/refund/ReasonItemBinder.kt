/*
 * Binds one refund reason row: a CheckedTextView filled from the reason's desc and selected flag,
 * whose background and text color follow its checked state. A tap makes that reason the selected
 * one, rebinds every row and asks the dialog to update its total.
 */
package com.milavik.wshelper.user.order.refund

import android.widget.CheckedTextView
import com.syvora.liteadapter.core.g_2
import com.syvora.liteadapter.core.i_2
import com.evvitec.foundation.ext.dp2px
import com.evvitec.foundation.ext.toColor
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createShapeDrawable
import com.evvitec.helper53.widget.util.selectorColor
import com.evvitec.helper53.widget.util.selectorDrawable
import com.milavik.helper53.R
import com.milavik.wshelper.user.order.entity.Reason

internal class ReasonItemBinder(private val adapter: g_2<Reason>,private val dialog: RefundOrderDialog) :Function3<i_2, Reason, Int, Unit> {
    override fun invoke(holder: i_2, item: Reason, p3: Int) {
        holder.c<CheckedTextView>(R.id.typeNameTv){
            // Background and text color are both selectors keyed on SelectorState.Checked, so
            // setting isChecked below switches the row's look.
            it.background = selectorDrawable(
                createShapeDrawable(R.color.cor_f5f5.toColor(dialog.requireContext()), dialog.dp2px(16)),
                createShapeDrawable(R.color.cor_efeb.toColor(dialog.requireContext()), dialog.dp2px(16)),
                SelectorState.Checked
            )
            it.setTextColor(selectorColor(
                R.color.gray3.toColor(dialog.requireContext()),
                R.color.c_6839.toColor(dialog.requireContext()),
                SelectorState.Checked,
            ))
            it.text = item.desc
            // Reading isChecked from the model keeps rebound rows in step with the data after
            // notifyDataSetChanged.
            it.isChecked = item.selected
        }
        // single choice: clear every other selected reason before toggling the tapped one
        adapter.A{position,data->
            adapter.l().filter{it.selected}.forEach{
                it.selected = false
            }
            // The clearing pass also resets the tapped reason if it was selected, so this flip
            // always leaves it selected: a selected row stays selected, and an unselected one
            // becomes the sole choice.
            data.selected = !data.selected
            adapter.notifyDataSetChanged()
            dialog.updateTotal()
        }
    }

}
