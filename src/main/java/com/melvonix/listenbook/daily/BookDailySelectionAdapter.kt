/*
 * Binds each daily selection item to a row layout, styling its title by the item's select flag and
 * passing title taps to the listener given at construction, along with the row's index in the
 * list.
 */
package com.melvonix.listenbook.daily

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import com.brirafen.tools.extension.gone
import com.brirafen.tools.extension.visible
import com.melvonix.listenbook.model.DailySelectionItem
import diyi.book.R
import extra.com.chad.library.adapter.base.base.BaseQuickAdapter
import extra.com.chad.library.adapter.base.base.BaseViewHolder

class BookDailySelectionAdapter(val list: List<DailySelectionItem>,val itemClickListener : BaseQuickAdapter.OnItemClickListener ) :
    BaseQuickAdapter<DailySelectionItem, BaseViewHolder>(
        R.layout.dialog_listen_book_daily_selection_item_layout, list) {

    override fun convert(holder: BaseViewHolder, data: DailySelectionItem) {
        val title = holder.getView<TextView>(R.id.title)
        val underIcon = holder.getView<ImageView>(R.id.underIcon)
        title.text = data.name
        // Both branches set size, colour and icon visibility, because a recycled row would
        // otherwise keep the previous item's styling.
        if (data.select){
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.resources.getDimension(R.dimen.sp_18))
            title.setTextColor(title.resources.getColor(R.color.color_e09031))
            underIcon.visible()
        }else{
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.resources.getDimension(R.dimen.sp_14))
            title.setTextColor(title.resources.getColor(R.color.color_666666))
            underIcon.gone()
        }

        title.setOnClickListener {
            // indexOf searches by equality, so if two equal items are in the list, a tap on either
            // reports the first one's index.
            itemClickListener.onItemClick(this,it,list.indexOf(data))
        }
    }


}
