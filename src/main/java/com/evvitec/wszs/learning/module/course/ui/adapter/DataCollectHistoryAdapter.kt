/*
 * Shows data-collection history as one flat list in which the first item of each day is a section
 * head carrying the date; each row has a description, a checkbox and a nested image grid. Day
 * groups are flattened by handleDataHistory on the way in, through addAllData or replaceData.
 * selectedCount tracks the number of selected items and is reported to selectListener after row
 * clicks, selectAll, unSelectAll and updateData.
 */
package com.evvitec.wszs.learning.module.course.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.syvora.liteadapter.advenced.MultiSelectAdapter
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.liteadapter.entity.SectionItemType
import com.syvora.liteadapter.ext.buildAdapterEx
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.util.preViewPhotosFromNet
import com.evvitec.foundation.util.divider.GridDecoration
import com.evvitec.helper53.widget.WsEmptyView
import com.evvitec.wszs.learning.R
import com.evvitec.wszs.learning.module.course.entity.DataHistoryByDay
import com.evvitec.wszs.learning.module.course.entity.DataHistoryItem

class DataCollectHistoryAdapter(
    context: Context,
    private val marginEndIfLessThan5: Int,
    var selectListener: (Int) -> Unit
) : MultiSelectAdapter<DataHistoryItem>(context) {

    init {
        // The date label appears only on head items, and a hidden checkbox frame is INVISIBLE
        // rather than GONE, so it keeps its space in the row.
        register<DataHistoryItem>(R.layout.c_nine_grid) { vh, item, pos ->
            vh.setVisibility(R.id.tv_date, if (item.itemType == SectionItemType.HEAD) View.VISIBLE else View.GONE)
                .setText(R.id.tv_date, item.uploadDate)
                .setVisibility(R.id.fl_cb, if (item.showCheckbox) View.VISIBLE else View.INVISIBLE)
                .setOnClickListener(R.id.fl_cb) {
                    val cb = vh.findById<CheckBox>(R.id.cb_item)!!
                    // Reads the state before flipping it, so unticking a checked box lowers the
                    // count and ticking an unchecked one raises it.
                    val checked = cb.isChecked
                    cb.isChecked = !checked
                    item.isSelected = !checked
                    if (checked) selectedCount-- else selectedCount++
                    selectListener(selectedCount)
                }
                .setChecked(R.id.cb_item, item.isSelected)
                .doAction<ExpandableTextView>(R.id.tv_desc) {
                    it.setContent(item.description)
                }

            val rv: RecyclerView = vh.findById<RecyclerView>(R.id.rv_images)!!
            bindImage(rv, item)
        }
        setEmptyView(WsEmptyView(context).apply {
            setText(context.getString(R.string.empty_no_data))
            setIcon(R.mipmap.img_default_empty)
        })
    }

    private fun bindImage(rv: RecyclerView, item: DataHistoryItem) {
        // Setup runs once per nested RecyclerView, because recycled rows keep their adapter, so
        // the decoration is not added twice.
        if (rv.adapter == null) {
            rv.layoutManager = GridLayoutManager(context, 1)
            rv.addItemDecoration(
                GridDecoration(context, 0, 10f, 10f).apply {
                    setSkipDraw(true)
                })
            rv.adapter = buildInnerAdapter()
        }

        rv.layoutManager?.let {
            // Picks the column count from the number of images: 5 or more give 3 columns, 2 to 4
            // give 2, and 0 or 1 give 1. Only the 3-column grid drops the end margin.
            val spanCount = if (item.pictureUrl?.size ?: 0 > 4) 3 else if (item.pictureUrl?.size ?: 0 > 1) 2 else 1
            val margin = if (spanCount == 3) 0 else marginEndIfLessThan5
            (rv.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginEnd = margin
            }
            (it as GridLayoutManager).spanCount = spanCount
        }

        // Hides the grid when there are no images, but the data below is still replaced with an
        // empty list so a recycled row does not show earlier images.
        rv.isVisible = !item.pictureUrl.isNullOrEmpty()

        (rv.adapter as LiteAdapter<String>?)?.updateData(item.pictureUrl ?: emptyList())
    }

    private fun buildInnerAdapter() = buildAdapterEx<String>(context) {
        register<String>(R.layout.c_image_square) { vh, text, pos ->
            vh.doAction<ImageView>(R.id.iv) {
                it.load(text)
            }
        }
        register<String>(R.layout.c_image_wrap) { vh, text, pos ->
            vh.doAction<ImageView>(R.id.iv) {
                it.load(text)
            }
        }
        // Returns layout index 1 for a single image and 0 otherwise; by registration order these
        // are the wrap layout and the square layout.
        injectorFinder { _, _, count ->
            if (count == 1) 1 else 0
        }
        // Previews this row's image URLs starting at the tapped position, and the cast requires
        // the outer context to be an Activity.
        itemClickListener { position, _ ->
            preViewPhotosFromNet(this@DataCollectHistoryAdapter.context as Activity, dataSet, position)
        }
    }

    private var selectedCount: Int = 0

    /**
     * Mutates the input: the first item of each non-empty day becomes HEAD and takes the day's
     * date, then the days are flattened in order. For example, days with 2 items and 1 item give 3
     * items, with heads at positions 0 and 2.
     */
    private fun handleDataHistory(data: List<DataHistoryByDay>): List<DataHistoryItem> {
        val itemsByDay = data.map {
            if (it.infoRspVOList.isNotEmpty()) {
                it.infoRspVOList[0].uploadDate = it.uploadDate
                it.infoRspVOList[0].itemType = SectionItemType.HEAD
            }
            it.infoRspVOList
        }
        val result = mutableListOf<DataHistoryItem>()
        itemsByDay.forEach {
            result.addAll(it)
        }
        return result
    }

    fun addAllData(data: List<DataHistoryByDay>) {
        addAll(handleDataHistory(data))
    }

    override fun selectAll() {
        super.selectAll()
        selectedCount = mDataSet.size
        selectListener(selectedCount)
    }

    fun showHideCheckbox(isShow: Boolean) {
        mDataSet.forEach {
            it.showCheckbox = isShow
        }
        notifyDataSetChanged()
    }


    fun unSelectAll() {
        mDataSet.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
        selectedCount = 0
        selectListener(selectedCount)
    }

    override fun updateData(items: List<DataHistoryItem>?) {
        // Recounts from the incoming items' own isSelected flags before the base adapter takes
        // them, so the count matches the new data.
        selectedCount = items.orEmpty().count {
            it.isSelected
        }
        super.updateData(items)
    }

    fun replaceData(data: List<DataHistoryByDay>) {
        updateData(handleDataHistory(data))
    }
}
