/*
 * Shows a month of course tasks as a calendar grid with seven columns, Sunday to Saturday. The
 * page is opened through the /learn_task route, with the source, grade and subject ids taken from
 * the intent. The back, previous, next and today buttons call refreshCalender, which moves the
 * month held in date and then calls checkData. checkData builds the grid and asks the view model
 * for the tasks in that date range, while a day click asks for that day's task details. LiveData
 * observers then fill in each day's tasks, open the member or live-room routes and show the task
 * list, draw and reward dialogs, and onDestroy dismisses the draw and reward dialogs.
 */
package com.evvitec.wszs.learning.module.course.ui

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wszs.learning.R
import com.evvitec.wszs.learning.databinding.TaskCourseListActivityBinding
import com.evvitec.wszs.learning.module.course.entity.CalendarEntity
import com.evvitec.wszs.learning.module.course.model.CheckTaskCompleteResponse
import com.evvitec.wszs.learning.module.course.model.GiveRewardResponse
import com.evvitec.wszs.learning.module.course.model.LiveRoomDetailResponse
import com.evvitec.wszs.learning.module.course.model.TaskCourseTodayResponse
import com.evvitec.wszs.learning.module.course.trace.DrawTrackService
import com.evvitec.wszs.learning.module.course.trace.TaskTrackService
import com.evvitec.wszs.learning.module.course.ui.adapter.CalendarAdapter
import com.evvitec.wszs.learning.module.course.ui.dialog.AcceptDrawDialog
import com.evvitec.wszs.learning.module.course.ui.dialog.LuckDrawDialog
import com.evvitec.wszs.learning.module.course.ui.dialog.TaskListDialog
import com.evvitec.wszs.learning.module.course.viewmodel.TaskCourseViewModel
import router.Route
import java.text.SimpleDateFormat
import java.util.Calendar

