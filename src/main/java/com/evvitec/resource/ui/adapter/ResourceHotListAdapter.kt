/*
 * Shows a list of hot resource entries as rounded white cards. Clicking a card opens its router
 * target and reports a trace event. Callers assign or mutate data directly, and the property runs
 * no logic of its own, so notifying the adapter of changes is left to them. Padding depends on an
 * item's position in the list.
 */
package com.evvitec.resource.ui.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.ext.checkEndSpace
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ResourceHotListAdapterItemBinding
import com.evvitec.resource.model.HotResRespVo
import com.evvitec.resource.trace.ResourceTraceHelper
import com.evvitec.wshelper.router.AppRouter

import html.HtmlHelper

class ResourceHotListAdapter : RecyclerView.Adapter<ResourceHotListAdapter.ViewHolder>() {
    inner class ViewHolder(val itemBinding: ResourceHotListAdapterItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    var data: MutableList<HotResRespVo> = arrayListOf()

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = data[position]
        //绘制圆角半径
        holder.itemBinding.bgLayout.background = createShape(R.color.white.toResColor(holder.itemView.context), 0f, floatArrayOf(holder.dpF(10), holder.dpF(10), holder.dpF(10), holder.dpF(10), holder.dpF(10), holder.dpF(10), holder.dpF(10), holder.dpF(10)))
        with(holder.itemBinding) {

            titleTV.text = bean.name
            titleTV.setTextColor(Color.parseColor(bean.nameColor))

            descTV.text = (HtmlHelper.fromHtml(bean.desc, 0) as SpannableStringBuilder).checkEndSpace()
            if (bean.listImg != null) {
                iconIV.load(bean.listImg!!)
            }
        }
        holder.itemBinding.bgLayout.onClick {
            if (bean.router !=null){
                // The source is appended as an extra query parameter. For example, a router of
                // a?id=1 with source 2 becomes a?id=1&source=2.
                AppRouter.open(holder.itemView.context,(bean.router+"&source=${bean.source}"))
                ResourceTraceHelper.traceClickRecommendTool(
                    "热门资源合集",
                    "热门资源列表",
                    "点击",
                    bean.name ?: "",
                )
            }
        }
        // Items are compared by equals against the first and last elements, and the first check
        // wins. A single-item list therefore gets 16dp top and 8dp bottom padding. Middle rows get
        // 8dp on both sides, which leaves 16dp between neighbouring cards, the same as the outer
        // edges.
        if (bean == data.first()) {
            holder.itemBinding.itemLayout.setPadding(16.dp.toInt(), 16.dp.toInt(), 16.dp.toInt(), 8.dp.toInt())
        } else if (bean == data.last()) {
            holder.itemBinding.itemLayout.setPadding(16.dp.toInt(), 8.dp.toInt(), 16.dp.toInt(), 16.dp.toInt())
        } else {
            holder.itemBinding.itemLayout.setPadding(16.dp.toInt(), 8.dp.toInt(), 16.dp.toInt(), 8.dp.toInt())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ResourceHotListAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
