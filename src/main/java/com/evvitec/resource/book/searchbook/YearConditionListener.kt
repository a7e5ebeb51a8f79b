/*
 * Handles a year filter change on SearchBookActivity by updating the first condition label and
 * yearCondition, then reloading results through mViewModel. The series and subject filters are
 * both reset on every change, whether a year was chosen or cleared.
 */
package com.evvitec.resource.book.searchbook

import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.toResColor
import com.evvitec.resource.R
import com.evvitec.resource.book.searchbook.condition.ConditionChangeListener
import com.evvitec.resource.model.ConfigRespItem

class YearConditionListener(private val activity: SearchBookActivity) : ConditionChangeListener {
    override fun onConditionChange(item: ConfigRespItem?) {
        // A null item means the year was cleared, so the label gets gray placeholder text, no tag
        // and an empty condition.
        if (item == null) {
            activity.binding.cdOneContainer.setTextColor(R.color.gray9.toResColor(activity))
            activity.binding.cdOneContainer.text = "年份"
            activity.binding.cdOneContainer.tag = null
            activity.yearCondition = ""
            activity.resetSeries()
            activity.resetSubject()
            activity.showOrHideRemind()
        } else {
            activity.binding.cdOneContainer.text = item.name
            activity.binding.cdOneContainer.tag = item
            activity.yearCondition = item.id
            activity.resetSeries()
            activity.resetSubject()
            activity.binding.remindTv2.gone()
        }
        activity.mViewModel.refreshData(activity.searchBookReq)
    }

}
