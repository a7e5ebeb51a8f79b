/*
 * Shows resource entries in a RecyclerView, with an optional extra row at the end.
 * submitListWithMore copies the caller's list, appends SpecialRes.Res.empty(moreRouter) and
 * submits the copy. getItemViewType gives the bottom layout to any row whose specialTypeName
 * equals BottomItemName. A normal row opens its router only after the user service confirms a
 * login. A bottom row opens its router directly, unless the router is empty.
 */
package com.syvora.online53.home.ui.resource.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.databinding.ItemResourceResBinding
import com.syvora.online53.databinding.ItemResourceResBottomBinding
import com.syvora.online53.model.SpecialRes
import com.syvora.online53.utils.onClick
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService

class ResItemAdapter : ListAdapter<SpecialRes.Res, RecyclerView.ViewHolder>(Differ()) {

    /**
     * Resolved on first use rather than at construction. The unsynchronized lazy mode relies on
     * access from the UI thread, where click callbacks run.
     */
    private val userService by lazy(LazyThreadSafetyMode.NONE) {
        AppRouter.getService(
            UserService::class.java,
            "/wsUserService"
        )
    }

    companion object {
        /**
         * Compared against specialTypeName to choose the bottom layout.
         */
        const val BottomItemName = "BottomItemName"
        private const val NormalItemType = 0
        private const val BottomItemType = 1
    }

    override fun getItemViewType(position: Int): Int {
        // Any other specialTypeName, including null, gives the normal layout.
        return if (getItem(position).specialTypeName == BottomItemName) BottomItemType else NormalItemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ResVH -> holder.binding.apply {
                actvTitle.text = item.name
                // The download count is followed by fixed suffix text. The status joins price and
                // method with no separator, e.g. 5 and "pt" become "5pt".
                actvModule.text = "${item.downloadNum} 人打印"
                actvStatus.text = "${item.exchangePrice}${item.exchangeMethod}"

                // The listener is set again on every bind and captures the current item, so a
                // recycled holder opens the route of the item now bound to it.
                root.onClick {
                    userService.runIfLogin(object : UserService.Callback {
                        override fun onSuccess(user: UserEntity) {
                            AppRouter.open(root.context, item.router)
                        }

                        // Cancelling the login does nothing.
                        override fun onCancel() = Unit

                    })
                }
            }

            is BottomItemVH -> {
                holder.binding.root.onClick {
                    // A bottom row with an empty router ignores taps.
                    if (item.router.isEmpty())
                        return@onClick
                    AppRouter.open(it.context, item.router)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than NormalItemType inflates the bottom layout.
        return if (viewType == NormalItemType) ResVH(parent) else BottomItemVH(parent)
    }


    class ResVH(
        parent: ViewGroup,
        val binding: ItemResourceResBinding = ItemResourceResBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    class BottomItemVH(
        parent: ViewGroup,
        val binding: ItemResourceResBottomBinding = ItemResourceResBottomBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows are matched by id, and a matched row is redrawn only when equals reports a difference.
     */
    class Differ : DiffUtil.ItemCallback<SpecialRes.Res>() {
        override fun areItemsTheSame(oldItem: SpecialRes.Res, newItem: SpecialRes.Res): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SpecialRes.Res, newItem: SpecialRes.Res): Boolean {
            return oldItem == newItem
        }
    }


    /**
     * 底部添加一项 more item
     */
    fun submitListWithMore(list: List<SpecialRes.Res>?, moreRouter: String) {
        // A null list returns before submitList, so the adapter keeps showing its previous
        // contents.
        list ?: return
        // Copying leaves the caller's list unmodified and hands ListAdapter a new instance.
        // ListAdapter ignores resubmission of the same instance.
        val newList = list.toMutableList()
        newList += SpecialRes.Res.empty(moreRouter)
        submitList(newList)
    }
}
