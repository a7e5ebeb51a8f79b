/*
 * Shows the entries of `data` as rows of a RecyclerView, one row per entry. Each bind runs five
 * helpers over the row's binding: the title text, a title background chosen from state and from
 * the title lists in CalendarEntity, the name padded to follow the title, a message line built
 * from type and live state, and a button styled by type and state. A button click passes the bound
 * details to `taskClick`, which the caller sets alongside `data`.
 */
package com.evvitec.wszs.learning.module.course.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvitec.foundation.ext.onClick
import com.evvitec.wszs.learning.R
import com.evvitec.wszs.learning.databinding.TaskCourseDialogItemBinding
import com.evvitec.wszs.learning.module.course.entity.CalendarEntity
import com.evvitec.wszs.learning.module.course.model.TaskCourseTodayResponse.TodayTaskDetails

class TaskListDialogAdapter : RecyclerView.Adapter<TaskListDialogAdapter.ViewHolder>()
{
	/**
	 * The caller replaces this list as a whole. Assigning it does not notify the RecyclerView, so
	 * the caller has to trigger a refresh after setting it.
	 */
	var data: List<TodayTaskDetails> = ArrayList()
	/**
	 * This is read when a button is clicked, not when a row is bound, so it can be set or swapped
	 * after rows are shown. While it is null, clicks do nothing.
	 */
	var taskClick: TaskBtnClickListener? = null

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): ViewHolder
	{
		val itemBinding = TaskCourseDialogItemBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false
		)
		return ViewHolder(itemBinding)
	}

	override fun onBindViewHolder(
		holder: ViewHolder,
		position: Int
	)
	{
		val details = data[position]
		//标题
		checkTitle(holder.itemBinding.titleTV, details)
		//标题左侧布局
		checkBg(holder.itemBinding.titleTV, details)
		//内容
		checkContent(holder.itemBinding.contentTV, details)
		//信息
		checkMessage(holder.itemBinding.messageTV, details)
		//按钮
		checkBtn(holder.itemBinding.taskBtn, details)
	}

	override fun getItemCount() = data.size

	/**
	 * Keeps the inflated binding, so each bind reaches its views directly instead of looking them
	 * up.
	 */
	class ViewHolder(val itemBinding: TaskCourseDialogItemBinding) :
		RecyclerView.ViewHolder(itemBinding.root)

	/**
	 * 标题
	 */
	private fun checkTitle(
        title: TextView?,
        details: TodayTaskDetails?
	)
	{
		title?.text = details?.title
	}

	/**
	 * 标题左侧布局
	 */
	private fun checkBg(
        title: TextView?,
        details: TodayTaskDetails?
	)
	{
		// State 2 takes priority over every title list: the row gets the grey background and
		// returns before any list is checked. Otherwise the lists are tried in order green, red,
		// violet, yellow, blue, and the first list containing the title wins.
		details?.state?.let {
			if (it == 2)
			{
				title?.setBackgroundResource(R.drawable.calender_task_bg_grey)
				return
			}
		}

		//设置样式
		if (CalendarEntity.title_type_green.contains(details?.title))
		{
			title?.setBackgroundResource(R.drawable.calender_task_bg_green)
		}
		else if (CalendarEntity.title_type_red.contains(details?.title))
		{
			title?.setBackgroundResource(R.drawable.calender_task_bg_orange)
		}
		else if (CalendarEntity.title_type_violet.contains(details?.title))
		{
			title?.setBackgroundResource(R.drawable.calender_task_bg_violet)
		}
		else if (CalendarEntity.title_type_yellow.contains(details?.title))
		{
			title?.setBackgroundResource(R.drawable.calender_task_bg_yellow)
		}
		else if (CalendarEntity.title_type_blue.contains(details?.title))
		{
			title?.setBackgroundResource(R.drawable.calender_task_bg_blue)
		}
		else
		{
			// A title found in no list also gets yellow. When details is null, the background is
			// left as a previous bind set it.
			if (details != null)
			{
				title?.setBackgroundResource(R.drawable.calender_task_bg_yellow)
			}
		}
	}

	/**
	 * 内容
	 */
	private fun checkContent(
        content: TextView?,
        details: TodayTaskDetails?
	)
	{
		val buffer = StringBuffer()
		// Adds two tab characters per title character, so the name shifts right further for longer
		// titles. For example, a 4-character title gives 8 tabs, plus the 3 added below. The title
		// must be non-null because `!!` throws otherwise. An empty title gives an empty range,
		// leaving only the 3 tabs.
		for (index in 1..details?.title?.length!!)
		{
			buffer.append("\t\t")
		}
		content?.text = "$buffer\t\t\t${details.name}"
	}

	/**
	 * 信息
	 */
	private fun checkMessage(
		message: TextView?,
		details: TodayTaskDetails?
	)
	{
		// Text is set only for the listed type ids and, for the live type, for live states 1 and
		// 2. Any other value leaves the text from a previous bind in place.
		when (details?.type)
		{
			1336106910185168897L,
			1336197330122579970L,
			1336197379170770946L ->
			{
				message?.text =
					"${message?.context?.getString(R.string.calender_task_dialog_message_need_time)}${details.expectDuration}"
			}
			//直播
			1336197421537435650L ->
			{
				when (details.liveState)
				{
					//进行中
					1 ->
					{
						//状态显示（进行中、需时）
						message?.text =
							"${message?.context?.getString(R.string.calender_task_dialog_message_time)}${details.liveTime}" +
									"\t\t\t\t${message?.context?.getString(R.string.calender_task_dialog_message_need_time)}${details.expectDuration}"
						//动态切换部分机型播放时间没有完全显示问题
						val displayMetrics =
							message?.context?.resources?.displayMetrics
						// At 320 dpi or lower, the time and the needed duration go on two lines
						// instead of being separated by tabs. For example, densityDpi 320 gives
						// two lines and 480 keeps one line.
						if (displayMetrics != null && displayMetrics.densityDpi <= 320)
						{
							message?.text =
								"${message?.context?.getString(R.string.calender_task_dialog_message_time)}${details.liveTime}" +
										"\n${message?.context?.getString(R.string.calender_task_dialog_message_need_time)}${details.expectDuration}"
						}
					}
					//已结束
					2 ->
					{
						//状态显示（需时）
						message?.text =
							"${message?.context?.getString(R.string.calender_task_dialog_message_need_time)}${details.expectDuration}"
					}
				}
			}
		}

	}

	/**
	 * 按钮
	 */
	private fun checkBtn(
		btn: TextView?,
		details: TodayTaskDetails
	)
	{
		// The colour is reset first because the finished branches switch to another colour, and a
		// recycled row would otherwise keep it. A state not listed below keeps this colour along
		// with the button's previous text and background.
		btn?.setTextColor(Color.parseColor("#FFFFFF"))
		// The first id has three states, each with its own text and background. The other three
		// ids share one mapping, in which states 2 and 3 look identical.
		when (details.type)
		{
			1336106910185168897L ->
			{
				when (details.state)
				{
					1 ->
					{
						btn?.text = btn?.context?.getString(R.string.calender_task_dialog_task_state_xk_1)
						btn?.setBackgroundResource(R.drawable.task_state_btn_bg_ready_test)
					}
					2 ->
					{
						btn?.text = btn?.context?.getString(R.string.calender_task_dialog_task_state_xk_3)
						btn?.setTextColor(Color.parseColor("#FF6839"))
						btn?.setBackgroundResource(R.drawable.task_state_btn_bg_finished)
					}
					3 ->
					{
						btn?.text =
							btn?.context?.getString(R.string.calender_task_dialog_task_state_xk_2)
						btn?.setBackgroundResource(R.drawable.task_state_btn_bg_handling)
					}
				}
			}
			1336197330122579970L,
			1336197379170770946L,
			1336197421537435650L ->
			{
				when (details.state)
				{
					//未学习
					1 ->
					{
						btn?.text =
							btn?.context?.getString(R.string.calender_task_dialog_task_state_zb_1)
						btn?.setBackgroundResource(R.drawable.task_state_btn_bg_no_finish)
					}
					//学习中
					2,
						//完成
					3 ->
					{
						btn?.text =
							btn?.context?.getString(R.string.calender_task_dialog_task_state_zb_23)
						btn?.setTextColor(Color.parseColor("#FF6839"))
						btn?.setBackgroundResource(R.drawable.task_state_btn_bg_finished)
					}
				}
			}
		}
		// The action captures the details from this bind, and `taskClick` is looked up only when
		// the click happens.
		btn?.onClick {
			taskClick?.taskBtnClick(details)
		}
	}

	/**
	 * Implementers receive the clicked row's details. The parameter is nullable, but this adapter
	 * always passes a non-null value.
	 */
	interface TaskBtnClickListener
	{
		fun taskBtnClick(details: TodayTaskDetails?)
	}
}
