package com.evvitec.resource.ui.sync.view.treeview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.resource.R
import treeview.TreeNode
import treeview.TreeNodeManager
import treeview.TreeViewHolderFactory

/**
 * A list of tree nodes, each row inflated from its node's layoutId and made by the factory.
 * Tapping a row with children opens or closes it; a row's practice button goes to the listener.
 */
class TreeViewAdapter(private val factory: TreeViewHolderFactory) : RecyclerView.Adapter<TreeViewHolder>() {

    interface TreeNodeClickListener {
        fun onTreeNodeClick(node: TreeNode, view: View?)
        fun onGotoPracticeClick(node: TreeNode?)
    }

    private val manager = TreeNodeManager()
    private var listener: TreeNodeClickListener? = null

    fun setTreeNodeClickListener(listener: TreeNodeClickListener) {
        this.listener = listener
    }

    /** The shown rows become [items] (collapsed as given). */
    fun setItems(items: List<TreeNode>) {
        manager.setNodes(items)
        notifyDataSetChanged()
    }

    /** Adds [node] as a row; a node already shown is opened instead, its children listed under it. */
    fun addItem(node: TreeNode) {
        if (manager.nodes.contains(node)) {
            node.isExpanded = false
            manager.expandNode(node)
        } else {
            manager.addNode(node)
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = manager.getNode(position).layoutId

    override fun getItemCount() = manager.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreeViewHolder =
        factory.createViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType)

    override fun onBindViewHolder(holder: TreeViewHolder, position: Int) {
        val node = manager.getNode(position)
        holder.bindTreeNode(node)
        holder.itemView.setOnClickListener { v ->
            if (node.children.isNotEmpty()) {
                if (node.isExpanded) manager.collapseNode(node) else manager.expandNode(node)
                notifyDataSetChanged()
            }
            listener?.onTreeNodeClick(node, v)
        }
        holder.itemView.findViewById<View>(R.id.gotoPractice)?.setOnClickListener { listener?.onGotoPracticeClick(node) }
    }
}
