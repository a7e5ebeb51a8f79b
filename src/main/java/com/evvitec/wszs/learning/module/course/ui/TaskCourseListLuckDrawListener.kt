/*
 * Forwards a luck-draw button click from LuckDrawDialog to the activity's view model, asking it to
 * give a reward for the activity's sourceId.
 */
package com.evvitec.wszs.learning.module.course.ui

import android.view.View

import com.evvitec.wszs.learning.module.course.ui.dialog.LuckDrawDialog

class TaskCourseListLuckDrawListener(
    private val activity: TaskCourseListActivity
) : LuckDrawDialog.ClickLuckDrawButtonListener {
    override fun clickLuckDrawButton(view: View?) {
        activity.mViewModel.giveReward(activity.sourceId)
    }
}