@Route(path = "/learn_task")
class TaskCourseListActivity :
    BaseAppActivity<TaskCourseViewModel, TaskCourseListActivityBinding>(
        TaskCourseListActivityBinding::inflate
    ) {

    override val mViewModel: TaskCourseViewModel by viewModels()

    /**
     * These are read from the intent extras in initPage and are empty when an extra is absent;
     * sourceId is sent with every calendar, task and completion request.
     */
    var sourceId = ""
    var gradeId = ""
    var subjectId = ""
    var subjectName = ""

    /**
     * This becomes true once any calendar day receives tasks or the member route is opened, and it
     * is never reset, so the member route opens at most once and only while no day has data.
     */
    private var isShowMessaged = false
    private var source = ""

    /**
     * This is set to today's yyyy-MM-dd in initPage and then held as yyyy-MM after the first
     * refreshCalender; parsing with sdf reads the year and month and ignores the trailing day.
     */
    private lateinit var date: String
    private val sdf = SimpleDateFormat("yyyy-MM")
    private val sdfdd = SimpleDateFormat("yyyy-MM-dd")
    private val messageKey = "member"

    var luckDrawDialog: LuckDrawDialog? = null
    private var acceptDrawDialog: AcceptDrawDialog? = null

    lateinit var adapter: CalendarAdapter

    override fun initPage() {
        sourceId = intent.getStringExtra("sourceId") ?: ""
        gradeId = intent.getStringExtra("gradeId") ?: ""
        subjectId = intent.getStringExtra("subjectId") ?: ""
        subjectName = intent.getStringExtra("subjectName") ?: ""
        source = intent.getStringExtra("source") ?: ""
        TaskTrackService.taskSchedule(subjectName, source)
        date = sdfdd.format(Calendar.getInstance().time)

        // Seven columns match checkData, which always pads the grid to whole Sunday-to-Saturday
        // rows.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 7)
        adapter = CalendarAdapter().also {
            binding.recyclerView.adapter = it
        }
        // selectedDate keeps the full yyyy-MM-dd day, while date is cut down to the month.
        adapter.selectedDate = date

        refreshCalender(0)

        binding.backImage.onClick {
            finish()
        }

        binding.leftIV.onClick {
            refreshCalender(-1)
        }

        binding.rightIV.onClick {
            refreshCalender(1)
        }

        // This returns to the current month and selects today, whatever month is shown;
        // refreshCalender(0) then rebuilds the grid without shifting it.
        binding.todayTV.onClick {
            val cd = Calendar.getInstance()
            adapter.selectedDate = sdfdd.format(cd.time)
            date = sdf.format(cd.time)
            binding.titleTV.text = date
            refreshCalender(0)
        }

        adapter.clickListener = object : CalendarAdapter.CalendarDayClickListener {
            override fun dayClick(entity: CalendarEntity?) {
                // The entity or its date may be null, and the value is passed on as it is,
                // together with sourceId.
                mViewModel.checkTaskDetails(entity?.date, sourceId)
            }
        }
    }

    /**
     * This shifts the shown month by value months, where 0 keeps it; for example, 2024-01 with -1
     * gives 2023-12. It then rewrites the title and rebuilds the grid.
     */
    private fun refreshCalender(value: Int) {
        val cd = Calendar.getInstance()
        cd.time = sdf.parse(date)

        if (value != 0) {
            cd.add(Calendar.MONTH, value)
        }
        date = sdf.format(cd.time)
        binding.titleTV.text = date

        checkData()
    }

    /**
     * Builds the grid for the month in [date], padded with days of the neighbouring
     * months so that it covers whole weeks, then requests the tasks for that range.
     */
    private fun checkData() {
        val day = ArrayList<CalendarEntity>()
        val cd = Calendar.getInstance()
        val dd = sdf.parse(date)
        cd.time = dd
        cd.set(Calendar.DAY_OF_MONTH, 1)
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so the grid gets i - 1 leading days;
        // for example, a month starting on Wednesday (4) steps back four days to Saturday and then
        // adds Sunday, Monday and Tuesday.
        var i = cd[Calendar.DAY_OF_WEEK]
        if (i > 1) {
            cd.add(Calendar.DATE, -i)
            i -= 1
            while (i >= 1) {
                cd.add(Calendar.DATE, 1)
                val chooseEntity = CalendarEntity()
                chooseEntity.isCurrentMonth = false
                chooseEntity.date = sdfdd.format(cd.time)
                day.add(chooseEntity)
                i -= 1
            }
        }
        // After the padding this lands on the 1st, but for a month starting on Sunday it lands on
        // the 2nd; that is harmless because the loop below sets each day of the month explicitly.
        cd.add(Calendar.DATE, 1)
        // getActualMaximum gives 28 to 31 for this month, so February of a leap year gets 29 days.
        i = cd.getActualMaximum(Calendar.DATE)
        for (j in 1..i) {
            cd[Calendar.DAY_OF_MONTH] = j
            val chooseEntity = CalendarEntity()
            chooseEntity.isCurrentMonth = true
            chooseEntity.date = sdfdd.format(cd.time)
            day.add(chooseEntity)
        }
        // The trailing days run up to Saturday; for example, a month ending on Friday (6) adds one
        // day of the next month.
        i = 7 - cd[Calendar.DAY_OF_WEEK]
        if (i > 0) {
            for (j in 1..i) {
                cd.add(Calendar.DATE, 1)
                val chooseEntity = CalendarEntity()
                chooseEntity.isCurrentMonth = false
                chooseEntity.date = sdfdd.format(cd.time)
                day.add(chooseEntity)
            }
        }
        adapter.data.clear()
        adapter.data.addAll(day)
        adapter.notifyDataSetChanged()

        // The grid always holds at least 28 days, so first and last exist, and the request covers
        // the whole visible range, padding included.
        mViewModel.checkCalendar(day.first().date, day.last().date, sourceId)
    }


    /**
     * Showing dialogs are dismissed before the activity is destroyed so that their windows do not
     * outlive it.
     */
    override fun onDestroy() {
        if (luckDrawDialog?.isShowing == true) {
            luckDrawDialog?.dismiss()
        }
        if (acceptDrawDialog?.isShowing == true) {
            acceptDrawDialog?.dismiss()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each resume re-checks task completion while the user's card collection flag is set, and
        // a result raises the draw dialog through the checkTaskComplete observer.
        if (UserPrefs.getUserInstance().isCardCollectionActivity) {
            mViewModel.checkTaskComplete(sourceId)
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // The result maps yyyy-MM-dd dates to task lists, plus a member key; each grid cell whose
        // date matches a key takes that list.
        observe(this, mViewModel.taskCourseData) { it ->
            // 更新日历
            adapter.data.map { cal ->
                it[cal.date]?.let {
                    cal.list = it
                    isShowMessaged = true
                }
            }
            adapter.notifyDataSetChanged()

            // The member route opens only when its list is non-empty, its first entry has a router
            // and no day has received tasks so far.
            if (it.containsKey(messageKey) && !isShowMessaged && !it[messageKey].isNullOrEmpty()) {
                val router = it[messageKey]?.get(0)?.router
                if (router != null) {
                    AppRouter.open(this, router)
                    isShowMessaged = true
                }
            }
        }
        observe(this, mViewModel.taskCourseTodayResponse) {
            // A purchase route takes precedence over showing the day's task list.
            if (it.buyMemberRouter != null) {
                AppRouter.open(this, it.buyMemberRouter!!)
            } else {
                val taskListDialog = TaskListDialog(this, mViewModel, it)
                taskListDialog.listener = TaskCourseListTaskClickListener(this, taskListDialog)
                taskListDialog.show()
            }
        }
        observe(this, mViewModel.liveRoomDetails) {
            // Status 1 opens the route only when intoLiveState is true, and status 2 only when
            // playbackState is true; a null router is passed as an empty string, and any status
            // other than 0, 1 or 2 does nothing.
            when (it.status) {
                0 -> ToastUtil.show(getString(R.string.calender_task_dialog_task_zb_message_state1))
                1 -> if (it.intoLiveState == true) {
                    AppRouter.open(this, it.router.orEmpty())
                } else {
                    ToastUtil.show(getString(R.string.live_not_start))
                }

                2 -> if (it.playbackState == true) {
                    AppRouter.open(this, it.router.orEmpty())
                } else {
                    ToastUtil.show(getString(R.string.playback_producing))
                }
            }
        }

        observe(this, mViewModel.checkTaskComplete) {
            // A showing dialog is dismissed and a new one shown, so a repeated result brings it
            // back up instead of being ignored, with its own picture and button text.
            if (luckDrawDialog?.isShowing == true) {
                luckDrawDialog?.dismiss()
            }
            luckDrawDialog = LuckDrawDialog(this, it, TaskCourseListLuckDrawListener(this))
            DrawTrackService.getChance()
            luckDrawDialog?.show()
        }
        observe(this, mViewModel.giveRewardResponse) {
            if (acceptDrawDialog?.isShowing == true) {
                acceptDrawDialog?.dismiss()
            }
            // A new dialog for each reward, which shows the card won this time.
            acceptDrawDialog = AcceptDrawDialog(this, it, TaskCourseListAcceptDrawListener())
            // The card won and the finished task are tracked before the dialog is shown.
            DrawTrackService.getCard(it.cardId.toString(), it.cardName, it.cardTypeNumber)
            DrawTrackService.taskFinish(it.taskId.toString(), it.taskName, it.taskType)
            acceptDrawDialog?.show()
        }
    }
}
