/*
 * Shows grades as a single-choice filter for search. selectPosition, where -1 means none, drives
 * the highlight. While it is -1, binding picks a default row from
 * SearchResultActivity.lastSearchGradeId or from a fixed grade name, stores that row and reports
 * it to filterGradeOnClickListener, so the listener must be set before the first bind to receive
 * the default. A tap moves the selection and rebinds all rows, and refreshAdapter clears it so a
 * default is picked again.
 */
package com.syvora.online53.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvora.online53.R

import com.syvora.online53.ability.search.SearchResultActivity
import com.blankj.utilcode.util.StringUtils
import com.elvishew.xlog.XLog
import com.evvitec.wrongbook.model.Grade

import kotlin.jvm.JvmField

class SearchFilterGradeAdapter(
    val data: List<Grade>
    ):RecyclerView.Adapter<SearchFilterGradeAdapter.ViewHolder> (){

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
             var gradeNameTV:TextView = itemView.findViewById(R.id.gradeNameTV)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    private var selectPosition = -1

    /**
     * Returns null until a row is chosen by a tap, by the default on bind, or through
     * setSelectPosition.
     */
    fun getSelectContent():Grade?{
        if(selectPosition != -1){
            return data[selectPosition]
        }
        return null
    }

    interface FilterGradeOnClickListener{
        fun onClick(grade: Grade)
    }

      @JvmField
      var filterGradeOnClickListener : FilterGradeOnClickListener? = null

    fun refreshAdapter(){
            selectPosition = -1
            notifyDataSetChanged()
    }

    /**
     * Sets the index without rebinding rows or calling the listener, so the caller must notify the
     * adapter for the highlight to change.
     */
    fun setSelectPosition(selectPosition:Int){
        this.selectPosition = selectPosition
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bkVersion = data[position]
        if(StringUtils.isEmpty(bkVersion.grade)){
            holder.gradeNameTV.text = ""
        }else{
            holder.gradeNameTV.text = bkVersion.grade
        }
        XLog.e("bkVersion.grade:${bkVersion.grade}")
        // Nothing picked yet: preselect the last searched grade, or the first grade if there is none
        if(selectPosition == -1){
            // The first bind of the matching row records it as picked and calls the listener, so
            // later binds use selectPosition and getSelectContent returns that grade.
            val lastSearchGradeId = SearchResultActivity.lastSearchGradeId
           // Rows bound before the match are marked unselected. If the matching row is never
           // bound, for example because it stays off screen, no row is picked.
           if(StringUtils.isEmpty(lastSearchGradeId)){
               if("一年级" == bkVersion.grade){
                   holder.gradeNameTV.isSelected = true
                   selectPosition = position
                   filterGradeOnClickListener?.onClick(bkVersion)
               }else{
                   holder.gradeNameTV.isSelected = false
               }
           }else{
               if(lastSearchGradeId == bkVersion.gradeId){
                   holder.gradeNameTV.isSelected = true
                   selectPosition = position
                   filterGradeOnClickListener?.onClick(bkVersion)
               }else{
                   holder.gradeNameTV.isSelected = false
               }
           }

        }else{
            holder.gradeNameTV.isSelected = position == selectPosition
        }


        holder.gradeNameTV.setOnClickListener {
            // position is the bind-time index captured by the closure. notifyDataSetChanged
            // rebinds every row, which clears the old highlight.
            selectPosition = position
            filterGradeOnClickListener?.onClick(bkVersion)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.search_filter_item,parent,false)
        return ViewHolder(itemView)
    }
}
