package com.evvitec.resource.ui.sync.subject

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evvitec.foundation.ext.setVisible
import com.evvitec.resource.R
import com.evvitec.resource.ui.sync.view.treeview.TreeViewHolder
import formatter.TextFormatter
import treeview.TreeNode

/**
 * A folder row of the sync-practice tree (item_sync_study_subject_item): its name, the practice
 * button on a leaf, the open/close arrow on a folder with children.
 */
class FileViewHolder(view: View) : TreeViewHolder(view) {

    override fun bindTreeNode(node: TreeNode) {
        super.bindTreeNode(node)
        itemView.findViewById<TextView>(R.id.dateNameLabel).text = TextFormatter.format(node.data.toString())
        itemView.findViewById<View>(R.id.gotoPractice).setVisible(node.children.isEmpty())
        val arrow = itemView.findViewById<ImageView>(R.id.shrinkIV)
        arrow.setVisible(node.children.isNotEmpty())
        arrow.setImageResource(if (node.isExpanded) R.mipmap.icon_practice_up_arrow else R.mipmap.icon_practice_down_arrow)
    }
}
