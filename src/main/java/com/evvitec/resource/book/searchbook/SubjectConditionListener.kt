/*
 * Handles a subject filter change on SearchBookActivity. A null item restores the third label's
 * gray placeholder text, clears its tag and subjectCondition, and lets the activity decide whether
 * to show the reminder. A chosen item stores its id in subjectCondition and its name and the item
 * itself in the label, then hides remindTv2.
 */
package com.evvitec.resource.book.searchbook

import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.toResColor
import com.evvitec.resource.R
import com.evvitec.resource.book.searchbook.condition.ConditionChangeListener
import com.evvitec.resource.model.ConfigRespItem

class SubjectConditionListener(private val activity: SearchBookActivity) : ConditionChangeListener {
    override fun onConditionChange(item: ConfigRespItem?) {
        if (item == null) {
            activity.binding.cdThreeContainer.setTextColor(R.color.gray9.toResColor(activity))
            activity.binding.cdThreeContainer.text = "学科"
            activity.binding.cdThreeContainer.tag = null
            activity.subjectCondition = ""
            activity.showOrHideRemind()
        } else {
            activity.subjectCondition = item.id
            activity.binding.cdThreeContainer.text = item.name
            activity.binding.cdThreeContainer.tag = item
            activity.binding.remindTv2.gone()
        }
        activity.mViewModel.refreshData(activity.searchBookReq)
    }

}
