/*
 * Shows a flat list of FolderView entries as rows that show only their name, and hands each tapped
 * entry to the optional FolderItemClick listener. The owner fills data directly and must trigger
 * the adapter's notify methods itself.
 */
package com.evvitec.wrongbook.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.onClick
import com.evvitec.wrongbook.databinding.WrongBookFolderItemBinding

class FolderAdapter : RecyclerView.Adapter<FolderAdapter.ViewHolder>() {
    /**
     * Only checkViewName is read here; the id and children are left for whoever handles the tap.
     */
    interface FolderView {
        fun checkId(): String?
        fun checkViewName(): String?
        fun checkChild(): List<out FolderView>?
    }

    interface FolderItemClick {
        fun itemClick(item: FolderView?)
    }

    /**
     * While null, taps do nothing because the call is made with a safe call.
     */
    var itemClick: FolderItemClick? = null

    var data: MutableList<FolderView> = ArrayList()

    inner class ViewHolder(val itemBinding: WrongBookFolderItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // Re-set on every bind so a recycled row reports the item it now shows.
        holder.itemBinding.itemLayout.onClick {
            itemClick?.itemClick(item)
        }
        holder.itemBinding.nameTV.text = item.checkViewName()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = WrongBookFolderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }
}
