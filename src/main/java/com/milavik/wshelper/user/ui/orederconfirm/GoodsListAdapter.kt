/*
 * Shows an order's goods as a RecyclerView list built from submitted SkuVo lists. ListAdapter
 * diffs each new list with Differ, onCreateViewHolder inflates a GoodsVH per row, and
 * onBindViewHolder copies one SkuVo into that row's views. The price is built as styled text,
 * where a currency sign, when present, gets its own size span in front of the amount.
 */
package com.milavik.wshelper.user.ui.orederconfirm

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.spF
import com.evvitec.helper53.text.TextSizeSpan
import com.milavik.wshelper.user.databinding.UserItemOrderGoodsBinding
import com.milavik.wshelper.user.order.entity.SkuVo

/**
 * 商品列表adapter
 */
class GoodsListAdapter : ListAdapter<SkuVo, GoodsListAdapter.GoodsVH>(Differ()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsVH {
        return GoodsVH(parent)
    }

    override fun onBindViewHolder(holder: GoodsVH, position: Int) {
        val item = getItem(position)
        holder.viewBinding.run {
            actvGoodsName.text = item.title
            // isInvisible hides the study name and time for non-study goods but keeps their space,
            // so every row keeps the same height; both texts are set either way.
            actvStudyName.isInvisible = !item.isStudyGoods
            actvStudyTime.isInvisible = !item.isStudyGoods
            actvStudyName.text = item.skuName
            actvStudyTime.text = item.cycleTime

            unitPriceTv.text = SpannedString(SpannableStringBuilder().apply {
                // Example: "￥12.50" gives one "￥" with a span from spF(14), then "12.50" with one
                // from spF(20). "12.50" gets only the spF(20) span. Every "￥" is stripped from the
                // amount, so "12￥" shows as "￥12".
                if (item.retailPrice.contains("￥")) {
                    val symbolSpan = TextSizeSpan(
                        unitPriceTv.context,
                        this@run.spF(14)
                    )
                    val symbolStart = length
                    append("￥")
                    // With INCLUSIVE_EXCLUSIVE, text appended at the span's end is not taken into
                    // the span, so the amount appended next does not pick up the sign's size.
                    setSpan(
                        symbolSpan,
                        symbolStart,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    val priceSpan = TextSizeSpan(
                        unitPriceTv.context,
                        this@run.spF(20)
                    )
                    val priceStart = length
                    append(item.retailPrice.replace("￥", ""))
                    setSpan(
                        priceSpan,
                        priceStart,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    val priceSpan = TextSizeSpan(
                        unitPriceTv.context,
                        this@run.spF(20)
                    )
                    val priceStart = length
                    append(item.retailPrice)
                    setSpan(
                        priceSpan,
                        priceStart,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            })
            // Quantity with an x prefix: num 3 shows "x3".
            goodsNoTv.text = "x${item.num}"
            goodsCoverImg.load(item.cover)

            // Only the first service content is shown; an empty list hides the view and getOrNull
            // sets null text.
            returnRemindTv.isVisible = item.serviceContents.isNotEmpty()
            returnRemindTv.text = item.serviceContents.getOrNull(0)

        }
    }


    class GoodsVH(parent: ViewGroup, val viewBinding: UserItemOrderGoodsBinding = UserItemOrderGoodsBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Rows match by skuId, so an edited SkuVo with the same skuId is rebound in place; content
     * equality relies on SkuVo's equals.
     */
    class Differ : DiffUtil.ItemCallback<SkuVo>() {
        override fun areItemsTheSame(oldItem: SkuVo, newItem: SkuVo): Boolean {
            return oldItem.skuId == newItem.skuId
        }

        override fun areContentsTheSame(oldItem: SkuVo, newItem: SkuVo): Boolean {
            return oldItem == newItem
        }
    }
}
