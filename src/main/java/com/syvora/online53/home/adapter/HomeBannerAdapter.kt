/*
 * Feeds home banners to the banner carousel library. Each page is a full-size ImageView created in
 * code and center-cropped, and it is filled with the banner's image through the project's load
 * extension.
 */
package com.syvora.online53.home.adapter

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.syvora.online53.home.entity.HomeResponse
import com.syvora.online53.utils.load
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(data : List<HomeResponse.HomeBody.Banner>) :
    BannerAdapter<HomeResponse.HomeBody.Banner, HomeBannerAdapter.BannerViewHolder>(data) {

    inner class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return BannerViewHolder(imageView)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: HomeResponse.HomeBody.Banner?,
        position: Int,
        size: Int
    ) {
      // The library passes a nullable holder and item, and if either is null the page is left as
      // it was.
      if(data == null || holder == null){
          return
      }

        // A missing image URL is still passed to load, as an empty string, instead of skipping the
        // call.
        holder.imageView?.load(data.image ?: "")
    }
}
