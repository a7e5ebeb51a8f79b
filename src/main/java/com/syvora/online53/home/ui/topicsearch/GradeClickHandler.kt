/*
 * Handles a tap on a grade in the conditions dialog: a grade that is already selected is only
 * reported back to the dialog, while any other grade becomes the single selected grade and
 * triggers the dialog's refreshes.
 */
package com.syvora.online53.home.ui.topicsearch

import com.syvora.liteadapter.core.LiteAdapter
import com.milavik.wshelper.user.grade.Grade

class GradeClickHandler(private val dialog: TopicConditionsDialog, private val buildAdapterEx: LiteAdapter<Grade>) : (Int, Grade) -> Unit {
    override fun invoke(p1: Int, item: Grade) {
        if (item.selected) {
            dialog.onGradeSelected(item)
            dialog.updateGradeId(item.id)
        } else {
            // Keep only the clicked grade selected and refresh the dependent lists
            buildAdapterEx.items().forEach {
                // Selection is matched by id, so tapping id 3 leaves only id 3 selected and clears
                // every other grade.
                it.selected = it.id == item.id
                if (it.selected) {
                    dialog.onGradeSelected(it)
                    dialog.updateGradeId(item.id)
                    dialog.refreshSelections(grade = true, semester = false, subject = false)
                    dialog.refreshPreview()
                    dialog.refreshSubjects()
                }
            }
            buildAdapterEx.notifyDataSetChanged()
        }

    }
}
