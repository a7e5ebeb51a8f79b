/*
 * Forwards the position chosen in the selected-type dialog to the activity's exportByResTqIdList,
 * passing the index unchanged.
 */
package com.evvitec.wrongbook.ui

import com.evvitec.wrongbook.ui.dialog.WrongBookSelectedTypeDialog

internal class WrongBookKnowledgeQuestionSelectedPositionListener(private val activity: WrongBookKnowledgeQuestionActivity) :
    WrongBookSelectedTypeDialog.SelectedPosition {
    override fun selectedPosition(position: Int) {
        activity.exportByResTqIdList(position)
    }
}
