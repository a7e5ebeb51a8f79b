/*
 * Binds a layout item as a nested list of its materials. The item's style picks the layout
 * manager, and on each bind a new FeatureItemAdapter receives the item's name, style and
 * materialList.
 */
package com.syvora.online53.home.ui.realquestion.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.syvora.online53.databinding.ItemRealQuestionFeatureBinding
import com.syvora.online53.home.ui.adapter.BaseLayoutAdapter
import com.syvora.online53.model.RealQuestionResponse

class RealTqFeatureAdapter : BaseLayoutAdapter<ItemRealQuestionFeatureBinding>() {

    override fun bindView(
        binding: ItemRealQuestionFeatureBinding,
        data: RealQuestionResponse.LayoutHome,
        position: Int
    ) {
        // "one_way_1" gives a single-column list, and "one_way_2" and "one_way_4" give a
        // two-column grid. Any other style sets no layout manager, and a RecyclerView without one
        // lays out no rows.
        val itemData = getItem(position)
        binding.root.layoutManager = when (itemData.style) {
            "one_way_1" -> LinearLayoutManager(binding.root.context)
            "one_way_2",
            "one_way_4" -> GridLayoutManager(binding.root.context, 2)

            else -> null
        }
        // A new inner adapter is built on each bind and replaces the previous one, so no inner
        // state carries over between the items bound into this view.
        val adapter = FeatureItemAdapter(itemData.name, itemData.style)
        adapter.submitList(itemData.materialList)
        binding.root.adapter = adapter

    }

    override fun getLayoutInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemRealQuestionFeatureBinding {
        return ItemRealQuestionFeatureBinding.inflate(layoutInflater, parent, attachToParent)
    }

}
