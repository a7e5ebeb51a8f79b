/*
 * Passes the position chosen in the type dialog to the fragment's export, together with the item
 * list this listener was built with.
 */
package com.evvitec.wrongbook.ui.fragment

import com.evvitec.wrongbook.ui.dialog.WrongBookSelectedTypeDialog

internal class WrongTopicSelectedPositionListener(
    private val fragment: WrongTopicFragment,
    private val items: List<String>
) : WrongBookSelectedTypeDialog.SelectedPosition {
    override fun selectedPosition(position: Int) {
        fragment.exportByResTqIdList(position, items)
    }
}
