/*
 * Shows the goods of an order as a RecyclerView list that ListAdapter diffs. Each row binds the
 * name, a two-size price, a quantity, a cover image and an optional service note. A tap on the row
 * passes its item to the listener, if one is set.
 */
package com.milavik.wshelper.user.ui.ordercenter.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.spF
import com.evvitec.helper53.text.TextSizeSpan
import com.milavik.wshelper.user.databinding.UserItemOrderGoodsBinding
import com.milavik.wshelper.user.order.entity.RefundGoodsItem

class GoodsListAdapter(val show: Boolean, val listener: ((RefundGoodsItem) -> Unit)? = null) :
    ListAdapter<RefundGoodsItem, GoodsListAdapter.GoodsVH>(Differ()) {
    /**
     * The binding is inflated from the parent's context without attaching, leaving attachment to
     * RecyclerView.
     */
    class GoodsVH(
        parent: ViewGroup,
        val viewBinding: UserItemOrderGoodsBinding = UserItemOrderGoodsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(viewBinding.root)

    class Differ : DiffUtil.ItemCallback<RefundGoodsItem>() {
        override fun areItemsTheSame(oldItem: RefundGoodsItem, newItem: RefundGoodsItem): Boolean {
            // Identity is the goods name alone, so two goods with the same name are treated as one
            // item when diffing.
            return oldItem.goodsName == newItem.goodsName
        }

        override fun areContentsTheSame(
            oldItem: RefundGoodsItem,
            newItem: RefundGoodsItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsVH {
        return GoodsVH(parent)
    }

    override fun onBindViewHolder(holder: GoodsVH, position: Int) {
        val item = getItem(position)
        val viewBinding = holder.viewBinding
        with(viewBinding) {
            actvGoodsName.setText(item.goodsName)
            unitPriceTv.text = buildSpannedString {
                // With the symbol, one ￥ is drawn at 14sp before the rest at 20sp, and every ￥ is
                // stripped from that rest; e.g. "￥12.50" gives a small ￥ and a large 12.50.
                if (item.price.contains("￥")) {
                    inSpans(TextSizeSpan(unitPriceTv.context, viewBinding.spF(14))) { append("￥") }
                    inSpans(TextSizeSpan(unitPriceTv.context, viewBinding.spF(20))) {
                        append(item.price.replace("￥", ""))
                    }

                } else {
                    inSpans(TextSizeSpan(unitPriceTv.context, viewBinding.spF(20))) {
                        append(item.price)
                    }
                }
            }
            // E.g. a count of 3 shows as x3.
            goodsNoTv.text = "x" + item.count
            goodsCoverImg.load(item.pic)

            // An empty service note hides the reminder view.
            val hasRemind = item.serviceInfo.isNotEmpty()
            returnRemindTv.isVisible = hasRemind
            returnRemindTv.text = item.serviceInfo
            root.onClick {
                listener?.invoke(item)
            }
        }
    }

}
