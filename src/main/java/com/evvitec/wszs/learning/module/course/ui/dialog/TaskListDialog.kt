/*
 * A full-screen, untitled dialog that lists the tasks of a TaskCourseTodayResponse in a vertical
 * RecyclerView. Tapping the close icon or the backdrop dismisses it. Taps on the content area are
 * consumed so they never reach the backdrop.
 */
package com.evvitec.wszs.learning.module.course.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvitec.foundation.ext.onClick
import com.evvitec.wszs.learning.databinding.TaskCourseDialogLayoutBinding
import com.evvitec.wszs.learning.module.course.model.TaskCourseTodayResponse
import com.evvitec.wszs.learning.module.course.ui.adapter.TaskListDialogAdapter
import com.evvitec.wszs.learning.module.course.viewmodel.TaskCourseViewModel

/**
 * 任务列表弹框
 */
class TaskListDialog constructor(context: Context, var mViewModel: TaskCourseViewModel?, private var taskDetails: TaskCourseTodayResponse?) :
    Dialog(context) {

    var listener: TaskListDialogAdapter.TaskBtnClickListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = TaskCourseDialogLayoutBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        setCanceledOnTouchOutside(true) //设置触摸弹框以外的地方弹框消失
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Filling the screen lets rootView act as the tappable backdrop, and the transparent
        // background above keeps the default dialog frame from showing.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )  //宽高
        //设置列表适配器
        val mAdapter = TaskListDialogAdapter()
        // Requires a non-null taskDetails with a non-null taskList, because !! throws while the
        // dialog is being created.
        mAdapter.data = taskDetails?.taskList!!
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter


        binding.closeIconIV.onClick {
            dismiss()
        }

        // The listener is copied into the adapter only once, here, so it must be assigned before
        // the dialog is first shown.
        mAdapter.taskClick = listener
        binding.rootView.onClick {
            dismiss()
        }
        //拦截内容区域点击，避免弹框关闭
        binding.contentLayout.onClick {

        }
    }

}
