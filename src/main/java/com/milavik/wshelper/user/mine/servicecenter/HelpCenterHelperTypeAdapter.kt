/*
 * Renders help types as tabs where one position at a time is drawn as selected, with larger bold
 * text and the foo indicator visible. Tapping a row stores its position in selectorPosition and
 * rebinds every row. Binding the selected row then reports it to selectPositionListener, so the
 * listener fires from binding rather than from the click itself. Set the listener before the first
 * bind, or the default selection at position 0 is not reported.
 */
package com.milavik.wshelper.user.mine.servicecenter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.util.createNormalButtonSelector
import com.milavik.wshelper.user.databinding.MineHelperCenterHelperTypeItemBinding
import com.milavik.wshelper.user.entity.HelpType

class HelpCenterHelperTypeAdapter :
    RecyclerView.Adapter<HelpCenterHelperTypeAdapter.ViewHolder>() {

    var selectPositionListener: SelectPositionListener? = null

    /**
     * Index of the highlighted row. It starts at 0 so the first item is selected, and it is not
     * checked against the size of data.
     */
    var selectorPosition: Int = 0

    inner class ViewHolder(val itemBinding: MineHelperCenterHelperTypeItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    var data: MutableList<HelpType> = ArrayList()

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]

        holder.itemBinding.helperTypeNameTv.text = item.name
        // A new selector with 4dp corners is built on every bind.
        holder.itemBinding.foo.background =
            createNormalButtonSelector(
                holder.itemView.context, cornerRadius = holder.dpF(4)
            )
        if (position == selectorPosition) {
            holder.itemBinding.helperTypeNameTv.isSelected = true
            holder.itemBinding.helperTypeNameTv.setTextSize(15f)
            holder.itemBinding.helperTypeNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            holder.itemBinding.foo.visible()
            // This fires on every bind of the selected row, including rebinds after scrolling, so
            // the listener can receive the same position more than once.
            selectPositionListener?.selectPosition(position, item)
        } else {
            holder.itemBinding.helperTypeNameTv.isSelected = false
            holder.itemBinding.helperTypeNameTv.setTextSize(13f)
            holder.itemBinding.helperTypeNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            holder.itemBinding.foo.invisible()
        }
        holder.itemBinding.itemLayout.onClick {
            // Uses the position captured at bind time. This stays valid because
            // notifyDataSetChanged rebinds all rows, so their positions are refreshed.
            selectorPosition = position
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = MineHelperCenterHelperTypeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(view)
    }

    interface SelectPositionListener{
        fun selectPosition(position: Int,helpType: HelpType)
    }
}
