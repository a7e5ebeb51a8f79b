/*
 * Binds a list of calendar days to RecyclerView cells, each showing its day number and up to two
 * task boxes coloured by task state and title. onCreateViewHolder computes the pixel heights that
 * onBindViewHolder later applies, so creation must come before binding. Tapping a day that has
 * tasks stores its date in selectedDate, tells clickListener, and rebinds every cell so that only
 * the matching date shows as selected. Callers that replace or edit data must notify the adapter
 * themselves.
 */
package com.evvitec.wszs.learning.module.course.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.util.ScreenUtil
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.wszs.learning.R
import com.evvitec.wszs.learning.databinding.CalenderTextLayoutBinding
import com.evvitec.wszs.learning.databinding.TaskCourseCalenderItemBinding
import com.evvitec.wszs.learning.module.course.entity.CalendarEntity

import java.text.SimpleDateFormat
import java.util.Calendar

class CalendarAdapter : RecyclerView.Adapter<CalendarAdapter.ViewHolder>() {
    var clickListener: CalendarDayClickListener? = null
    var selectedDate: String? = null
    var data : MutableList<CalendarEntity> = mutableListOf()
    private var emptyMinH: Int? = 0
    private var emptyMaxH: Int? = 0

    /**
     * A state of 2 wins over any title and paints the box grey. Otherwise the title lists are
     * tried in the order written, and the first list containing the title wins. Any other non-null
     * task on a non-null view falls back to the yellow drawable.
     */
    private fun checkBg(view: View?, task: CalendarEntity.Task?) {
        if (task?.state == 2) {
            view?.setBackgroundResource(R.drawable.calender_task_bg_grey)
            return
        }
        when {
            //绿色
            CalendarEntity.title_type_green.contains(task?.title) -> {
                view?.setBackgroundResource(R.drawable.calender_task_bg_green)
            }
            // 橙色 红色
            CalendarEntity.title_type_red.contains(task?.title) -> {
                view?.setBackgroundResource(R.drawable.calender_task_bg_orange)
            }
            // 紫色
            CalendarEntity.title_type_violet.contains(task?.title) -> {
                view?.setBackgroundResource(R.drawable.calender_task_bg_violet)
            }
            // 黄色
            CalendarEntity.title_type_yellow.contains(task?.title) -> {
                view?.setBackgroundResource(R.drawable.calender_task_bg_yellow)
            }
            // 蓝色
            CalendarEntity.title_type_blue.contains(task?.title) -> {
                view?.setBackgroundResource(R.drawable.calender_task_bg_blue)
            }
            task != null && view != null -> {
                view.setBackgroundResource(R.drawable.calender_task_bg_yellow)
            }
        }
    }

    private fun checkTitle(view: TextView?, task: CalendarEntity.Task?) {
        view?.text = task?.title
    }

    /**
     * A day whose list is null or empty only shows a toast and leaves the selection unchanged.
     * Otherwise the full data set is rebound, so the old day loses the selected state and the new
     * day gains it.
     */
    private fun clickItem(entity: CalendarEntity, view: View) {
        if (entity.list.isNullOrEmpty()) {
            ToastUtil.show(view.context.getString(R.string.calender_task_no_task_message))
            return
        }
        selectedDate = entity.date
        clickListener?.dayClick(entity)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
       return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = data[position]
        // Only the day of month is shown, so a date string ending in -07 displays 7. A string not
        // in yyyy-MM-dd form makes parse throw ParseException.
        val date = SimpleDateFormat("yyyy-MM-dd").parse(entity.date)
        val calendar = Calendar.getInstance()
        calendar.time = date
        holder.itemBinding.dayTV.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
        // A null isCurrentMonth is treated like false and gets the other-month colour list.
        holder.itemBinding.dayTV.setTextColor(holder.itemView.context.resources.getColorStateList(if (entity.isCurrentMonth == true) R.drawable.calendar_txt_current_month else R.drawable.calendar_txt_no_current_month, holder.itemView.context.theme))
        // The day number and the task area both lead to clickItem, which takes its context from
        // the whole cell.
        holder.itemBinding.dayTV.onClick {
            clickItem(entity, holder.itemView)
        }
        holder.itemBinding.taskLayout.onClick {
            clickItem(entity, holder.itemView)
        }
        holder.itemBinding.dayTV.isSelected = entity.date == selectedDate
        // onCreateViewHolder has already set emptyMinH to 100dp in pixels before any bind, which
        // the !! relies on.
        holder.itemBinding.taskLayout.minimumHeight = emptyMinH!!
        // Recycled holders still carry the task views of their previous day, so those views are
        // cleared before new ones are added.
        holder.itemBinding.taskLayout.removeAllViews()
        // With one task, its box may use 10 lines. With two or more tasks, only the first two are
        // shown at 4 lines each, so a day with 5 tasks shows the tasks at index 0 and 1.
        when (entity.list?.size) {
            // 一个都不显示;
            null, 0 -> {

            }
            // 显示1个
            1 -> {
                val binding = CalenderTextLayoutBinding.bind(View.inflate(holder.itemView.context, R.layout.calender_text_layout, null))
                binding.contentTV.maxLines = 10
                binding.contentTV.text = entity.list?.get(0)?.name
                checkBg(binding.taskItemLayout, entity.list?.get(0))
                checkTitle(binding.titleTV, entity.list?.get(0))
                holder.itemBinding.taskLayout.addView(binding.root)
            }
            // 显示2个
            else -> {
                val binding1 = CalenderTextLayoutBinding.bind(View.inflate(holder.itemView.context, R.layout.calender_text_layout, null))
                binding1.contentTV.maxLines = 4
                binding1.contentTV.text = entity.list?.get(0)?.name
                checkBg(binding1.taskItemLayout, entity.list?.get(0))
                checkTitle(binding1.titleTV, entity.list?.get(0))
                holder.itemBinding.taskLayout.addView(binding1.root)
                val binding2 = CalenderTextLayoutBinding.bind(View.inflate(holder.itemView.context, R.layout.calender_text_layout, null))
                binding2.contentTV.maxLines = 4
                binding2.contentTV.text = entity.list?.get(1)?.name
                checkBg(binding2.taskItemLayout, entity.list?.get(1))
                checkTitle(binding2.titleTV, entity.list?.get(1))
                holder.itemBinding.taskLayout.addView(binding2.root)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        emptyMinH = ScreenUtil.dip2px(parent.context, 100F)
        emptyMaxH = ScreenUtil.dip2px(parent.context, 223F)
        return ViewHolder(TaskCourseCalenderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ViewHolder(val itemBinding: TaskCourseCalenderItemBinding) : RecyclerView.ViewHolder(itemBinding.root)
    interface CalendarDayClickListener {
        fun dayClick(entity: CalendarEntity?)
    }
}
