/*
 * Feeds banner slides to the youth Banner library. Each WsBannerInfo becomes one page, whose image
 * view is inflated from banner_item and filled from the item's image URL. The corner choice is
 * applied once, when a holder is created, and each bind only changes the image.
 */
package com.evvitec.helper53.widget.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.evvitec.foundation.binding.loadImage
import com.evvitec.foundation.widget.RadiusImageView
import com.milavik.helper53.common.R
import com.youth.banner.adapter.BannerAdapter

class WsBannerAdapter(
    datas: List<WsBannerInfo>,
    val isNeedCorner: Boolean = true
) : BannerAdapter<WsBannerInfo, WsBannerAdapter.BannerViewHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.banner_item, parent, false)
        // The root of banner_item must be a RadiusImageView, or this cast throws. Passing false
        // sets the radius to zero, and true keeps the radius set in the layout.
        if (!isNeedCorner) {
            (view as RadiusImageView).setCornerRadius(0)
        }
        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: WsBannerInfo,
        position: Int,
        size: Int
    ) {
        holder.apply {
            imgVIew.loadImage(
                url = data.imgUrl,
                imgDefaultType = R.mipmap.bg_ws_placeholder
            )
        }
    }

    class BannerViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Because the root view is the image itself, it must carry the bannerImg id. findViewById
         * also matches the view it is called on.
         */
        val imgVIew: ImageView = view.findViewById(R.id.bannerImg)
    }
}
