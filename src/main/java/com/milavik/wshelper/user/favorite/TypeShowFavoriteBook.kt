/*
 * Renders favorite books as rows of a book list. bindItemView fills one row per item, and the
 * other three overrides supply the row layout, a white 16dp divider and a LinearLayoutManager,
 * which is vertical by default. The check state is read from FavoriteBookItem, so every item bound
 * here must be of that type. isCanOperate decides whether the check button is shown.
 */
package com.milavik.wshelper.user.favorite

import android.content.Context
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.syvora.liteadapter.core.ViewHolder
import com.evvitec.foundation.binding.loadImage
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.showView
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.evvitec.wshelper.router.service.IBookInfo
import com.evvitec.wshelper.router.service.TypeShowBook
import com.milavik.wshelper.user.R

class TypeShowFavoriteBook(private val context: Context,
var isCanOperate: Boolean):TypeShowBook {
    override fun bindItemView(holder: ViewHolder, item: IBookInfo, position: Int) {
        holder.doAction<CheckedTextView>(R.id.checkStateBtn) {
            // A new selector drawable is built on every bind; it shows the true icon while the
            // view is checked.
            it.background = createSelectorWithIcon(
                context,
                R.mipmap.resource_checked_false,
                R.mipmap.resource_checked_true,
                SelectorState.Checked
            )
            // This cast throws ClassCastException for any other IBookInfo implementation.
            it.isChecked = (item as FavoriteBookItem).isChecked
            // isCanOperate is read at bind time, so changing it only shows after rows are bound
            // again.
            if (isCanOperate) it.visible() else it.gone()
        }
            .doAction<TextView>(R.id.tagView) {
                it.showView(item.showTeacherTag())
            }.doAction<ImageView>(R.id.bookImg) {
                it.loadImage(item.cover())
            }
            .setText(R.id.learnNumberTv, item.learnNumber())
            .setText(R.id.bookNameTv, item.bookName())
    }

    override fun getItemViewId(): Int {
        return R.layout.item_favorite_book
    }

    override fun generateItemDecoration(): RecycleViewDivider {
        return RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, dp(16).toInt(), R.color.white.toResColor(context))
    }

    override fun generateLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context)
    }
}
