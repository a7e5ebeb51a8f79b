/*
 * Shows one tab's paper records in a RecyclerView, followed by a single "more" row at the end.
 * setPageSetData stores every tab's papers, and updateData(positionTab) then copies one tab's
 * records, appends a marker record and submits the list. getItemViewType spots the marker by its
 * paperName, onCreateViewHolder picks the matching holder, and onBindViewHolder fills it in.
 * setPageSetData must run before updateData; otherwise the stored list is empty and nothing is
 * shown. The PageType passed to the constructor is fixed for the adapter's life and decides the
 * row margins.
 */
package com.syvora.online53.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.databinding.ItemRealQuestionPaperBinding
import com.syvora.online53.databinding.ItemRealQuestionPaperBottomBinding
import com.syvora.online53.model.PaperResponse
import com.syvora.online53.model.RealQuestionResponse
import com.syvora.online53.utils.onClick
import com.evvitec.foundation.ext.dp
import com.evvitec.wshelper.router.AppRouter

class RealPaperAdapter(val type: PageType) :
    ListAdapter<PaperResponse.Record, RecyclerView.ViewHolder>(Differ()) {

    /**
     * Stays null until setMoreClickedListener is called; until then, tapping the bottom row does
     * nothing.
     */
    private var _listener: (() -> Unit)? = null
    /**
     * Holds one entry per tab, where the index is the tab position that updateData receives.
     */
    private val mPaperList = mutableListOf<RealQuestionResponse.LayoutHome.Paper>()

    companion object {
        // Marks the appended bottom row. A real paper with exactly this name would also be drawn
        // as the bottom row.
        private val BottomItemName = "BottomItemName"
        private val NormalItemType = 0
        private val BottomItemType = 1
    }

    /**
     * For example, a tab with three papers submits four records: positions 0 to 2 return
     * NormalItemType and position 3 returns BottomItemType.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        return if (data.paperName == BottomItemName) BottomItemType
        else NormalItemType
    }

    /**
     * The margins are set once when the holder is created, not on each bind, because every holder
     * from one adapter shares the same PageType.
     */
    class PaperVH(
        parent: ViewGroup,
        pageType: PageType,
        val binding: ItemRealQuestionPaperBinding = ItemRealQuestionPaperBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The two search types differ in side inset, 20 versus 32, and in whether the status
            // label gets a top or a bottom margin. INDEX goes to the else branch, which uses 12
            // and 16 instead.
            when (pageType) {
                PageType.SEARCH_RECOMMEND -> {
                    //标题位置
                    binding.actvTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = binding.dp(16)
                        marginStart = binding.dp(20)
                    }
                    //标签位置
                    binding.tagContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = binding.dp(16)
                    }
                    //去兑换样式
                    binding.actvStatus.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = binding.dp(16)
                        marginEnd = binding.dp(20)
                    }
                    binding.vDivider.setBackgroundColor(0xffefefef.toInt())
                }

                PageType.SEARCH_RESULT -> {
                    //标题位置
                    binding.actvTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = binding.dp(16)
                        marginStart = binding.dp(32)
                    }
                    //标签位置
                    binding.tagContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = binding.dp(16)
                    }
                    //去兑换样式
                    binding.actvStatus.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = binding.dp(16)
                        marginEnd = binding.dp(32)
                    }
                    binding.vDivider.setBackgroundColor(0xffefefef.toInt())
                }

                else -> {
                    //标题位置
                    binding.actvTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = binding.dp(12)
                        marginStart = binding.dp(16)
                    }
                    //去兑换样式
                    binding.actvStatus.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = binding.dp(12)
                        marginEnd = binding.dp(16)
                    }
                    //标签位置
                    binding.tagContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = binding.dp(12)
                    }
                    binding.vDivider.setBackgroundColor(0xfff6f6f6.toInt())
                }
            }
        }
    }

    enum class PageType {
        INDEX,
        SEARCH_RECOMMEND,
        SEARCH_RESULT
    }

    class BottomItemVH(
        parent: ViewGroup,
        val binding: ItemRealQuestionPaperBottomBinding = ItemRealQuestionPaperBottomBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * The click handler captures this position's record, so a tap opens the route of the record
     * bound most recently.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        if (holder is PaperVH) {
            holder.binding.apply {
                //标题
                actvTitle.text = data.paperName
                //状态
                actvStatus.text = when (data.status) {
                    0 -> "免费"
                    1 -> "去兑换"
                    2 -> "积分已兑换"
                    else -> "免费"
                }
                //内部路由跳转
                root.onClick {
                    AppRouter.open(root.context, data.router)
                }

                tagContainer.apply {
                    tagsList = data.tagList
                }
            }
        } else if (holder is BottomItemVH) {
            holder.binding.root.onClick {
                _listener?.invoke()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than NormalItemType creates the bottom holder.
        return if (viewType == NormalItemType) PaperVH(parent, type)
        else BottomItemVH(parent)
    }

    /**
     * Records count as the same item when their paperName matches, so two papers with one name in
     * a list can be matched against each other by the diff.
     */
    class Differ : DiffUtil.ItemCallback<PaperResponse.Record>() {
        override fun areItemsTheSame(
            oldItem: PaperResponse.Record,
            newItem: PaperResponse.Record
        ): Boolean {
            return oldItem.paperName == newItem.paperName
        }

        override fun areContentsTheSame(
            oldItem: PaperResponse.Record,
            newItem: PaperResponse.Record
        ): Boolean {
            return oldItem == newItem
        }
    }

    fun setMoreClickedListener(listener: () -> Unit) { //底部"更多"点击回调
        this._listener = listener
    }

    /**
     * Only replaces the stored data and does not refresh the list; call updateData to show a tab.
     */
    fun setPageSetData(paperList: List<RealQuestionResponse.LayoutHome.Paper>) {
        this.mPaperList.apply {
            clear()
            addAll(paperList)
        }
    }

    /**
     * A tab index out of range returns early, so the list already on screen stays as it is.
     */
    fun updateData(positionTab: Int) {
        val data = mPaperList.getOrNull(positionTab)
        data ?: return
        //底部
        val list = mutableListOf<PaperResponse.Record>()
        list.apply {
            addAll(data.paperList)
            // Only this record's name matters; getItemViewType matches on it, and the other fields
            // are not read for the bottom row.
            add(PaperResponse.Record(BottomItemName, "", 0, ""))
        }
        // A new list is built on each call, so submitList diffs it against the current one with
        // Differ.
        submitList(list)
    }
}
