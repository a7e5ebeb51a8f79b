/*
 * Shows a two-level list. Each IBookGroupInfo row shows its group name and a nested RecyclerView.
 * That nested list shows the group's books through a BookInfoAdapter built from the same
 * TypeShowBook.
 */
package com.evvitec.wshelper.router.service

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapterEx
import com.evvitec.wshelper.router.R

class BookVersionAdapter(context: Context, val type: TypeShowBook) : LiteAdapterEx<IBookGroupInfo>(context) {

    init {
        register(R.layout.item_two_level_book) { helper, item, _ ->
            helper.setText(R.id.versionTv, item.groupName())
                    .doAction<RecyclerView>(R.id.childBookRv) {
                        // A recycled row already has a nested adapter, so only its data is
                        // swapped. The safe cast skips the update when the adapter is of another
                        // type.
                        if (it.adapter != null) {
                            //局部刷新
                            (it.adapter as? BookInfoAdapter)?.updateData(item.items())
                        } else {
                            // This is the first bind of this view. The layout manager and optional
                            // decoration are set before the adapter is attached. Decoration is
                            // added only here, because addItemDecoration accumulates and rebinding
                            // would stack duplicates.
                            val sectionAdapter = BookInfoAdapter(context, type)
                            it.layoutManager = sectionAdapter.type.generateLayoutManager()
                            sectionAdapter.type.generateItemDecoration()?.also { decoration ->
                                it.addItemDecoration(decoration)
                            }
                            it.adapter = sectionAdapter

                            sectionAdapter.updateData(item.items())
                        }
                    }
        }
    }

}
