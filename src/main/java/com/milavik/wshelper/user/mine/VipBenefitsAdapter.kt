/*
 * Shows member benefits in a RecyclerView, with an icon and a name for each row. Submitted lists
 * are compared by ListAdapter through Differ, which matches items by name and checks changes with
 * equals. Each holder inflates its own binding, and binding fills it from the item at that
 * position.
 */
package com.milavik.wshelper.user.mine

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.evvitec.foundation.ext.load
import com.milavik.wshelper.user.databinding.UserItemVipBenefitBinding
import com.milavik.wshelper.user.entity.MemberBenefitsRespVO

class VipBenefitsAdapter : ListAdapter<MemberBenefitsRespVO, VipBenefitsAdapter.BenefitVH>(Differ()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitVH {
        return BenefitVH(parent)
    }

    override fun onBindViewHolder(holder: BenefitVH, position: Int) {
        val binding = holder.binding
        val data = getItem(position)

        // The icon is loaded from img with no placeholder argument, so whatever the load extension
        // defaults to applies when img is missing.
        binding.acivIcon.load(data.img)
        binding.actvName.text = data.name
    }

    class BenefitVH(
        parent: ViewGroup,
        val binding: UserItemVipBenefitBinding = UserItemVipBenefitBinding
            .inflate(LayoutInflater.from(parent.context), parent, false),
    ) : RecyclerView.ViewHolder(binding.root)

    class Differ : DiffUtil.ItemCallback<MemberBenefitsRespVO>() {
        override fun areItemsTheSame(oldItem: MemberBenefitsRespVO, newItem: MemberBenefitsRespVO): Boolean {
            // Name is the identity key, so two benefits with the same name count as one item, and
            // a renamed benefit counts as a removal plus an insertion.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: MemberBenefitsRespVO, newItem: MemberBenefitsRespVO): Boolean {
            return oldItem == newItem
        }

    }

}
