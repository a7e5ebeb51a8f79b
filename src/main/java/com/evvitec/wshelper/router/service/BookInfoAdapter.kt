/*
 * Lists IBookInfo items whose row layout and binding come from the given TypeShowBook, and opens
 * an item's router target when it is clicked.
 */
package com.evvitec.wshelper.router.service

import android.content.Context
import com.syvora.liteadapter.core.LiteAdapterEx
import com.evvitec.wshelper.router.AppRouter

open class BookInfoAdapter(context: Context, val type: TypeShowBook) : LiteAdapterEx<IBookInfo>(context) {

    init {
        // There is a single view type: every row uses type.itemViewId.
        register(type.itemViewId) { holder, item, pos ->
            type.bindItemView(holder, item, pos)
        }

        // Clicks go through the open customItemClickListener, so subclasses can replace the
        // routing.
        itemClickListener { pos, item ->
            customItemClickListener(pos, item)
        }
    }

    /**
     * 响应点击事件
     */
    open fun customItemClickListener(pos: Int, item: IBookInfo) {
        AppRouter.open(context, item.intentRouter())
    }

}
