/*
 * Binds a tree of book catalogue folders, one row per BookCatalogueItem, where an expanded row
 * nests a RecyclerView of child folders and a BookResListAdapter list of resources. Each nested
 * adapter gets parentAdapter set to the adapter that created it, so unchecking a child walks up
 * the chain through changeSelectedState and clears allSelected on its ancestors. Expansion is
 * stored in item.isExtended and recorded with OpenDirIdsRecorder, and a rebind restores it. Each
 * nesting level passes a title size 2 smaller, with 14 as the floor.
 */
package com.evvitec.resource.book.catalogue

import android.content.Context
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.bus.BusUtils
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.core.ViewHolder
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.showView
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.toResDrawable
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.wshelper.router.AppRouter

// 资源数量超过10个，显示查看更多入口
const val showCountLimit = 10

/**
 * The JvmName gives the extension its own JVM name, because it would otherwise compile to the same
 * static signature (View, Int) as the top-level function below.
 */
@JvmName("expandTouchAreaOf")
fun View.expandTouchArea(size: Int) = expandTouchArea(this, size)

/**
 * Posting waits for layout so getHitRect returns real bounds; the rect grows by size dp on each
 * side, e.g. 10 gives 10dp past every edge. It replaces the parent's single touchDelegate, so only
 * one child per parent keeps an enlarged area, and nothing happens if the parent is not a
 * ViewGroup.
 */
fun expandTouchArea(view: View, size: Int) {
    view.post {
        val rect = Rect()
        view.getHitRect(rect)
        rect.left -= size.dp.toInt()
        rect.top -= size.dp.toInt()
        rect.right += size.dp.toInt()
        rect.bottom += size.dp.toInt()
        val delegate = TouchDelegate(rect, view)
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.touchDelegate = delegate
        }
    }
}

/**
 * A null topTextSize makes every title in this adapter use 16f.
 */
