/*
 * Shows textbook versions as a single-choice filter with shortened labels. selectPosition, where
 * -1 means none, decides which row is highlighted. A tap stores the row's index, reports the row's
 * entity to filterGradeOnClickListener and rebinds every row, and refreshAdapter clears the
 * choice. Unlike the grade filter, this adapter picks no row by default.
 */
package com.syvora.online53.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvora.online53.R

import com.blankj.utilcode.util.StringUtils
import com.evvitec.wrongbook.model.VersionEntity

class SearchFilterVersionAdapter(
    val data: MutableList<VersionEntity>,
    context: Context?
    ):RecyclerView.Adapter<SearchFilterVersionAdapter.ViewHolder> (){

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
            val gradeNameTV:TextView = itemView.findViewById(R.id.gradeNameTV)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    private var selectPosition = -1

    fun getSelectContent():VersionEntity?{
        if(selectPosition != -1){
            return data[selectPosition]
        }
        return null
    }

    interface FilterGradeOnClickListener{
        fun onClick(version: VersionEntity?)
    }

      var filterGradeOnClickListener : FilterGradeOnClickListener? = null

    fun refreshAdapter(){
            selectPosition = -1
            notifyDataSetChanged()
    }

    /**
     * The entity is found with equals, and if it is not in the list the previous selection stays.
     * Rows are not rebound here, so the caller must notify the adapter.
     */
    fun setSelectPosition(version:VersionEntity){
        if(data.contains(version)){
            selectPosition = data.indexOf(version)
        }

    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val versionEntity = data[position]
        if(StringUtils.isEmpty(versionEntity.bkVersionName)){
            holder.gradeNameTV.text = ""
        }else{
            // Names longer than four characters are shortened with "..."
            val sbTemp = StringBuffer()
            // A six-character name keeps its first four characters plus "...", seven characters in
            // all, while a name of exactly four characters is shown whole.
            if(versionEntity.bkVersionName.length >4){
                val substring = versionEntity.bkVersionName.substring(0, 4)
                sbTemp.append(substring)
                sbTemp.append("...")
            }else{
                sbTemp.append(versionEntity.bkVersionName)
            }

            holder.gradeNameTV.text = sbTemp
        }
        // This is set on every bind so a recycled view does not keep another row's highlight.
        holder.gradeNameTV.isSelected = position == selectPosition
        holder.gradeNameTV.setOnClickListener {
            selectPosition = position
            filterGradeOnClickListener?.onClick(versionEntity)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.search_filter_item,parent,false)
        return ViewHolder(itemView)
    }
}
