/*
 * A RecyclerView adapter that shows each subject as a text label and keeps at most one of them
 * selected. A tap stores the tapped position, passes the subject to the listener and then rebinds
 * every row, so only the matching label is drawn as selected. selectContent reads back the chosen
 * subject, and refreshAdapter clears the choice.
 */
package com.syvora.online53.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.online53.R
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.wrongbook.model.Subject

class SearchFilterXkAdapter(val data: MutableList<Subject>) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * An index into data, where -1 means nothing is chosen and selectContent then returns null.
     */
    private var selectPosition = -1

    override fun getItemCount(): Int {
        return data.size
    }

    val selectContent: Subject?
        get() = if (selectPosition != -1) data[selectPosition] else null

    fun refreshAdapter() {
        selectPosition = -1
        notifyDataSetChanged()
    }

    /**
     * This only stores the index. Rows that are already bound keep their old selected state until
     * the adapter rebinds them.
     */
    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val subjectEntity = data[position]
        with(holder) {
            doAction<TextView>(R.id.gradeNameTV) { view ->
                if (subjectEntity.subjectName.isNullOrEmpty()) {
                    view.text = ""
                } else {
                    // Long names are cut to four characters
                    if (subjectEntity.subjectName!!.length > 4) {
                        // For example, "Geography" has 9 characters and is shown as "Geog...",
                        // while a name of exactly 4 characters is shown as it is.
                        view.text = subjectEntity.subjectName!!
                            .substring(0, 4) + "..."
                    } else {
                        view.text = subjectEntity.subjectName
                    }
                }
                // This is true for only the one row whose bound position equals selectPosition.
                view.isSelected = position == selectPosition

                view.throttleClick {
                    // This uses the position captured at bind time. The full notifyDataSetChanged
                    // below rebinds every row, so the previously selected label loses its selected
                    // state.
                    selectPosition = position
                    filterGradeOnClickListener?.onClick(subjectEntity)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.search_filter_item, parent, false)
        )
    }

    interface FilterGradeOnClickListener {
        fun onClick(subject: Subject)
    }

    var filterGradeOnClickListener: FilterGradeOnClickListener? = null

}
