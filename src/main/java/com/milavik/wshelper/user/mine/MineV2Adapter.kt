/*
 * Binds menu items to cells that show a name, an icon, an optional count badge and a red dot, and
 * that open the item's route when tapped. Differ matches items by name and compares their contents
 * for equality, so a change in count or dot redraws only that cell.
 */
package com.milavik.wshelper.user.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.wshelper.router.AppRouter
import com.milavik.wshelper.user.databinding.MineVItemBinding
import com.milavik.wshelper.user.entity.MenuItemData

class MineV2Adapter : ListAdapter<MenuItemData, MineV2Adapter.ViewHolder>(Differ()) {

    class ViewHolder(parent: ViewGroup, val itemBinding: MineVItemBinding = MineVItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(itemBinding.root)

    class Differ : DiffUtil.ItemCallback<MenuItemData>() {
        override fun areItemsTheSame(oldItem: MenuItemData, newItem: MenuItemData): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: MenuItemData, newItem: MenuItemData): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).let { item ->
            holder.itemBinding.menuNameTv.text = item.name

            // An empty icon string falls back to nativeResId, or 0 when that is null.
            if (item.icon.isEmpty()) {
                holder.itemBinding.icon.setImageResource(item.nativeResId ?: 0)
            } else {
                holder.itemBinding.icon.load(item.icon)
            }

            holder.itemBinding.bg.onClick {
                AppRouter.open(holder.itemView.context, item.router)
            }

            // The badge is hidden first because holders are recycled. Without this, a count from
            // an earlier item could remain visible; it is shown again only for a positive number.
            holder.itemBinding.messageCount.gone()
            val message = item.number?.toInt()
            if (message != null && message > 0) {
                holder.itemBinding.messageCount.text = message.toString()
                holder.itemBinding.messageCount.visible()
            }

            // A null showRedDot hides the dot just as false does.
            if (item.showRedDot == true) {
                holder.itemBinding.versionMessageView.visible()
            } else {
                holder.itemBinding.versionMessageView.gone()
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

}
