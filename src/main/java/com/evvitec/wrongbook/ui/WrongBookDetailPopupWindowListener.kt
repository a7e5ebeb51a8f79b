/*
 * Maps the three choices of a SelectPopupWindow onto view modes of WrongBookDetailActivity by
 * writing its public fields and views directly. The first choice reloads the embedded fragments in
 * place; the other two open an item dialog for the wrong book.
 */
package com.evvitec.wrongbook.ui

import com.evvitec.wrongbook.ui.dialog.SelectPopupWindow
import com.evvitec.wrongbook.ui.fragment.FolderFragment
import com.evvitec.wrongbook.ui.fragment.KnowledgePointFragment
import com.evvitec.wrongbook.ui.fragment.WrongTopicFragment

class WrongBookDetailPopupWindowListener(private val activity: WrongBookDetailActivity) :
    SelectPopupWindow.SelectPopupWindowClickListener {
    override fun clickFirst() {
        activity.currentType = FolderFragment.SelectedType.TYPE_ALL
        // Either fragment may be null; the safe calls then skip setting its request type and
        // reloading it.
        activity.wrongTopicFragment?.requestType = 3
        activity.wrongTopicFragment?.checkData(1)
        activity.knowledgePointFragment?.requestType = 3
        activity.knowledgePointFragment?.checkData()
        activity.binding.textView.text = "全部题目"
    }

    override fun clickSecond() {
        // Only this branch clears the existing select dialog before opening a new one.
        activity.clearSelectDialog()
        activity.currentType = FolderFragment.SelectedType.TYPE_BOOK
        activity.addItemDialog(activity.wrongBookId, null)
        activity.binding.titleTV.text = "按图书查看"
    }

    override fun clickThird() {
        activity.currentType = FolderFragment.SelectedType.TYPE_FROM
        activity.addItemDialog(activity.wrongBookId, null)
        activity.binding.titleTV.text = "按来源查看"
    }
}
