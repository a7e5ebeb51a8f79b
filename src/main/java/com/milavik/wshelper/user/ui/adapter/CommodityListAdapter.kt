/*
 * Binds a list of order goods to RecyclerView rows. Differ decides when rows changed, GoodsVH
 * inflates each row's binding, and onBindViewHolder fills the name, study fields, a two-size
 * price, quantity, cover, first service note and an optional discount. The show flag passed at
 * construction decides whether discounts can appear, and listener receives the tapped item.
 */
package com.milavik.wshelper.user.ui.adapter

import android.view.LayoutInflater
import android.view.View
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
import com.milavik.wshelper.user.order.entity.CommodityRespVO

class CommodityListAdapter(
    val show: Boolean,
    val listener: ((CommodityRespVO) -> (Unit))? = null
) : ListAdapter<CommodityRespVO, CommodityListAdapter.GoodsVH>(Differ()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsVH {
        return GoodsVH(parent)
    }

    override fun onBindViewHolder(holder: GoodsVH, position: Int) {
        val item = getItem(position)
        holder.viewBinding.apply {
            actvGoodsName.text = item.name
            // INVISIBLE, not GONE, keeps the study name and time space reserved when the item is
            // not study goods.
            actvStudyName.visibility = if (item.isStudyGoods().not()) View.INVISIBLE else View.VISIBLE
            actvStudyTime.visibility = if (item.isStudyGoods()) View.VISIBLE else View.INVISIBLE
            actvStudyName.text = item.skuName
            actvStudyTime.text = item.cycleTime
            unitPriceTv.text = buildSpannedString {
                // For "￥12.50", "￥" is drawn at 14sp and "12.50" at 20sp. A price without "￥" is
                // drawn entirely at 20sp.
                if (item.singlePriceStr.contains("￥")) {
                    inSpans(TextSizeSpan(unitPriceTv.context, spF(14))) {
                        append("￥")
                    }
                    inSpans(TextSizeSpan(unitPriceTv.context, spF(20))) {
                        append(item.singlePriceStr.replace("￥", ""))
                    }
                } else {
                    inSpans(TextSizeSpan(unitPriceTv.context, spF(20))) {
                        append(item.singlePriceStr)
                    }
                }
            }
            // A buyQuantity of 3 shows "x3".
            goodsNoTv.text = "x${item.buyQuantity}"
            goodsCoverImg.load(item.pic)
            // Only the first service content is shown. With an empty list the view is hidden and
            // getOrNull gives null text.
            returnRemindTv.visibility = if (item.serviceContents.isEmpty()) View.GONE else View.VISIBLE
            returnRemindTv.text = item.serviceContents.getOrNull(0)
            // The discount shows only when the adapter's show flag is true and favorablePrice is
            // neither null nor blank.
            discountAmountTv.visibility =
                if (show && item.favorablePrice.isNullOrBlank().not()) View.VISIBLE else View.GONE
            // This reads the visibility just set, so hidden rows skip the text write and may keep
            // text from a recycled item.
            if (discountAmountTv.isVisible) {
                discountAmountTv.text = item.favorablePrice ?: ""
            }

            // The click handler is set again on every bind, so a recycled row reports its current
            // item.
            root.onClick {
                listener?.invoke(item)
            }
        }

    }

    class Differ : DiffUtil.ItemCallback<CommodityRespVO>() {
        override fun areItemsTheSame(oldItem: CommodityRespVO, newItem: CommodityRespVO): Boolean {
            // Rows with the same commodityId count as the same item, so updates animate in place
            // instead of as a remove and an insert.
            return oldItem.commodityId == newItem.commodityId
        }

        override fun areContentsTheSame(
            oldItem: CommodityRespVO,
            newItem: CommodityRespVO
        ): Boolean {
            // The row is rebound whenever equals reports the old and new item as different.
            return oldItem == newItem
        }
    }

    /**
     * The default binding is inflated with attachToRoot false because RecyclerView attaches the
     * row view itself.
     */
    class GoodsVH(
        parent: ViewGroup,
        val viewBinding: UserItemOrderGoodsBinding = UserItemOrderGoodsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(viewBinding.root)
}
