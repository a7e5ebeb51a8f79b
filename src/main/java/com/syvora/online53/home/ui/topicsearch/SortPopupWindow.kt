/*
 * Shows a list of sort options in a rounded white popup and passes the tapped option to a
 * callback. The constructor sets up the window, inflates the list layout and builds an adapter
 * whose rows show each option's name and selected state. The list is filled from sorts. Tapping an
 * unselected option moves the selected flag to it, redraws, dismisses the popup, calls onSelected
 * and then refills sorts from the adapter's items. Tapping the option that is already selected
 * only dismisses.
 */
package com.syvora.online53.home.ui.topicsearch

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.online53.R

import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.syvora.shape.WsShapeTextView
import com.evvitec.helper53.widget.util.createShape

class SortPopupWindow : PopupWindow {
    private val sortAdapter: LiteAdapter<SortItem>

    constructor(context: Context, onSelected: (item: SortItem) -> Unit) : super(context) {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        // A transparent background is set so the window draws nothing of its own; the visible
        // rounded white shape comes from the content view.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 视图
        val content = LayoutInflater.from(context)
            .inflate(R.layout.p_search_topic_sort, null, false)
        content.background = createShape(R.color.white.toResColor(context), context.dpF(8))
        val listView = content.findViewById<RecyclerView>(R.id.sortRv)
        contentView = content

        sortAdapter = buildAdapterEx(context) {
            register(R.layout.item_p_search_topic_sort) { holder, item, _ ->
                holder.itemView.let { view ->
                    if (view is WsShapeTextView) {
                        view.isSelected = item.selected
                        view.text = item.name
                    }
                }
            }
            itemClickListener { _, item ->
                if (!item.selected) {
                    dataSet.forEach {
                        // Matching is by code: picking code 2 among codes 1, 2 and 3 leaves only 2
                        // selected, and items sharing a code would all be selected.
                        it.selected = (it.code == item.code)
                    }
                    notifyDataSetChanged()

                    dismiss()
                    onSelected(item)

                    // Remember the chosen order for the next time the popup opens
                    sorts.clear()
                    dataSet.forEach {
                        sorts.add(it)
                    }
                } else {
                    dismiss()
                }
            }
        }

        listView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        listView.addItemDecoration(
            RecycleViewDivider(
                context,
                0,
                1.dp().toInt(),
                R.color.cor_f7.toResColor(context)
            )
        )
        listView.adapter = sortAdapter
        // The selected flags already held in sorts decide which row is highlighted on opening.
        sortAdapter.updateData(sorts)
    }

}
