/*
 * Styles and fills one semester row's CheckedTextView with a rounded selector background and a
 * text color that both switch on the checked state, then shows the semester's name.
 */
package com.syvora.online53.home.ui.topicsearch

import android.widget.CheckedTextView
import com.syvora.online53.R
import com.evvitec.foundation.ext.DpConverter
import com.evvitec.helper53.widget.util.ButtonDrawableFactory
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.ShapeCornerRadius
import com.milavik.wshelper.user.grade.SemesterItem

class SemesterNameBinder(private val dialog: TopicConditionsDialog, private val item: SemesterItem) :
    (CheckedTextView) -> Unit {
    override fun invoke(it: CheckedTextView) {
        // Colors come from the dialog's context, so this must run only while the dialog is
        // attached, since requireContext throws otherwise.
        it.background = ButtonDrawableFactory.createBackground(
            ButtonDrawableFactory.createShape(
                DpConverter.getColor(R.color.cor_f5f5, dialog.requireContext()),
                ShapeCornerRadius.Radius16
            ),
            ButtonDrawableFactory.createShape(
                DpConverter.getColor(R.color.cor_efeb, dialog.requireContext()),
                ShapeCornerRadius.Radius16
            ),
            SelectorState.Checked
        )
        it.setTextColor(
            ButtonDrawableFactory.createTextColor(
                DpConverter.getColor(R.color.gray3, dialog.requireContext()),
                DpConverter.getColor(R.color.c_6839, dialog.requireContext()),
                SelectorState.Checked
            )
        )
        it.text = item.name
        // The checked flag mirrors the semester's selection and decides which look both selectors
        // show.
        it.isChecked = item.selected
    }
}
