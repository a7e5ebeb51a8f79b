/*
 * Builds the chapter picker list for a dialog from one registered row layout. Each row shows a
 * selectable title and an expand icon. When expanded, it also shows a nested child list, whose
 * adapter is reused on recycled rows and refilled from the item's childNodes. Only a level-4
 * chapter title reports a selection through onSelect; other titles and the icon only flip the
 * expand flag.
 */
package com.evvitec.wrongbook.ui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapterEx
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.wrongbook.R
import com.evvitec.wrongbook.model.BookChapterItem

/**
 * 弹框章节adapter
 */
class WrongBookDialogChapterAdapter constructor(
    context: Context,
    private val currentChapterId: String,
    private val onSelect: (BookChapterItem) -> Unit
) : LiteAdapterEx<BookChapterItem>(context) {
    init {
        this.register(R.layout.wrong_book_dialog_chapter_item) { holder, item, position ->
            holder
                .doAction<TextView>(R.id.titleTV) {
                    it.text = item.nodeName ?: ""
                    // Highlights only the row whose nodeId equals currentChapterId.
                    it.isSelected = currentChapterId == item.nodeId

                    it.onClick {
                        // The level is compared as the string "4". Only those rows report a
                        // choice; other levels act as expanders and rebind just this position.
                        if ("4" == item.nodeLevel) {
                            onSelect.invoke(item)
                        } else {
                            item.expand = !item.expand
                            notifyItemChanged(position)
                        }
                    }
                }
                .doAction<ImageView>(R.id.chapterIV) {
                    it.setImageResource(
                        when {
                            // No children takes priority over the expand flag, so an empty node
                            // shows the no-data icon even when expanded.
                            item.childNodes.isEmpty() -> R.mipmap.wrong_book_dialog_chapter_no_data
                            item.expand -> R.mipmap.wrong_book_dialog_chapter_icon_open
                            else -> R.mipmap.wrong_book_dialog_chapter_icon_close

                        }
                    )
                    // Unlike the title, the icon toggles expansion at every level.
                    it.onClick {
                        item.expand = !item.expand
                        notifyItemChanged(position)
                    }
                }
                .doAction<RecyclerView>(R.id.childRecyclerView) {
                    if (item.expand) {
                        it.visible()

                        // Recycled rows keep their child adapter, so it is created and given a
                        // layout manager only the first time this view is expanded.
                        val adapter = if (it.adapter == null) {
                            it.layoutManager = LinearLayoutManager(holder.itemView.context)

                            WrongBookDialogChapterChildAdapter(
                                context,
                                currentChapterId,
                                true,
                                onSelect
                            ).also { adapter ->
                                it.adapter = adapter
                            }
                        } else {
                            it.adapter as WrongBookDialogChapterChildAdapter
                        }

                        // Clear before loading so the reused adapter drops the children of
                        // whichever item this view showed before.
                        adapter.clear()
                        adapter.updateData(item.childNodes)

                    } else {
                        it.gone()
                    }
                }
        }
    }
}
