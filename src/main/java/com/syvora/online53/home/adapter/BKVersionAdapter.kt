/*
 * Lists book versions as RecyclerView text rows, highlighting the row whose name equals
 * currentVersion and passing a tapped row's id and name to clickCallback. The caller sets
 * currentVersion and clickCallback, and setting either one does not rebind rows, so a change shows
 * only when rows are next bound.
 */
package com.syvora.online53.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvora.online53.R

import com.syvora.online53.home.dialog.BookVersionDialog
import com.syvora.online53.home.entity.BkVersionListResponse
import com.blankj.utilcode.util.StringUtils

class BKVersionAdapter(val data: MutableList<BkVersionListResponse.BkVersions>, context: Context?)
    : RecyclerView.Adapter<BKVersionAdapter.ViewHolder>() {

    /**
     * Rows are matched by name, not by id, so every row with that name is shown selected; a null
     * or empty value selects no row.
     */
    var currentVersion: String? = null

    var clickCallback: BookVersionDialog.ClickCallback? = null


    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
       val gradeNameTV : TextView = itemView.findViewById(R.id.gradeNameTV)

    }

    override fun getItemCount(): Int {
       return  data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, posiiton: Int) {
            val bkVersion = data[posiiton]
            if(StringUtils.isEmpty(bkVersion.bkVersionName)){
                holder.gradeNameTV.text = ""
            }else{
                holder.gradeNameTV.text = bkVersion.bkVersionName
            }
        holder.gradeNameTV.isSelected = !StringUtils.isEmpty(currentVersion) && currentVersion == bkVersion.bkVersionName
        // The listener captures this row's entity, and a recycled holder gets a new listener on
        // each bind.
        holder.gradeNameTV.setOnClickListener {
            clickCallback?.clickCallback(bkVersion.bkVersionId, bkVersion.bkVersionName)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate( R.layout.select_grade_item_item, parent, false)
        return ViewHolder(itemView)
    }
}
