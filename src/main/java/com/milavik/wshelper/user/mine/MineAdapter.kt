/*
 * Feeds a RecyclerView with one profile header row and then rows of menu groups, where each data
 * element is a list of menu items drawn as one grouped block. The header shows a login prompt
 * while userInfo is null, and the user's avatar, nickname and grade otherwise. Every tap is passed
 * on as a route string to callback, so the host decides how to navigate. Setting isLogin or
 * userInfo redraws the whole list.
 */
package com.milavik.wshelper.user.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.evvitec.foundation.adapter.HeaderAndFooterAdapter
import com.evvitec.foundation.ext.debounceClick
import com.evvitec.foundation.ext.loadUrlImg
import com.evvitec.helper53.widget.member.data.MemberEquitiesItemData
import com.evvitec.wshelper.router.buildRouter
import com.evvitec.wshelper.router.entity.UserEntity
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.entity.MenuItemData
import com.milavik.wshelper.user.databinding.ItemMineHeaderBinding
import com.milavik.wshelper.user.databinding.ItemMineMenuGroupBinding

class MineAdapter(context: Context) :
    HeaderAndFooterAdapter<MineAdapter.HeaderViewHolder, MineAdapter.MenuViewHolder, List<MenuItemData>>(
        context
    ) {

    /**
     * Setting false also clears userInfo, so the header falls back to the login prompt. That case
     * causes two full redraws: one from the userInfo setter and one from this setter.
     */
    var isLogin: Boolean = false
        set(value) {
            field = value
            if (!value) {
                userInfo = null
            }
            notifyDataSetChanged()
        }
    /**
     * Null makes bindHeader show the login prompt, even while isLogin is true.
     */
    var userInfo: UserEntity? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var memberEquities: List<MemberEquitiesItemData>? = null
    private var memberIcon: String? = null

    private var changeMemberInfo = false

    override fun bindMenuGroup(holder: MenuViewHolder, position: Int) {
        val menu = data[position]
        // Returning here skips removeAllViews, so a recycled holder keeps the child views it
        // already had.
        if (menu.isEmpty()) {
            return
        }
        // Holders are recycled, so the old group's views are cleared first; without this, the new
        // items would be appended after them.
        holder.itemBinding.menuGroup.removeAllViews()
        for (index in menu.indices) {
            val item = menu[index]
            val itemView =
                MenuItemViewFactory.createMenuItem(holder.itemView.context, item.name, item.icon, 0)
            itemView.debounceClick {

                // Each click sends the router string of its own item. If no callback is set, the
                // click does nothing.
                callback?.open(
                    item.router,
                )
            }
            holder.itemBinding.menuGroup.addView(
                itemView,
            )

            // Dividers go only between items: a group of 3 gives item, divider, item, divider,
            // item.
            if (index < menu.size - 1) {
                holder.itemBinding.menuGroup.addView(
                    MenuItemViewFactory.createDivider(
                        holder.itemView.context
                    )
                )
            }
        }

        holder.itemBinding.menuGroup.background =
            ResourcesCompat.getDrawable(
                holder.itemView.resources,
                R.drawable.xml_bg_menu_group,
                null,
            )
    }

    override fun bindHeader(holder: HeaderViewHolder) {
        // Both text views lead to the same login route while no user is set.
        if (userInfo == null) {
            holder.itemBinding.userHeader.setImageResource(R.mipmap.image_default_header)
            holder.itemBinding.userNameTv.text = "登录/注册"
            holder.itemBinding.gradeInfoTv.text = "登录/注册后使用更多功能"

            // Listeners are reassigned on every bind, so a recycled header routes by the current
            // user state.
            holder.itemBinding.userNameTv.debounceClick {
                callback?.open(buildRouter("/login"))
            }

            holder.itemBinding.gradeInfoTv.debounceClick {
                callback?.open(buildRouter("/login"))
            }
        } else {
            // A null avatarUrl is passed to loadUrlImg as an empty string, with the default header
            // image set as the placeholder.
            userInfo?.let { user ->
                holder.itemBinding.userHeader.loadUrlImg(
                    user.avatarUrl ?: "",
                    RequestOptions.circleCropTransform().placeholder(R.mipmap.image_default_header)
                        .p(R.mipmap.image_default_header)
                )
                holder.itemBinding.userNameTv.text = user.nickName
                holder.itemBinding.gradeInfoTv.text = user.grade

                // Once logged in, the name opens the personal center and the grade opens grade
                // selection.
                holder.itemBinding.userNameTv.debounceClick {
                    callback?.open(buildRouter("/personal_center"))
                }

                holder.itemBinding.gradeInfoTv.debounceClick {
                    callback?.open(buildRouter("/select_grade"))
                }
            }
        }
    }

    override fun createHeaderHolder(context: Context, parent: ViewGroup?): HeaderViewHolder {
        return HeaderViewHolder(ItemMineHeaderBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun createMenuHolder(context: Context, parent: ViewGroup?): MenuViewHolder {
        return MenuViewHolder(ItemMineMenuGroupBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    class MenuViewHolder(val itemBinding: ItemMineMenuGroupBinding) : RecyclerView.ViewHolder(itemBinding.root)

    class HeaderViewHolder(val itemBinding: ItemMineHeaderBinding) : RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Only stores the values and raises changeMemberInfo; it does not call notifyDataSetChanged
     * itself.
     */
    fun updateMemberInfo(icon: String?, equities: List<MemberEquitiesItemData>?) {
        memberIcon = icon
        memberEquities = equities
        changeMemberInfo = true
    }

    /**
     * Read when a click happens, not when a row is bound, so setting it after binding still takes
     * effect for rows already shown.
     */
    var callback: OpenRouteListener? = null

    /**
     * Receives either login and profile routes built by buildRouter, or the router strings taken
     * from MenuItemData.
     */
    interface OpenRouteListener {
        fun open(router: String)
    }
}
