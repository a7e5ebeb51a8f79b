/*
 * Binds each SpeedInfo as a row of the speed list. Its speed text becomes the label, and its state
 * flag both selects the label and checks the radio button.
 */
package com.melvonix.listenbook.adapter

import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.melvonix.listenbook.model.SpeedInfo

import diyi.book.R

import extra.com.chad.library.adapter.base.base.BaseQuickAdapter
import extra.com.chad.library.adapter.base.base.BaseViewHolder

class SpeedAdapter(val list: List<SpeedInfo>) : BaseQuickAdapter<SpeedInfo,BaseViewHolder>(R.layout.dialog_listen_book_speed_item_layout,list) {

    override fun convert(holder: BaseViewHolder, data: SpeedInfo) {
        holder.getView<TextView>(R.id.speedText).text = data.speed
        holder.getView<TextView>(R.id.speedText).isSelected = data.state
        // Nothing here changes state, so the check follows the list data on each bind.
        holder.getView<RadioButton>(R.id.speedSelect).isChecked = data.state
        // Only the last row hides its divider.
        if (holder.position == list.size - 1){
            holder.getView<View>(R.id.line).letGone()
        }else{
            holder.getView<View>(R.id.line).letVisible()
        }
    }
}
