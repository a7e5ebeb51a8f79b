/*
 * Shows cities as rows that display each name and pass the tapped city to the listener. Updates
 * are diffed by city code, with full equality deciding whether a row is redrawn.
 */
package com.evvitec.resource.city

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.onClick
import com.evvitec.resource.databinding.ItemCityBinding
import com.evvitec.resource.model.City

class CityAdapter(
    val listener: (City) -> Unit
) : ListAdapter<City, CityAdapter.CityVH>(Differ()) {
    class CityVH(
        val parent: ViewGroup,
        val binding: ItemCityBinding = ItemCityBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CityVH, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        // 绑定数据
        binding.actvCityName.text = item.name

        /**
         * The handler is set again on every bind, so a recycled row reports the city it shows now.
         */
        binding.root.onClick { listener(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityVH = CityVH(parent)

    class Differ: DiffUtil.ItemCallback<City>() {
        override fun areItemsTheSame(oldItem: City, newItem: City): Boolean {
            // Matching codes mark the same city, so its row is kept and only rebound.
            return oldItem.cityCode == newItem.cityCode
        }

        override fun areContentsTheSame(oldItem: City, newItem: City): Boolean {
            return oldItem == newItem
        }
    }

}
