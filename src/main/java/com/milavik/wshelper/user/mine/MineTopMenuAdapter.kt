/*
 * Binds menu items to cells that show a name and an icon and open a route when clicked.
 * ListAdapter diffs each submitted list with Differ, so items are matched by name and redrawn only
 * when the data differs. Each click first records a trace event with the page, the user's grade,
 * the item name and its link, and then hands the route to AppRouter.
 */
package com.milavik.wshelper.user.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService
import com.milavik.wshelper.user.databinding.MineHItemBinding
import com.milavik.wshelper.user.entity.MenuItemData

class MineTopMenuAdapter : ListAdapter<MenuItemData, MineTopMenuAdapter.ViewHolder>(Differ()) {

    /**
     * The service is looked up only on the first click that needs the user's grade, and the result
     * is reused afterwards.
     */
    private val userService by lazy {
        AppRouter.getService(
            UserService::class.java,
            "/wsUserService"
        )
    }

    class ViewHolder(parent: ViewGroup, val itemBinding: MineHItemBinding = MineHItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(itemBinding.root)

    class Differ : DiffUtil.ItemCallback<MenuItemData>() {
        override fun areItemsTheSame(oldItem: MenuItemData, newItem: MenuItemData): Boolean {
            // Items are matched by name, so two items with the same name count as the same item
            // when lists are diffed.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: MenuItemData, newItem: MenuItemData): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).let { item ->
            holder.itemBinding.menuNameTv.text = item.name

            // An empty icon string selects the bundled resource, with 0 used when nativeResId is
            // null; otherwise the icon string is loaded remotely.
            if (item.icon.isEmpty()) {
                holder.itemBinding.icon.setImageResource(item.nativeResId ?: 0)
            } else {
                holder.itemBinding.icon.load(item.icon)
            }
            holder.itemBinding.bg.onClick {

                // The trace is sent before navigation, so the event is recorded even if opening
                // the route fails.
                val traceKey = TraceKey.APP_TOOLBAR_CLICK
                val traceParams = mutableMapOf<String,Any?>()
                traceParams["page"] = "我的"
                traceParams["currentGrade"] = userService.loginUser.grade
                traceParams["titleName"] = item.name
                traceParams["link"] = item.router
                RealTraceService.traceEvent(traceKey,traceParams)

                AppRouter.open(holder.itemView.context, item.router)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

}
