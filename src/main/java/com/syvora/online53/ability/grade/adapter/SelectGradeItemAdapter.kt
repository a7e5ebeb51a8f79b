/*
 * Shows one group's grades as cells that report a tap through selectGradeListener with the grade's
 * id and name, passing null values as empty strings. The highlighted cell is chosen by comparing
 * each name with the grade saved in UserPrefs, so it is matched by name, not by id.
 */
package com.syvora.online53.ability.grade.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.R
import com.syvora.online53.ability.grade.model.GradeListResponse
import com.blankj.utilcode.util.StringUtils
import com.evvitec.wshelper.router.UserPrefs

class SelectGradeItemAdapter(val data: List<GradeListResponse.Sitems>,context: Context?) :RecyclerView.Adapter<SelectGradeItemAdapter.ViewHolder>() {

    var selectGradeListener: SelectGradeAdapter.SelectGradeListener? = null

    class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView) {
        val gradeNameTV = itemView.findViewById<TextView>(R.id.gradeNameTV)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        if (StringUtils.isEmpty(item.name)) {
            holder.gradeNameTV.text = ""
            // Clears any listener left from an earlier binding of this recycled view, so a cell
            // with no name sends no selection.
            holder.gradeNameTV.setOnClickListener(null)
        } else {
            holder.gradeNameTV.text = item.name
            holder.gradeNameTV.setOnClickListener {
                selectGradeListener?.selectGrade(item.id?:"", item.name?:"")
            }
        }

        // 未设置年级时默认选中一年级
        if(StringUtils.isEmpty(UserPrefs.getUserInstance().grade)) {
            // With no saved grade, every cell whose name equals the fixed default is highlighted;
            // with a saved grade, every cell with that same name is highlighted, so duplicate
            // names all light up.
            holder.gradeNameTV.isSelected = "一年级" == item.name
        }else{
            holder.gradeNameTV.isSelected = UserPrefs.getUserInstance().grade == item.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):ViewHolder{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.select_grade_item_item,parent,false)
        return ViewHolder(view)
    }
}
