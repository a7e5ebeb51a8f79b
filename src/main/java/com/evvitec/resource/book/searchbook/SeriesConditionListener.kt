/*
 * Handles a book-series filter change on SearchBookActivity by updating the second condition label
 * and the activity's seriesCondition, then reloading results through mViewModel. A null item
 * clears the filter, and either way the subject filter is reset.
 */
package com.evvitec.resource.book.searchbook

import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.toResColor
import com.evvitec.resource.R
import com.evvitec.resource.book.searchbook.condition.ConditionChangeListener
import com.evvitec.resource.model.ConfigRespItem

class SeriesConditionListener(private val activity: SearchBookActivity) : ConditionChangeListener {
    override fun onConditionChange(item: ConfigRespItem?) {
        if (item == null) {
            activity.binding.cdTwoContainer.setTextColor(R.color.gray9.toResColor(activity))
            activity.binding.cdTwoContainer.text = "书系"
            activity.binding.cdTwoContainer.tag = null
            activity.seriesCondition = ""
            activity.resetSubject()
            activity.showOrHideRemind()
        } else {
            activity.seriesCondition = item.id
            activity.binding.cdTwoContainer.text = item.name
            activity.binding.cdTwoContainer.tag = item
            activity.resetSubject()
            activity.binding.remindTv2.gone()
        }
        // Runs last, so searchBookReq is read only after seriesCondition and the subject reset
        // have changed.
        activity.mViewModel.refreshData(activity.searchBookReq)
    }

}
