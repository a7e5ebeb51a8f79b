/*
 * Shows grade groups as a vertical list where each row holds a group title and a nested
 * three-column grid of that group's grades. Binding a row builds a fresh SelectGradeItemAdapter
 * and hands it the current selectGradeListener, so taps in the nested grid report straight to
 * whoever set the listener here.
 */
package com.syvora.online53.ability.grade.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.R
import com.syvora.online53.ability.grade.model.GradeListResponse
import com.blankj.utilcode.util.StringUtils

class SelectGradeAdapter(val data: MutableList<GradeListResponse.Selection>, private val  context: Context) :RecyclerView.Adapter<SelectGradeAdapter.ViewHolder>() {

    /**
     * The listener is read at bind time, so rows that are already bound keep the listener they
     * were given until they are bound again.
     */
    var selectGradeListener: SelectGradeListener? = null

    class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView) {
        val gradeNameTV = itemView.findViewById<TextView>(R.id.gradeNameTV)
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
    }


    interface SelectGradeListener {
        /**
         * 选择年级
         */
        fun selectGrade(gradeId: String, girdName: String)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // A null or empty group name shows a blank title.
        if ((!StringUtils.isEmpty(item.pitem?.name))){
            holder.gradeNameTV.text = item?.pitem?.name?:""
        }else{
            holder.gradeNameTV.text = ""
        }
        item.sitems?.let {
            // A new layout manager and nested adapter are created on every bind, replacing those
            // of the recycled row.
            val layoutManager = GridLayoutManager(context,3)
            holder.recyclerView.layoutManager = layoutManager
            val adapter = SelectGradeItemAdapter(it,context)
            if (selectGradeListener != null){
                adapter.selectGradeListener = selectGradeListener
            }

            holder.recyclerView.adapter = adapter
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):ViewHolder{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.select_grade_group_item,parent,false)
        return ViewHolder(view)
    }
}
