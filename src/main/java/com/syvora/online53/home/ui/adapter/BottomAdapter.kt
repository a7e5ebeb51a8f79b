/*
 * Renders a footer section: the first material's image path, or an empty string when the list is
 * null or empty, is loaded into the footer view, and the top divider shows only when showDividing
 * is true.
 */
package com.syvora.online53.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import com.syvora.online53.databinding.ItemFirstPageFloorFooterBinding
import com.syvora.online53.model.RealQuestionResponse
import com.syvora.online53.utils.load

class BottomAdapter : BaseLayoutAdapter<ItemFirstPageFloorFooterBinding>() {
    override fun bindView(
        binding: ItemFirstPageFloorFooterBinding,
        data: RealQuestionResponse.LayoutHome,
        position: Int
    ) {
        // Looks the item up again by position; it is the same element that was passed in as data.
        val item = getItem(position)
        item.materialList?.getOrNull(0)?.imgPath.orEmpty().let {
            binding.footerView.load(it)
        }
        binding.topDivider.isGone = !item.showDividing
    }

    override fun getLayoutInflater(
        layoutInflater: LayoutInflater,
        group: ViewGroup?,
        flag: Boolean
    ) = ItemFirstPageFloorFooterBinding.inflate(layoutInflater, group, flag)
}
