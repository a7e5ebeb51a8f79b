/*
 * Binds a two-level list in which each ResFirstItem row shows a group name above an inner
 * RecyclerView of its RealResItem entries. The constructor's integer argument matters only by
 * being null or not. Null gives the catalogue child adapter, which forwards checkbox changes to
 * parentAdapter. Non-null gives the file-list child adapter, a start margin and a divider.
 * parentAdapter is copied into child adapters at bind time, so it should be set before rows bind.
 * updateDataConsiderFilter trims the groups before passing them to updateData.
 */
package com.evvitec.resource.book.catalogue

import android.content.Context
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.bus.BusUtils
import com.syvora.liteadapter.core.LiteAdapterEx
import com.evvitec.foundation.binding.loadImage
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.resource.R
import com.evvitec.wshelper.router.AppRouter

class BookResListAdapter(context: Context, integer: Int? = null) : LiteAdapterEx<ResFirstItem>(context) {

    var parentAdapter: BookCatalogueAdapter? = null

    /**
     * Child adapter used when integer is null; its checkboxes report selection back to the outer
     * catalogue adapter.
     */
    inner class BookCatalogueSingeFileAdapter(context: Context) : LiteAdapterEx<RealResItem>(context) {

        /**
         * Set by the outer bind code both when this adapter is created and when it is reused, so
         * it follows the outer adapter's current value.
         */
        var parentAdapter: BookCatalogueAdapter? = null

        init {
            register(R.layout.item_book_catalogue_res_item) { holder, item, _ ->
                holder.doAction<TextView>(R.id.realResNameTv) { view ->
                    view.setText(item.name)
                }.doAction<ImageView>(R.id.resIcon) { view ->
                    view.loadImage(item.fileTypeIcon, R.mipmap.bg_ws_placeholder)
                }.doAction<CheckBox>(R.id.downSelector) { view ->
                    view.expandTouchArea(10)
                    // Three checkbox states: hidden and taking no space outside batch mode, hidden
                    // but keeping its space for items that cannot be downloaded, and shown only
                    // for downloadable items in batch mode.
                    if (item.isInBatchDown) {
                        //批量下载状态
                        if (item.isDownload) {
                            view.visible()
                            // Removing the listener before setting isChecked stops a recycled
                            // view's old listener from firing for another item when the state is
                            // restored.
                            view.setOnCheckedChangeListener(null)
                            view.isChecked = item.selected
                            view.setOnCheckedChangeListener { _, isChecked ->
                                item.selected = isChecked
                                // Passes the item's parentId and new state to the parent adapter,
                                // which also receives itself as the third argument.
                                parentAdapter?.let {
                                    it.changeSelectedState(
                                        item.parentId,
                                        isChecked,
                                        it
                                    )
                                }
                                // The bus event is posted only on unchecking, not on checking.
                                if (!isChecked) {
                                    BusUtils.post("action_folder_selected_state_change")
                                }
                            }
                        } else {
                            view.invisible()
                        }
                    } else {
                        view.gone()
                    }
                }
            }

            // A null router opens an empty route; otherwise lastPage is appended to the router as
            // an extra query parameter.
            itemClickListener { _, item ->
                AppRouter.open(context, if (item.router == null) "" else "${item.router}&lastPage=图书目录")
            }

        }
    }

    /**
     * Child adapter used when integer is non-null; selection stays local and only rebinds the
     * tapped row.
     */
    inner class BookFileAcSingeAdapter(context: Context) : LiteAdapterEx<RealResItem>(context) {

        init {
            register(R.layout.item_book_catalogue_res_item_in_file_list) { holder, item, position ->
                holder.doAction<TextView>(R.id.realResNameTv) { view ->
                    view.setText(item.name)
                }.doAction<ImageView>(R.id.resIcon) { view ->
                    view.loadImage(item.fileTypeIcon, R.mipmap.bg_ws_placeholder)
                }.doAction<CheckBox>(R.id.fileAcDownSelector) { view ->
                    view.expandTouchArea(10)
                    if (item.isInBatchDown) {
                        //批量下载状态
                        if (item.isDownload) {
                            view.visible()
                            // Cleared for the same reason as in the catalogue adapter, so that
                            // restoring isChecked does not run a listener left over from a
                            // recycled row.
                            view.setOnCheckedChangeListener(null)
                            view.isChecked = item.selected
                            view.setOnCheckedChangeListener { _, isChecked ->
                                item.selected = isChecked
                                // Uses the position captured when this row was bound, so the row
                                // redraws with the updated selected flag.
                                notifyItemChanged(position)
                            }
                        } else {
                            view.invisible()
                        }
                    } else {
                        view.gone()
                    }
                }
            }

            itemClickListener { _, item ->
                AppRouter.open(context, if (item.router == null) "" else "${item.router}&lastPage=图书目录")
            }
        }
    }

