/*
 * A RecyclerView adapter for a single-choice list of subjects, where the row at selectPosition is
 * drawn at 18sp, marked selected and shows its image, and every other row is drawn at 14sp with
 * its image hidden. A row tap or checkPosition reports the chosen Subject to the listener and then
 * redraws all rows. addData and setSelected only change state and do not redraw the list
 * themselves.
 */
package com.evvitec.wrongbook.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.wrongbook.databinding.WrongBookFilterSubjectItemBinding
import com.evvitec.wrongbook.model.Subject

class WrongBookFilterSubjectAdapter : RecyclerView.Adapter<WrongBookFilterSubjectAdapter.ViewHolder>() {
    var data = mutableListOf<Subject>()
    /**
     * Index of the highlighted row. It starts at 0, so the first subject is highlighted once data
     * holds items.
     */
    var selectPosition: Int = 0
    var selectedPosition: WrongBookFilterSelectedPosition? = null

    inner class ViewHolder(val itemBinding: WrongBookFilterSubjectItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    interface WrongBookFilterSelectedPosition {
        fun selected(subject: Subject)
    }

    fun addData(data: MutableList<Subject>) {
        this.data.clear()
        this.data.addAll(data)
    }

    /**
     * The listener is called with data[selectPosition] before the index is stored, so an
     * out-of-range index throws before any state changes.
     */
    fun checkPosition(selectPosition: Int) {
        selectedPosition?.selected(data[selectPosition])
        this.selectPosition = selectPosition
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemBinding.run {
            subjectNameTV.text = data[position].subjectName
            if (position == selectPosition) {
                subjectNameTV.textSize = 18f
                subjectNameTV.isSelected = true
                imageView.visibility = View.VISIBLE
            } else {
                subjectNameTV.textSize = 14f
                subjectNameTV.isSelected = false
                imageView.visibility = View.INVISIBLE
            }
        }
        // The listener keeps the position from bind time. A tap stores that position, reports its
        // subject, and rebinds every row so the old highlight clears.
        holder.itemView.setOnClickListener {
            selectPosition = position
            selectedPosition?.selected(data[selectPosition])
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(WrongBookFilterSubjectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun setSelected(selectPosition: Int) {
        this.selectPosition = selectPosition
    }

}
