/*
 * Shows a list of materials in one of two row layouts, chosen once for the whole list by the style
 * passed to the constructor rather than per item. onCreateViewHolder picks the holder class from
 * that style, and onBindViewHolder then branches on the holder's type to fill in the image, and in
 * the second layout also the title and text. It also attaches a click handler that opens the
 * material's router and reports a click tagged with layerName and a position label. Differ tells
 * ListAdapter how to diff new lists: items match by title, and their contents by equality.
 */
package com.syvora.online53.home.ui.realquestion.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.databinding.ItemFeatureOneWay1Binding
import com.syvora.online53.databinding.ItemRealQuestionItemFeatureBinding
import com.syvora.online53.model.RealQuestionResponse
import com.syvora.online53.utils.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.wshelper.router.AppRouter

class FeatureItemAdapter(val layerName: String, val style: String) : ListAdapter<RealQuestionResponse.LayoutHome.Material, RecyclerView.ViewHolder>(Differ()) {
    class OneWay1VH(parent: ViewGroup, val binding: ItemFeatureOneWay1Binding = ItemFeatureOneWay1Binding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)

    class OneWay4VH(parent: ViewGroup, val binding: ItemRealQuestionItemFeatureBinding = ItemRealQuestionItemFeatureBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * viewType is ignored, so every row uses the same layout; "one_way_2", "one_way_4" and any
         * unknown style all fall back to OneWay4VH.
         */
        return when (style) {
            "one_way_1" -> OneWay1VH(parent)
            "one_way_2", "one_way_4" -> OneWay4VH(parent)
            else -> OneWay4VH(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is OneWay1VH -> {
                holder.binding.apply {
                    // A null image path is passed on as an empty string.
                    root.load(item.imgPath ?: "")
                    root.onClick {
                        // A material without a router does nothing when clicked and records no
                        // event.
                        if (item.router.isNullOrEmpty()) {
                            return@onClick
                        }
                        AppRouter.open(root.context, item.router)
                        // position is captured when the row is bound, so the label shows the
                        // position at bind time; this branch opens the route before tracing, while
                        // the OneWay4VH branch traces first.
                        UnifyEventTracer.traceBtnClick(layerName, "点击", getLocalInfo(position))

                    }
                }
            }

            is OneWay4VH -> {
                holder.binding.apply {
                    actvTips.text = item.description
                    actvTitle.text = item.title
                    actvCover.load(item.imgPath ?: "")
                    root.onClick {
                        if (item.router.isNullOrEmpty()) {
                            return@onClick
                        }
                        UnifyEventTracer.traceBtnClick(layerName, "点击", getLocalInfo(position))
                        AppRouter.open(root.context, item.router)

                    }
                }
            }
        }
    }

    class Differ : DiffUtil.ItemCallback<RealQuestionResponse.LayoutHome.Material>() {
        override fun areItemsTheSame(oldItem: RealQuestionResponse.LayoutHome.Material, newItem: RealQuestionResponse.LayoutHome.Material): Boolean {
            // Two materials with the same title count as the same row even if every other field
            // differs, so duplicate titles can confuse the diff.
            return newItem.title == oldItem.title
        }

        override fun areContentsTheSame(oldItem: RealQuestionResponse.LayoutHome.Material, newItem: RealQuestionResponse.LayoutHome.Material): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Gives fixed labels for positions 0 to 3; index 4 or more, or a negative index, falls into
     * the overflow label.
     */
    private fun getLocalInfo(index: Int): String {
        return when (index) {
            0 -> "位置一"
            1 -> "位置二"
            2 -> "位置三"
            3 -> "位置四"
            else -> "位置超限"
        }
    }
}
