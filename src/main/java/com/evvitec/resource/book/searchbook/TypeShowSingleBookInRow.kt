/*
 * Draws each book as one full-width row in a vertical list. bindItemView fills the row layout from
 * any IBookInfo, and the other overrides give the hosting list its layout id, divider and layout
 * manager. The Context passed in at construction is used for every color lookup and for the layout
 * manager.
 */
package com.evvitec.resource.book.searchbook

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.syvora.liteadapter.core.ViewHolder
import com.evvitec.foundation.binding.loadImage
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.showView
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.wshelper.router.service.IBookInfo
import com.evvitec.wshelper.router.service.TypeShowBook

class TypeShowSingleBookInRow(private val context: Context) : TypeShowBook {
    override fun bindItemView(holder: ViewHolder, bookRecord: IBookInfo, position: Int) {
        // The background is rebuilt on every bind, which gives each row a filled card with 8 dp
        // rounded corners.
        holder.itemView.background = createShape(
            color = R.color.cor_f7.toResColor(context),
            cornerRadius = holder.dpF(8)
        )
        holder.doAction<ImageView>(R.id.bookImg) {
            it.loadImage(bookRecord.cover())
        }.doAction<TextView>(R.id.tagView) {
            // The teacher flag is passed to showView on every bind, then the tag gets a 1 dp
            // outlined border with 2 dp corners.
            it.showView(bookRecord.showTeacherTag())
            it.background = createShape(
                strokeWidth = holder.dp(1),
                strokeColor = R.color.cor_b8a1.toResColor(context),
                cornerRadius = holder.dpF(2)
            )
        }
            .setText(R.id.bookNameTv, bookRecord.bookName())
            .setText(R.id.learnNumberTv, bookRecord.learnNumber())
    }

    override fun getItemViewId(): Int = R.layout.v_item_single_book

    /**
     * Rows are separated by a white divider whose 16 dp size is converted to pixels and truncated
     * to Int.
     */
    override fun generateItemDecoration(): RecycleViewDivider {
        return RecycleViewDivider(
            context,
            0,
            16.dp().toInt(),
            R.color.white.toResColor(context)
        )
    }

    override fun generateLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context)
    }
}
