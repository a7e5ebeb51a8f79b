/*
 * Shows a fixed list of menu entries in a RecyclerView. Each row gets a light grey background
 * built with a 4dp value, plus the icon and title from its MenuBean. Clicks are passed to an
 * optional listener. Rows whose show flag is false are hidden with invisible() instead of being
 * dropped from data, so the item count always equals the list size.
 */
package com.milavik.wshelper.kefu.chat

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.util.createShape
import com.milavik.wshelper.kefu.R
import com.milavik.wshelper.kefu.databinding.MenuItemBinding

class MenuAdapter : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

    /**
     * Only the first of the five entries starts with show set to true. Since show and the other
     * fields are read at bind time, changes take effect only after the row is rebound.
     */
    val data = mutableListOf(
        MenuBean(
            "相册",
            R.mipmap.picture_icon,
            true
        ),
        MenuBean(
            "相册",
            R.mipmap.picture_icon,
            false
        ),
        MenuBean(
            "相册",
            R.mipmap.picture_icon,
            false
        ),
        MenuBean(
            "相册",
            R.mipmap.picture_icon,
            false
        ),
        MenuBean(
            "相册",
            R.mipmap.picture_icon,
            false
        ),
    )

    var clickItemListener: ClickItemListener? = null

    interface ClickItemListener {
        fun clickItem(position: Int, bean: MenuBean)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = data[position]
        holder.itemBinding.iconBg.background =
            createShape(Color.parseColor("#F7F7F7"), holder.dpF(4))
        holder.itemBinding.icon.setImageResource(bean.icon)
        holder.itemBinding.title.text = bean.title
        // The position is captured at bind time, but the listener is read at click time, so a
        // listener set after binding is still reached.
        holder.itemBinding.itemLayout.onClick {
            if (clickItemListener != null) {
                clickItemListener!!.clickItem(position, bean)
            }
        }
        if (bean.show) {
            holder.itemBinding.itemLayout.visible()
        } else {
            holder.itemBinding.itemLayout.invisible()

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = MenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val itemBinding: MenuItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    data class MenuBean(
        var title: String,
        var icon: Int,
        var show: Boolean,
    )
}
