/*
 * Styles one subject cell each time it is bound: a rounded background and a text color that both
 * change with the checked state, the subject's name as text, and the checked state taken from the
 * item's selected flag. Colors are looked up through the dialog's context.
 */
package com.syvora.online53.home.ui.topicsearch

import android.widget.CheckedTextView
import com.syvora.online53.R
import com.evvitec.foundation.ext.DpConverter
import com.evvitec.foundation.ext.dpF
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelector
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.createTextColorSelector
import com.milavik.wshelper.user.grade.SubjectItem

class TopicConditionSubjectItemStyle(
    private val subject: TopicConditionSubject, private val item: SubjectItem
) : (CheckedTextView) -> Unit {
    override fun invoke(it: CheckedTextView) {
        val normalDrawable = createShape(
            DpConverter.getColor(R.color.cor_f5f5, subject.requireContext()), it.dpF(16)
        )
        val checkedDrawable = createShape(
            DpConverter.getColor(R.color.cor_efeb, subject.requireContext()), it.dpF(16)
        )
        // The selector shows checkedDrawable in the Checked state and normalDrawable otherwise,
        // each a 16 dp rounded shape.
        val drawable = createSelector(normalDrawable, checkedDrawable, SelectorState.Checked)
        it.background = drawable
        // Text uses gray3 normally and c_6839 when checked, following the same state as the
        // background.
        it.setTextColor(
            createTextColorSelector(
                DpConverter.getColor(R.color.gray3, subject.requireContext()), DpConverter.getColor(R.color.c_6839, subject.requireContext()),
                SelectorState.Checked
            )
        )
        it.text = item.itemName
        // Setting this last switches both selectors at once, so a selected subject shows the
        // checked background and text color.
        it.isChecked = item.selected
    }
}
