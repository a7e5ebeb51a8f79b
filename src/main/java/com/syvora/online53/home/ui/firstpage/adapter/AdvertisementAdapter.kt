/*
 * Binds one advertisement floor of the home list. For the row at the given position, the header
 * view gets the divider flag, title flag and name, and it is titled with the name. The ad view
 * then gets a style key, the material list, the divider flag and the name. Inflation is delegated
 * to the generated view binding.
 */
package com.syvora.online53.home.ui.firstpage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvora.online53.databinding.ItemFirstPageFloorAdvertisementBinding
import com.syvora.online53.home.ui.adapter.BaseLayoutAdapter
import com.syvora.online53.home.ui.firstpage.AdvertisementStyle
import com.syvora.online53.model.RealQuestionResponse

class AdvertisementAdapter :
    BaseLayoutAdapter<ItemFirstPageFloorAdvertisementBinding>() {

    override fun bindView(
        binding: ItemFirstPageFloorAdvertisementBinding,
        data: RealQuestionResponse.LayoutHome,
        position: Int
    ) {
        getItem(position).run {
            binding.headerView.run {
                refresh(showDividing, showTitle, name)
                setTitle(name)
            }
            // When styleExplain or its key is null, the style falls back to
            // AdvertisementStyle.OneBig.code.
            binding.adView.refresh(
                styleExplain?.key ?: AdvertisementStyle.OneBig.code,
                materialList, showDividing, name
            )
        }
    }


    override fun getLayoutInflater(
        layoutInflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean
    ): ItemFirstPageFloorAdvertisementBinding {
        // The parent group and attachToRoot come from BaseLayoutAdapter and are forwarded
        // unchanged.
        return ItemFirstPageFloorAdvertisementBinding.inflate(
            layoutInflater,
            group,
            attachToRoot
        )
    }

}