    init {
        // Each group row is indented 16dp in file-list mode and has no margin otherwise.
        register(R.layout.item_book_catalogue_res_list) { holder, item, position ->
            holder.doAction<TextView>(R.id.topNameTv) { view ->
                (view.layoutParams as LinearLayout.LayoutParams).marginStart =
                    if (integer == null) 0 else 16.dp().toInt()
                view.setText(item.name)
                // Only a false flag is looked up in OpenDirIdsRecorder, so an item that is already
                // expanded stays expanded.
                if (!item.isExtended) {
                    item.isExtended = OpenDirIdsRecorder.isLastShowOpen(item.id)
                }
            }.doAction<RecyclerView>(R.id.resRv) { recyclerView ->
                recyclerView.visible()
                // A recycled row keeps its inner adapter, so binding only swaps that adapter's
                // data instead of building a new one.
                val adapter = recyclerView.adapter
                if (adapter != null) {
                    if (adapter is LiteAdapterEx<*>) {
                        if (adapter is BookCatalogueSingeFileAdapter) {
                            adapter.parentAdapter = parentAdapter
                        }
                        // The cast holds because both inner adapters are
                        // LiteAdapterEx<RealResItem>.
                        @Suppress("unchecked_cast")
                        val resAdapter = adapter as LiteAdapterEx<RealResItem>
                        // The list is cleared before updateData so that the previous group's
                        // entries are replaced, not kept.
                        resAdapter.clear()
                        resAdapter.updateData(item.resInfos)
                    }
                } else {
                    // This branch runs only the first time a row view is bound, when the inner
                    // RecyclerView has no adapter yet.
                    val newAdapter =
                        if (integer == null) BookCatalogueSingeFileAdapter(context).also {
                            it.parentAdapter = parentAdapter
                        } else BookFileAcSingeAdapter(context)
                    recyclerView.adapter = newAdapter
                    recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    // The divider is added only at creation, so reused rows do not stack extra
                    // decorations.
                    if (integer != null) {
                        //文件列表页面 有分割线
                        recyclerView.addItemDecoration(
                            RecycleViewDivider(
                                context,
                                RecyclerView.HORIZONTAL,
                                1.dp().toInt(),
                                R.color.cor_f5f5.toResColor(context)
                            )
                        )
                    }
                    newAdapter.clear()
                    newAdapter.updateData(item.resInfos)
                }
            }
        }
    }

    // Shows at most 10 resources in total across all groups
    fun updateDataConsiderFilter(items: List<ResFirstItem>) {
        // The total counts every resource across all groups and decides whether trimming is
        // needed.
        val size = items.sumOf {
            it.resInfos.size
        }
        // At 10 or fewer resources the caller's list is passed through unchanged.
        if (size > 10) {
            val shownItems = mutableListOf<ResFirstItem>()
            var shownCount = 0
            items.forEach {
                if (shownCount < 10) {
                    // The groups are copies, so trimming never changes the caller's items, and a
                    // group reached after the limit is dropped entirely.
                    val element = ResFirstItem(it.id, it.name, it.router, mutableListOf(), it.isExtended)
                    shownItems.add(element)
                    // For example, groups of 4, 5 and 3 give 4, then 9, then 9+3 exceeds 10, so
                    // the third group keeps only its first item.
                    if (shownCount + it.resInfos.size <= 10) {
                        shownCount += it.resInfos.size
                        element.resInfos = it.resInfos
                    } else {
                        // subList is a view over the source list with 10 - shownCount entries,
                        // which is always at least 1 here because shownCount is below 10.
                        element.resInfos = it.resInfos.subList(0, 10 - shownCount)
                        shownCount = 10
                    }
                }
            }
            updateData(shownItems)
        } else {
            updateData(items)
        }
    }

}
