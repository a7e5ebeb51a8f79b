/*
 * Handles two router paths and reads task extras from the launching Intent. When it is opened from
 * a task, it starts a countdown float view. initPage runs initData first, then sets the status bar
 * to white and adds WrongBookFragment to the container. onDestroy ends the global float view
 * whether or not one was started.
 */
package com.evvitec.wrongbook.ui.owner

import androidx.activity.viewModels
import com.syvora.util.StatusBarUtil
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wrongbook.databinding.ActivityWrongBookIndexBinding
import com.evvitec.wrongbook.viewModel.WrongBookIndexViewModel
import com.evvitec.wshelper.router.task.floatview.GlobalFloatViewManager
import com.evvitec.wshelper.router.task.floatview.TaskFloatView
import router.Route

@Route(path = "/wrong_book_index")
@Route(path = "/wrong_my_wrongbook")
class WrongBookHomeActivity : BaseAppActivity<WrongBookIndexViewModel, ActivityWrongBookIndexBinding>(
    inflate = ActivityWrongBookIndexBinding::inflate
) {

    override val mViewModel: WrongBookIndexViewModel by viewModels()

    private var hasTask: String = ""
    private var source: String = ""
    private var taskTime: String = ""
    private var taskId: String = ""

    private fun initData() {
        // Missing extras become empty strings, so the check below never has to deal with null.
        hasTask = intent.getStringExtra("hasTask").orEmpty()
        source = intent.getStringExtra("source").orEmpty()
        taskTime = intent.getStringExtra("taskTime").orEmpty()
        taskId = intent.getStringExtra("taskId").orEmpty()

        // Show the task countdown float view when opened from a task
        if (hasTask == "1" && source == "task") {
            GlobalFloatViewManager.startFloatView(this) {
                // taskTime is read as seconds and converted to milliseconds, for example "30"
                // becomes 30000L.
                TaskFloatView.create(taskTime.toInt() * 1000L, taskId)
            }
        }
    }

    override fun initPage() {
        initData()
        StatusBarUtil.setStatusBarMode(this, true)
        // The Long literal 0xffffffff is opaque white; it is converted to Int because it exceeds
        // Int.MAX_VALUE.
        StatusBarUtil.setStatusBarColor(this, 0xffffffff.toInt())
        // After a recreation, the restored fragment is already in the container, so this check
        // prevents stacking a second copy.
        if (supportFragmentManager.findFragmentById(com.evvitec.wrongbook.R.id.container) == null) {
            supportFragmentManager.beginTransaction().apply{
                add(com.evvitec.wrongbook.R.id.container, WrongBookFragment())
                commit()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This call runs on every destroy, including configuration changes.
        GlobalFloatViewManager.endShow()
    }
}
