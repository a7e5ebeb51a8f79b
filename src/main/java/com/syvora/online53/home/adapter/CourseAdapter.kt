/*
 * Shows subjects as fixed-width tiles, four across the screen, each with an icon and the subject
 * name below it. The tile width is computed once when the adapter is created and then applied to
 * every inflated view. Tapping a tile's icon opens the subject's book list through the intent
 * built for its subjectId.
 */
package com.syvora.online53.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syvora.online53.R

import com.syvora.online53.home.SubjectBookListActivity
import com.syvora.online53.home.entity.CourseResponse
import com.syvora.util.DensityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils

class CourseAdapter(
    val data:List<CourseResponse.Subject>,
    private val context: Context
): RecyclerView.Adapter<CourseAdapter.ViewHolder>() {

    // Four items per row across the screen width, minus 48dp
    private val itemWidth :Int = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(48f)) / 4

    class ViewHolder(itemView : View): RecyclerView.ViewHolder(itemView){
            val bookIV : ImageView = itemView.findViewById(R.id.bookIV)
            val bookNameTV:TextView = itemView.findViewById(R.id.bookNameTV)

    }

    override fun getItemCount(): Int {
            return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val subject = data[position]
            if(StringUtils.isEmpty(subject.subjectName)){
                holder.bookNameTV.text = ""
            }else{
                holder.bookNameTV.text = subject.subjectName
            }

            // The passed context is used both for Glide's request and for starting the book-list
            // activity.
            Glide.with(context).load(subject.subjectIcon).into(holder.bookIV)
            holder.bookIV.setOnClickListener {
                // Only the icon has a click listener, so tapping the name text does nothing.
                context.startActivity(SubjectBookListActivity.getStartActivityIntent(context,subject.subjectId))
            }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_course_item,parent,false)
        // On a 1080px-wide screen at density 3, 48dp is 144px, so each tile is (1080 - 144) / 4 =
        // 234px wide. This overrides the layout's own width, and the height stays as inflated.
        view.layoutParams.width = itemWidth
        view.requestLayout()
        return ViewHolder(view)
    }
}
