/*
 * Lists camps with ListAdapter, so submitList diffs each new list against the one shown: goodsId
 * decides whether two rows are the same camp, and equals decides whether the row is bound again.
 * Each row shows cover, name, price, cycle names and reward icon, and a tap opens the camp's
 * router through AppRouter.
 */
package com.evvitec.hustudy.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.hustudy.databinding.HsItemStudyInfoBinding
import com.evvitec.hustudy.model.response.StudyListResponse.StudyCamp
import com.evvitec.wshelper.router.AppRouter

/** The camps on sale: cover, name, price, cycles and reward; a camp opens its goods router. */
internal class StudyCampAdapter :
    ListAdapter<StudyCamp, StudyCampAdapter.CampVH>(object : DiffUtil.ItemCallback<StudyCamp>() {
        override fun areItemsTheSame(oldItem: StudyCamp, newItem: StudyCamp) = oldItem.goodsId == newItem.goodsId

        override fun areContentsTheSame(oldItem: StudyCamp, newItem: StudyCamp) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CampVH(
        HsItemStudyInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: CampVH, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            actvStudyTitle.text = item.goodsName
            // The price is shown as given after a yuan sign; for example, salePrice 99.00 is shown
            // as ¥99.00.
            actvPrice.text = "¥${item.salePrice}"
            tlcContianer.setTimeList(item.cycleNames)
            wsivStudyCover.load(item.goodsPicUrl)
            Glide.with(wstvAward).load(item.rewardIconUrl).into(wstvAward)
            // The click handler is set on each bind with the item being bound, so a recycled row
            // opens the camp it currently shows.
            root.onClick { AppRouter.open(it.context, item.router) }
        }
    }

    class CampVH(val binding: HsItemStudyInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
