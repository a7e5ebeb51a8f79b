/*
 * Shows a resource section: a title, a "more" button and a list built from only the first
 * special-resource group. Every bind creates a fresh ResItemAdapter for that group.
 */
package com.syvora.online53.home.ui.resource.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvora.online53.databinding.ItemResourcePaperCenterBinding
import com.syvora.online53.home.ui.adapter.BaseLayoutAdapter
import com.syvora.online53.model.RealQuestionResponse
import com.evvitec.foundation.ext.onClick
import com.evvitec.wshelper.router.AppRouter

class PaperCenterAdapter: BaseLayoutAdapter<ItemResourcePaperCenterBinding>() {
    override fun bindView(binding: ItemResourcePaperCenterBinding, data: RealQuestionResponse.LayoutHome, p: Int) {
        val layoutHome = getItem(p)
        binding.iTitleContainer.actvTitle.text = layoutHome.name
        // The click handler captures this bind's item and is replaced on rebind. A null or empty
        // titleRouter makes the click do nothing.
        binding.iTitleContainer.actvMoreBtn.onClick {
            if (!layoutHome.titleRouter.isNullOrEmpty()) {
                AppRouter.open(binding.root.context, layoutHome.titleRouter)
            }
        }
        // Only the first entry of specialResList is shown; a null or empty list clears the
        // list adapter.
        layoutHome.specialResList?.getOrNull(0)?.let {
            // Hands the nested adapter the group's items together with its own "more" route.
            binding.rvResList.setAdapter(ResItemAdapter().apply {
                submitListWithMore(it.specialResList, it.moreRouter)
            })
        } ?: binding.rvResList.setAdapter(null)
    }

    override fun getLayoutInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemResourcePaperCenterBinding {
        return ItemResourcePaperCenterBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
