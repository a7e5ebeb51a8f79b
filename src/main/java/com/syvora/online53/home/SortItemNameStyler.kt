/*
 * Styles one sort-option row's CheckedTextView as a rounded chip whose background and text color
 * follow its checked state, then shows the option's name and sets that state from item.selected.
 */
package com.syvora.online53.home

import android.widget.CheckedTextView
import com.syvora.online53.R
import com.syvora.online53.home.ui.topicsearch.TopicSortItem
import com.evvitec.foundation.ext.DpConverter
import com.evvitec.helper53.widget.util.ButtonDrawableFactory
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.ShapeCornerRadius

internal class SortItemNameStyler(private val window: SpecialFilterPopupWindow, private val item: TopicSortItem) :
    (CheckedTextView) -> Unit {

    override fun invoke(it: CheckedTextView) {
        // Both shapes use Radius16 corners and differ only in fill color; SelectorState.Checked
        // makes the drawable switch between them whenever the view is checked.
        it.background = ButtonDrawableFactory.createStateDrawable(
            normal = ButtonDrawableFactory.createShape(
                DpConverter.getColor(R.color.cor_f5f5, contextOf(window)),
                radius = ShapeCornerRadius.Radius16
            ),
            checked = ButtonDrawableFactory.createShape(
                DpConverter.getColor(R.color.cor_efeb, contextOf(window)),
                radius = ShapeCornerRadius.Radius16
            ),
            type = SelectorState.Checked
        )
        it.setTextColor(
            ButtonDrawableFactory.createTextColorList(
                DpConverter.getColor(R.color.gray3, contextOf(window)),
                DpConverter.getColor(R.color.c_6839, contextOf(window)),
                type = SelectorState.Checked
            )
        )
        it.text = item.name
        // The whole look is rebuilt on every bind, so a reused row always shows the selected flag
        // last stored in its TopicSortItem.
        it.isChecked = item.selected
    }

}
