/*
 * Shows each Help's name in a row and hides the divider on the row equal to the list's last
 * element. Taps on a name pass that Help's id to an optional listener. Callers fill data directly,
 * and the adapter itself never calls notify methods.
 */
package com.milavik.wshelper.user.mine.servicecenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.milavik.wshelper.user.databinding.MineHelperCenterHelperItemBinding
import com.milavik.wshelper.user.entity.Help

class RelevantHelpsAdapter :RecyclerView.Adapter<RelevantHelpsAdapter.ViewHolder>() {

    /**
     * Filled by callers, who must refresh the adapter themselves after changing it.
     */
    val data = mutableListOf<Help>()

    interface ClickItemLayoutListener {
        fun clickItemLayout(id: String?)
    }

    /**
     * When null, name taps do nothing.
     */
    var clickItemLayoutListener: ClickItemLayoutListener?=null

    inner class ViewHolder ( val itemBinding: MineHelperCenterHelperItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            MineHelperCenterHelperItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val help=data[position]
        holder.itemBinding.nameTv.text=help.name
        // With three items, position 2 hides its divider; the else branch restores it on recycled
        // holders that once showed the last item.
        if (help==data.last()){
            holder.itemBinding.line.gone()
        }else{
            holder.itemBinding.line.visible()
        }
        // The listener is read at tap time, so one set after binding still receives clicks.
        holder.itemBinding.nameTv.onClick {
            clickItemLayoutListener?.clickItemLayout(help.id)
        }
    }



}
