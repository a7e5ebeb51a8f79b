/*
 * Supplies the banner floor's row view to BaseLayoutAdapter by inflating
 * ItemFirstPageFloorBannerBinding. The parent group and attach flag are passed through as given,
 * and bindView looks up the floor for its position.
 */
package com.syvora.online53.home.ui.firstpage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvora.online53.databinding.ItemFirstPageFloorBannerBinding
import com.syvora.online53.home.ui.adapter.BaseLayoutAdapter
import com.syvora.online53.model.RealQuestionResponse

class BannerAdapter :
    BaseLayoutAdapter<ItemFirstPageFloorBannerBinding>() {

    override fun bindView(
        binding: ItemFirstPageFloorBannerBinding,
        data: RealQuestionResponse.LayoutHome,
        position: Int
    ) {
        getItem(position)

    }


    override fun getLayoutInflater(
        layoutInflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean
    ): ItemFirstPageFloorBannerBinding {
        return ItemFirstPageFloorBannerBinding.inflate(
            layoutInflater,
            group,
            attachToRoot
        )
    }

}
