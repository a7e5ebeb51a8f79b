/*
 * Handles a tap on a semester in the conditions dialog: a semester that is already selected is
 * only reported back to the dialog, while any other one becomes the single selected semester and
 * triggers the dialog's refreshes.
 */
package com.syvora.online53.home.ui.topicsearch

import com.syvora.liteadapter.core.LiteAdapter
import com.milavik.wshelper.user.grade.SemesterItem

class SemesterClickHandler(private val dialog: TopicConditionsDialog, private val buildAdapterEx: LiteAdapter<SemesterItem>) :
    (Int, SemesterItem) -> Unit {
    override fun invoke(p1: Int, item: SemesterItem) {
        if (item.selected) {
            dialog.onSemesterSelected(item)
            dialog.updateSemesterId(item.id)
        } else {
            // Keep only the clicked semester selected and refresh the dependent lists
            buildAdapterEx.items().forEach {
                // Selection is matched by id, so tapping id 2 leaves only id 2 selected and clears
                // every other semester.
                it.selected = it.id == item.id
                if (it.selected) {
                    dialog.onSemesterSelected(item)
                    dialog.updateSemesterId(item.id)
                    dialog.refreshSelections(grade = false, semester = true, subject = false)
                    dialog.refreshPreview()
                    dialog.refreshSubjects()
                }
            }
            buildAdapterEx.notifyDataSetChanged()
        }
    }
}
