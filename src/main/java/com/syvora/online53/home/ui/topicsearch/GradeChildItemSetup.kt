package com.syvora.online53.home.ui.topicsearch

import android.widget.CheckedTextView
import com.syvora.online53.R
import com.evvitec.foundation.ext.resColor
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.ShapeCornerRadius
import com.evvitec.helper53.widget.util.colorStateList
import com.evvitec.helper53.widget.util.selectorDrawable
import com.evvitec.helper53.widget.util.shapeDrawable
import com.milavik.wshelper.user.grade.SubjectItem

class GradeChildItemSetup(
    private val type: TopicConditionResType,
    private val item: SubjectItem
): (CheckedTextView) -> Unit {
    /**
     * Calls requireContext, so it must only run while the dialog is attached.
     */
    override fun invoke(itemView: CheckedTextView) {
        // The background and the text colour both switch on the checked state, so the look follows
        // isChecked, set last from item.selected.
        itemView.background = selectorDrawable(
            shapeDrawable(
                fillColor = resColor(
                    R.color.cor_f5f5,
                    type.requireContext()
                ),
                cornerRadius = ShapeCornerRadius.Radius16
            ),
            shapeDrawable(
                fillColor = resColor(
                    R.color.cor_efeb,
                    type.requireContext()
                ),
                cornerRadius = ShapeCornerRadius.Radius16
            ),
            SelectorState.Checked
        )
        itemView.setTextColor(
            colorStateList(
                resColor(
                    R.color.gray3,
                    type.requireContext()
                ),
                resColor(
                    R.color.c_6839,
                    type.requireContext()
                ),
                SelectorState.Checked
            )
        )
        itemView.text = item.itemName
        itemView.isChecked = item.selected
    }
}
