/*
 * Shows favorite files as rows with an image, a name and a check toggle. Tapping a row flips that
 * item's isChecked flag, redraws only that row, and reports through hasDataChecked whether any
 * item is now checked. The state lives on the items, so getCheckedItems can collect the selection
 * later.
 */
package com.milavik.wshelper.user.favorite

import android.content.Context
import android.widget.CheckedTextView
import android.widget.ImageView
import com.syvora.liteadapter.core.LiteAdapterEx
import com.evvitec.foundation.binding.loadImage
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.milavik.wshelper.user.R

class FavoriteOperateDirAdapter(
    context: Context,
    private val hasDataChecked: (Boolean) -> Unit
) : LiteAdapterEx<FavoriteResFileItem>(context) {
    init {
        register(R.layout.item_favorite_operate_dir) { vh, item, _ ->
            vh.doAction<ImageView>(R.id.fileIcon) { imgView ->
                imgView.loadImage(
                    item.imgUrl, R.mipmap.bg_ws_placeholder
                )
            }.doAction<CheckedTextView>(R.id.checkStateBtn) { btn ->
                btn.background = context.createSelectorWithIcon(
                    R.mipmap.resource_checked_false, R.mipmap.resource_checked_true,
                    SelectorState.Checked
                )
                // Binding reads the item flag, so the rebind that notifyItemChanged triggers shows
                // the new state.
                btn.isChecked = item.isChecked
            }.setText(R.id.fileNameTv, item.name)
        }
        itemClickListener { pos, item ->
            item.isChecked = !item.isChecked
            notifyItemChanged(pos)

            // The whole data set is rescanned on each tap, so unchecking the last item reports
            // false.
            val hasChecked = dataSet.filter {
                it.isChecked
            }.isNotEmpty()
            hasDataChecked.invoke(hasChecked)
        }
    }

    fun getCheckedItems(): List<FavoriteResFileItem> {
        return dataSet.filter {
            it.isChecked
        }
    }
}
