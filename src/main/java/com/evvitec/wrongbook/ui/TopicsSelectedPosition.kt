/*
 * Passes the position picked in WrongBookSelectedTypeDialog, together with the held string list,
 * to the activity's exportByResTqIdList.
 */
package com.evvitec.wrongbook.ui

import com.evvitec.wrongbook.ui.dialog.WrongBookSelectedTypeDialog

internal class TopicsSelectedPosition(
    private val that: WrongBookAddTopicsActivity,
    private val list: List<String>
) : WrongBookSelectedTypeDialog.SelectedPosition {
    override fun selectedPosition(position: Int) {
        that.exportByResTqIdList(position, list)
    }
}