class BookCatalogueAdapter(
    context: Context,
    private val topTextSize: Float? = 15f
) :
    LiteAdapterEx<BookCatalogueItem>(context) {

    // 保持将文件夹，资源的选中状态同步到父级文件夹
    var parentAdapter: BookCatalogueAdapter? = null

    /**
     * One layout serves every row, and each bind configures all its child views by chaining
     * doAction calls.
     */
    init {
        register(R.layout.item_book_catalogue) { holder, item, i ->
            holder.doAction<CheckBox>(R.id.downSelector) {
                expandTouchArea(it, 10)
                // Outside batch-download mode the checkbox is gone; inside it, a grayed item or
                // one with download disabled keeps its space but stays invisible.
                if (item.isInBatchDown) {
                    if (!item.isNeedSetGray && item.isEnableDownload) {
                        it.visible()
                        // The listener is removed first so that setting isChecked for this item
                        // does not fire a listener left by an earlier bind of this holder.
                        it.setOnCheckedChangeListener(null)
                        it.isChecked = item.allSelected
                        it.setOnCheckedChangeListener { v, isChecked ->
                            // 未禁用则允许
                            item.allSelected = isChecked
                            v.post {
                                // The cast requires the adapter's context to be a
                                // ComponentActivity, or the first checkbox change throws
                                // ClassCastException.
                                TraverseFolder.traverseFolderToSet(
                                    (context as ComponentActivity).lifecycleScope,
                                    item,
                                    item.isInBatchDown,
                                    item.allSelected
                                ) {
                                    // For a nested row, the parent adapter looks up item.parentId
                                    // in its own dataSet, because the parent folder is a row
                                    // there.
                                    if (!item.isTopLevel) {
                                        // 同步子项的选中状态变化到父级
                                        val parent = parentAdapter
                                        parent?.changeSelectedState(
                                            item.parentId,
                                            isChecked,
                                            parent
                                        )
                                        // Only unchecking posts the bus event; checking never
                                        // does.
                                        if (!isChecked) {
                                            // 若选中状态变为非全选，通知最外层刷新UI
                                            BusUtils.post("action_folder_selected_state_change")
                                        }
                                    }
                                    notifyItemChanged(i)
                                }
                            }
                        }
                    } else {
                        it.invisible()
                    }
                } else {
                    it.gone()
                }
            }.doAction<LinearLayout>(R.id.topContainer) {
                if (item.isTopLevel) {
                    it.background = R.color.white.toResDrawable(context)
                } else {
                    it.background = R.color.cor_f7.toResDrawable(context)
                }
            }.doAction<CheckedTextView>(R.id.topNameTv) {
                it.text = item.name
                it.textSize = calculateTopTitleTextSize()
                // The recorded open state is read only while the item is collapsed, so an item
                // already expanded stays expanded.
                if (!item.isExtended) {
                    item.isExtended = OpenDirIdsRecorder.isLastShowOpen(item.id)
                }
                it.isChecked = item.isExtended
                // The click flips both the checkbox state and item.isExtended, and records the
                // change. It then rebinds the row so foldRv and resRv show or hide.
                it.throttleClick { v ->
                    val checked = it.isChecked
                    it.isChecked = !checked
                    item.isExtended = !checked
                    // 记录展开的文件夹
                    OpenDirIdsRecorder.recordOpenDir(item.id, !checked)
                    notifyItemChanged(i)
                }
                if (item.isTopLevel) {
                    it.background = R.color.white.toResDrawable(context)
                } else {
                    it.background = R.color.cor_f7.toResDrawable(context)
                }
                // Grayed items are disabled and show the disable-expand icon instead of the state
                // selector.
                if (item.isNeedSetGray) {
                    it.isEnabled = false
                    it.setTextColor(R.color.grayC.toResColor(context))
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.icon_new_tree_view_disable_expand.toResDrawable(context),
                        null,
                        null,
                        null
                    )
                } else {
                    it.setTextColor(R.color.gray3.toResColor(context))
                    it.isEnabled = true
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        createSelectorWithIcon(
                            context,
                            R.mipmap.icon_new_tree_view_shrink,
                            R.mipmap.icon_new_tree_view_expand,
                            SelectorState.Checked
                        ),
                        null,
                        null,
                        null
                    )
                }
            }.doAction<RecyclerView>(R.id.foldRv) {
                // Children appear only when the list is non-empty and the row is expanded, and
                // only top-level rows get a 16dp end margin.
                val children = item.childNodes
                val margin = (it.layoutParams as LinearLayout.LayoutParams)
                margin.marginEnd = if (item.isTopLevel) 16.dp.toInt() else 0
                if (children?.isNotEmpty() == true && item.isExtended) {
                    it.visible()
                    // An existing adapter is reused and reloaded, and parentAdapter is set again
                    // because a recycled holder may hold data from another row.
                    if (it.adapter != null) {
                        if (it.adapter is BookCatalogueAdapter) {
                            (it.adapter as BookCatalogueAdapter).apply {
                                parentAdapter = this@BookCatalogueAdapter
                                clear()
                                updateData(item.childNodes)
                            }
                        }
                    } else {
                        it.adapter =
                            BookCatalogueAdapter(context, this@BookCatalogueAdapter.topTextSize?.minus(2)).apply {
                                parentAdapter = this@BookCatalogueAdapter
                                it.layoutManager =
                                    LinearLayoutManager(
                                        context,
                                        LinearLayoutManager.VERTICAL,
                                        false
                                    )
                                updateData(item.childNodes)
                            }
                    }
                } else {
                    it.gone()
                }
            }.doAction<TextView>(R.id.toCheckMore) { itemView ->
                var totalResSize = 0
                // Counts resources across all types; e.g. two types with 6 and 5 give 11, which
                // exceeds showCountLimit and shows the entry.
                item.folderResTypes?.forEach { resType ->
                    totalResSize += resType.resInfos.size
                }
                itemView.showView(totalResSize > showCountLimit)
                itemView.throttleClick { view ->
                    AppRouter.open(
                        context,
                        if (item.moreRouter == null) "" else "${item.moreRouter}&lastPage=图书目录"
                    )
                }
            }.doAction<RecyclerView>(R.id.resRv) {
                // The resource list shows only for an expanded row that has resource types.
                if (item.isExtended) {
                    if (!item.folderResTypes.isNullOrEmpty()) {
                        it.visible()
                        if (it.adapter != null) {
                            if (it.adapter is BookResListAdapter) {
                                (it.adapter as BookResListAdapter).apply {
                                    parentAdapter = this@BookCatalogueAdapter
                                    clear()
                                    updateDataConsiderFilter(item.folderResTypes)
                                }
                            }
                        } else {
                            // The resource adapter also gets parentAdapter, so resource selections
                            // can reach this folder level.
                            it.adapter = BookResListAdapter(context).apply {
                                parentAdapter = this@BookCatalogueAdapter
                                it.layoutManager =
                                    LinearLayoutManager(
                                        context,
                                        LinearLayoutManager.VERTICAL,
                                        false
                                    )
                                clear()
                                updateDataConsiderFilter(item.folderResTypes)
                            }
                        }
                    } else {
                        it.gone()
                    }
                } else {
                    it.gone()
                }
            }.doAction<LinearLayout>(R.id.resContainer) {
                // A top-level row gets 16dp end and 10dp top margins. The bottom margin is 20dp
                // only for a top-level row whose childNodes is non-null and empty; a null
                // childNodes gives 10dp.
                val margin = (it.layoutParams as LinearLayout.LayoutParams)
                margin.marginEnd = if (item.isTopLevel) 16.dp.toInt() else 0
                margin.topMargin = if (item.isTopLevel) 10.dp.toInt() else 0
                margin.bottomMargin =
                    if (item.isTopLevel && item.childNodes?.isEmpty() == true) 20.dp.toInt() else 10.dp.toInt()
                val colorFillWhite: Int = R.color.cor_fefe.toResColor(context)
                val cornerRadius = 4.dp
                val colorStroke: Int = R.color.cor_e5.toResColor(context)
                val widthStroke = 1.dp.toInt()
                // Draws a 4dp rounded box with a 1dp stroke on every bind.
                it.background =
                    colorFillWhite.createShape(
                        cornerRadius,
                        null,
                        widthStroke,
                        colorStroke
                    )
                if (item.isExtended && !item.folderResTypes.isNullOrEmpty()) {
                    it.visible()
                } else {
                    it.gone()
                }
            }.doAction<View>(R.id.line) {
                // 若是顶层文件夹，则显示横向分割线，否则内层文件夹不显示
                it.showView(item.isTopLevel)
            }
        }
    }

    /**
     * 获取最外层文件夹字号
     */
    private fun calculateTopTitleTextSize(): Float {
        // Null gives 16, and values at or below 14 become 14; e.g. 13 gives 14 and 15 stays 15.
        var textSize = topTextSize ?: return 16f
        if (textSize <= 14f) {
            textSize = 14f
        }
        return textSize
    }

    /**
     * 遍历一级层
     * 将子层的选中状态同步到父层
     */
    fun changeSelectedState(
        targetId: String,
        isChecked: Boolean,
        currentAdapter: BookCatalogueAdapter
    ) {
        // A linear scan for the first row whose id is targetId; if none matches, the method does
        // nothing.
        var pos = -1
        var parentNode: BookCatalogueItem? = null
        for (i in 0 until currentAdapter.dataSet.size) {
            val resItem = currentAdapter.dataSet[i]
            if (resItem.id == targetId) {
                pos = i
                parentNode = resItem
                break
            }
        }
        if (null != parentNode) {
            // Only unchecking clears a parent's allSelected; checking a child never marks the
            // parent fully selected.
            if (parentNode.allSelected && !isChecked) {
                parentNode.allSelected = false
                currentAdapter.notifyItemChanged(pos)
            }
            // 未找到最外层文件夹，继续用变化了的parentId向外查找
            if (!parentNode.isTopLevel && currentAdapter.parentAdapter != null) {
                currentAdapter.parentAdapter?.changeSelectedState(
                    parentNode.parentId,
                    isChecked,
                    currentAdapter.parentAdapter!!
                )
            }
        }
    }


}
