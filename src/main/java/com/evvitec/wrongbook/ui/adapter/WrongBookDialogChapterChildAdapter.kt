/*
 * Renders one level of a chapter tree inside a dialog, and nests further copies of itself to show
 * deeper levels. Each row takes its text and icon size from nodeLevel. A click either reports the
 * chapter through onSelect or flips the item's expand flag and rebinds that row. An expanded row
 * hosts a nested adapter of this same class, which shares currentChapterId and onSelect. The
 * parent tells each nested adapter whether its row is the last one, and the nested adapter uses
 * that to decide when to hide its divider.
 */
package com.evvitec.wrongbook.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapterEx
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.wrongbook.R
import com.evvitec.wrongbook.model.BookChapterItem

/**
 * inParentLast is true when the parent row hosting this list is the last row of its own list.
 */
class WrongBookDialogChapterChildAdapter(
    context: Context,
    private val currentChapterId: String,
    private val inParentLast: Boolean,
    private val onSelect: (chapterItem: BookChapterItem) -> Unit,
) : LiteAdapterEx<BookChapterItem>(context) {

    init {
        register(R.layout.wrong_book_dialog_chapter_child_item) { holder, item, position ->
            val textSize: Float
            var iconSize: Int
            // Worked example: level "2" gives a 14dp icon and 15sp text, level "3" gives 12dp and
            // 15sp, and any other value gives 10dp and 14sp.
            when (item.nodeLevel) {
                "2" -> {
                    iconSize = 14
                    textSize = 15f
                }
                "3" -> {
                    iconSize = 12
                    textSize = 15f
                }
                else -> {
                    iconSize = 10
                    textSize = 14f
                }
            }
            holder
                .doAction<TextView>(R.id.titleTV) { it.run {
                    text = item.nodeName
                    // The selected state marks the row whose nodeId equals the chapter currently
                    // open.
                    isSelected = currentChapterId == item.nodeId
                    this.textSize = textSize
                    onClick {
                        // On the title, only level "4" nodes select. Every other level toggles
                        // expansion and redraws just this position.
                        if (item.nodeLevel == "4") {
                            onSelect(item)
                        } else {
                            item.expand = !item.expand
                            notifyItemChanged(position)
                        }
                    }
                }}
                .doAction<ImageView>(R.id.chapterIV) { it.run {
                    // Leaf nodes show a dot two dp smaller than the level's icon, so a level "3"
                    // leaf is drawn at 10dp.
                    if (item.childNodes.isEmpty()) {
                        iconSize -= 2
                        setImageResource(R.mipmap.wrong_book_chapter_point)
                    } else {
                        setImageResource(
                            if (item.expand) {
                                R.mipmap.wrong_book_dialog_chapter_icon_open
                            } else {
                                R.mipmap.wrong_book_dialog_chapter_icon_close
                            }
                        )
                    }
                    val params = layoutParams
                    // Both dimensions use iconSize after the leaf reduction above.
                    params.width = iconSize.dp.toInt()
                    params.height = iconSize.dp.toInt()
                }}
                .doAction<ConstraintLayout>(R.id.chapterLayout) { it.run {
                    onClick {
                        // A click on the whole row also selects leaves of any level, not only
                        // level "4" nodes.
                        if (item.childNodes.isEmpty() || item.nodeLevel == "4") {
                            onSelect(item)
                        } else {
                            item.expand = !item.expand
                            notifyItemChanged(position)
                        }
                    }
                }}
                .doAction<RecyclerView>(R.id.childRecyclerView) { it.run {
                    if (item.expand) {
                        visible()
                        // The nested adapter is built the first time this view is bound, and again
                        // when this row's last/non-last position changes. Other binds reuse it.
                        val childAdapter = if (adapter == null ||
                            (adapter as WrongBookDialogChapterChildAdapter).inParentLast != (dataSet.last() == item)
                        ) {
                            WrongBookDialogChapterChildAdapter(
                                context,
                                currentChapterId,
                                dataSet.last() == item,
                                onSelect
                            ).also {
                                layoutManager = LinearLayoutManager(context)
                                adapter = it
                            }
                        } else {
                            adapter as WrongBookDialogChapterChildAdapter
                        }
                        // Clearing before updateData replaces the reused adapter's rows with this
                        // item's children.
                        childAdapter.clear()
                        childAdapter.updateData(item.childNodes)
                    } else {
                        gone()
                    }
                }}
                .doAction<View>(R.id.line2) { it.run {
                    // The divider is hidden only for the last row of a list whose parent row is
                    // itself last. Every other row, including any row of the top-level list when
                    // inParentLast is false, shows it.
                    if (dataSet.last() != item || !inParentLast) {
                        visible()
                    } else {
                        gone()
                    }
                }}
        }
    }

}
