/*
 * Receives the accept-draw button click from AcceptDrawDialog; the callback takes no action.
 */
package com.evvitec.wszs.learning.module.course.ui

import android.view.View

import com.evvitec.wszs.learning.module.course.ui.dialog.AcceptDrawDialog

class TaskCourseListAcceptDrawListener : AcceptDrawDialog.ClickAcceptDrawButtonListener {
    override fun clickAcceptDrawButton(view: View?) {

    }
}
