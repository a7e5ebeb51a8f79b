/*
 * Binds one home-layout section of teaching aids: a title with a more button, then either an
 * empty-state block or a nested list of books. bindView keeps only the materials whose hasContent
 * is true. If none remain, it shows the empty container, whose add button opens the last
 * material's router, or the login-gated search path when that router is missing. Otherwise it
 * builds a fresh TeachingAidsBookAdapter fed with the kept materials plus a trailing
 * Material.empty(). In the inner adapter, rows whose description is "empty_holder" render as a
 * search shortcut and every other row renders as a book.
 */
package com.syvora.online53.home.ui.resource.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.syvora.online53.R
import com.syvora.online53.databinding.ItemResouceTeachingAidsBinding
import com.syvora.online53.databinding.ItemResouceTeachingBookBinding
import com.syvora.online53.databinding.ItemResouceTeachingEmptyBinding
import com.syvora.online53.home.ui.adapter.BaseLayoutAdapter
import com.syvora.online53.model.RealQuestionResponse.LayoutHome
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService

class TeachingAidsAdapter : BaseLayoutAdapter<ItemResouceTeachingAidsBinding>() {

    private val userService by lazy(LazyThreadSafetyMode.NONE) {
        AppRouter.getService(
            UserService::class.java,
            "/wsUserService"
        )
    }

    override fun bindView(binding: ItemResouceTeachingAidsBinding, data: LayoutHome, position: Int) {

        val item = getItem(position)
        binding.iTitleContainer.apply {
            actvTitle.text = item.name
            // A null titleRouter makes the more button ignore taps.
            actvMoreBtn.onClick {
                item.titleRouter ?: return@onClick
                AppRouter.open(binding.root.context,item.titleRouter)
            }
        }

        // Only this filtered list decides between the empty state and the list, and only it is
        // shown.
        val materialList = item.materialList.filter { it.hasContent() }
        if (materialList.isEmpty()) {
            // 显示空页面提醒
            binding.rvPageList.isVisible = false
            binding.llEmptyContainer.isVisible = true
            binding.actvAddBtn.onClick {
                // Reads the unfiltered list, so the router can come from a material without
                // content. The result is null when the list is empty or the last router is null,
                // and either case falls to the login-gated search.
                when (val router = item.materialList.lastOrNull()?.router) {
                    null -> userService.runIfLogin(object : UserService.Callback {
                        override fun onSuccess(user: UserEntity) {
                            AppRouter.openPath(binding.root.context, "/book53_search")
                        }

                        override fun onCancel() = Unit

                    })

                    else -> AppRouter.open(binding.root.context, router)
                }

            }
        } else {
            // 显示列表
            binding.rvPageList.isVisible = true
            // A new inner adapter is made on every bind, so its diffing only covers this one
            // submission and nothing carries over between binds.
            val adapter = TeachingAidsBookAdapter()
            // Appending last keeps the search shortcut as the final cell after all books.
            adapter.submitList(materialList + LayoutHome.Material.empty())
            binding.rvPageList.adapter = adapter

            binding.llEmptyContainer.isVisible = false
        }

    }

    override fun getLayoutInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemResouceTeachingAidsBinding =
        ItemResouceTeachingAidsBinding.inflate(layoutInflater, parent, attachToParent)


    class TeachingAidsBookAdapter :
        ListAdapter<LayoutHome.Material, RecyclerView.ViewHolder>(Differ()) {

        override fun getItemViewType(position: Int): Int {
            // Returns 0 for the placeholder and 1 otherwise. onCreateViewHolder maps 0 to
            // AidsEmptyVH and every other value to AidsBookVH.
            return if (getItem(position).description == "empty_holder") 0 else 1
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is AidsEmptyVH -> holder.binding.apply {
                    // Opens search directly, with no login check, unlike the empty-state add
                    // button.
                    root.onClick {
                        AppRouter.openPath(
                            holder.itemView.context,
                            "/book53_search"
                        )
                    }
                }

                is AidsBookVH -> holder.binding.apply {
                    val item = getItem(position)
                    // A null imgPath is passed as an empty string. GranularRoundedCorners takes
                    // top-left, top-right, bottom-right, bottom-left, so the cover gets 2dp
                    // corners on the left and 6dp corners on the right.
                    acivBookCover.load(
                        item.imgPath ?: "",
                        R.drawable.xml_bg_placeholder,
                        GranularRoundedCorners(dpF(2), dpF(6), dpF(6), dpF(2))
                    )
                    actvBookName.text = item.title

                    // A null router is passed to AppRouter.open as an empty string.
                    root.onClick { AppRouter.open(root.context, item.router ?: "") }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> AidsEmptyVH(parent)
                else -> AidsBookVH(parent)
            }
        }

        class AidsBookVH(
            parent: ViewGroup,
            val binding: ItemResouceTeachingBookBinding = ItemResouceTeachingBookBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        ) : RecyclerView.ViewHolder(binding.root)

        class AidsEmptyVH(
            parent: ViewGroup,
            val binding: ItemResouceTeachingEmptyBinding = ItemResouceTeachingEmptyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        ) : RecyclerView.ViewHolder(binding.root)

        class Differ : DiffUtil.ItemCallback<LayoutHome.Material>() {
            override fun areItemsTheSame(
                oldItem: LayoutHome.Material,
                newItem: LayoutHome.Material
            ): Boolean {
                // Materials have no id here, so identity is title plus router. Two materials with
                // equal title and router count as the same item.
                return oldItem.title == newItem.title && oldItem.router == newItem.router
            }

            override fun areContentsTheSame(
                oldItem: LayoutHome.Material,
                newItem: LayoutHome.Material
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

}
