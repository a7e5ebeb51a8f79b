package com.evvitec.resource.ui.sync.view.treeview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import treeview.TreeNode

/**
 * One row of a [TreeViewAdapter]; the factory makes it from the row's inflated layout.
 */
open class TreeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Shows [node]; the base only indents the row by the node's level. */
    open fun bindTreeNode(node: TreeNode) {
        itemView.setPaddingRelative(node.level * itemView.resources.getDimensionPixelSize(android.R.dimen.app_icon_size) / 3,
            itemView.paddingTop, itemView.paddingEnd, itemView.paddingBottom)
    }
}
