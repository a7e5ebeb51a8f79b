/*
 * Binds each SpeedInfo as a row of the timed-close list, reusing that class. Its speed text is
 * shown as the option label, and its state flag selects the label and checks the radio button.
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

class TimedCloseAdapter(val list: List<SpeedInfo>) : BaseQuickAdapter<SpeedInfo,BaseViewHolder>(R.layout.dialog_listen_book_timed_close_item_layout,list) {

    override fun convert(holder: BaseViewHolder, data: SpeedInfo) {
        holder.getView<TextView>(R.id.timedCloseText).text = data.speed
        holder.getView<TextView>(R.id.timedCloseText).isSelected = data.state
        // Selection is read from the data only, and this adapter never updates state.
        holder.getView<RadioButton>(R.id.timedCloseSelect).isChecked = data.state
        // The divider is hidden on the last row only.
        if (holder.position == list.size - 1){
            holder.getView<View>(R.id.line).letGone()
        }else{
            holder.getView<View>(R.id.line).letVisible()
        }
    }
}
