/*
 * Shows lyric lines as list rows, drawing the line whose state is true in bold at 20sp and the
 * others in regular type at 16sp. An update whose first payload is an Int, such as UPDATE_STATE,
 * re-runs convert on that row's current item, so a change of highlight restyles the row in place.
 */
package com.melvonix.listenbook.lyric

import android.graphics.Typeface
import android.widget.TextView
import com.melvonix.listenbook.model.LyricDataInfo
import diyi.book.R
import extra.com.chad.library.adapter.base.base.BaseQuickAdapter
import extra.com.chad.library.adapter.base.base.BaseViewHolder

class BookListenLyricAdapter(var list: MutableList<LyricDataInfo>) :
    BaseQuickAdapter<LyricDataInfo, BaseViewHolder>(R.layout.dialog_listen_book_lyric_item_layout, list) {
    override fun convert(holder: BaseViewHolder, data: LyricDataInfo) {
        holder.getView<TextView>(R.id.tvContent).apply {
            text = data.line
            // isSelected follows state, so the row's selected styling matches the bold highlight.
            isSelected = data.state
            if (data.state) {
                typeface = Typeface.DEFAULT_BOLD
                textSize = 20f
            } else {
                typeface = Typeface.DEFAULT
                textSize = 16f
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Only an Int first payload triggers the restyle, and the item is read through
        // adapterPosition from list.
        if (payloads[0] is Int) {
            val positionHolder = holder.adapterPosition
            convert(holder, list[positionHolder])
        }
    }

    companion object {
        //状态修改
        const val UPDATE_STATE = 101
    }
}
