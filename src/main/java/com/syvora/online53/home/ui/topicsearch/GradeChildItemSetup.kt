/*
 * Styles one grade-child grid cell: a CheckedTextView gets a rounded background and a text colour,
 * both of which switch on its checked state, and then shows the item's name and its selected flag.
 * TopicConditionResType builds one of these for each bound item, and its context supplies the
 * colours.
 */
package com.syvora.online53.home.ui.topicsearch

import android.widget.CheckedTextView
import com.syvora.online53.R
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelector
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.createTextColorSelector
import com.milavik.wshelper.user.grade.SubjectItem

class GradeChildItemSetup(
    private val type: TopicConditionResType,
    private val item: SubjectItem
): (CheckedTextView) -> Unit {
    /**
     * This must run while the dialog is attached, because each colour lookup calls requireContext
     * on it and would throw otherwise.
     */
    override fun invoke(itemView: CheckedTextView) {
        itemView.background = createSelector(
            createShape(
                toResColor(
                    R.color.cor_f5f5,
                    type.requireContext()
                ),
                cornerRadius = itemView.dpF(16)
            ),
            createShape(
                toResColor(
                    R.color.cor_efeb,
                    type.requireContext()
                ),
                cornerRadius = itemView.dpF(16)
            ),
            SelectorState.Checked
        )
        itemView.setTextColor(
            createTextColorSelector(
                toResColor(
                    R.color.gray3,
                    type.requireContext()
                ),
                toResColor(
                    R.color.c_6839,
                    type.requireContext()
                ),
                SelectorState.Checked
            )
        )
        itemView.text = item.itemName
        // The checked state is set last, so both checked-state selectors take their look from
        // item.selected.
        itemView.isChecked = item.selected
    }
}
