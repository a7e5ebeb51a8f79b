/*
 * Shows a topic section: a title whose "more" button opens the section's route, and a tab strip
 * linked to a pager. The special-resource groups supply both the tab names and the pager's pages
 * through a fresh VPPageAdapter on each bind.
 */
package com.syvora.online53.home.ui.resource.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvora.online53.databinding.ItemResourceSmallTopicBinding
import com.syvora.online53.home.ui.adapter.BaseLayoutAdapter
import com.syvora.online53.model.RealQuestionResponse
import com.evvitec.foundation.ext.onClick
import com.evvitec.wshelper.router.AppRouter

class SmallTopicAdapter: BaseLayoutAdapter<ItemResourceSmallTopicBinding>() {
    override fun bindView(
        binding: ItemResourceSmallTopicBinding,
        data: RealQuestionResponse.LayoutHome,
        position: Int
    ) {
        val item = getItem(position)
        binding.iTitleContainer.actvTitle.text = item.name
        binding.iTitleContainer.actvMoreBtn.onClick {
            if (!item.titleRouter.isNullOrEmpty()) {
              AppRouter.open(binding.root.context, item.titleRouter)
            }
        }
        // A null specialResList leaves the tabs and pager from any earlier bind in place.
        item.specialResList?.let {
            // Tab titles follow list order, and the first tab is selected.
            binding.ztlTabTitle.submitList(it.map { it.specialName }, 0)
            binding.ztlTabTitle.bind(binding.vpContent)
            // The pager gets the same list as the tabs, so tab i and page i show the same group.
            binding.vpContent.setAdapter(VPPageAdapter().apply {
                submitList(item.specialResList)
            })
        }
    }

    override fun getLayoutInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemResourceSmallTopicBinding {
        return ItemResourceSmallTopicBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
