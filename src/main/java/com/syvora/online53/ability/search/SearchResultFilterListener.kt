/*
 * Turns a filter-dialog choice into a new search from page 0, using the search box text and the
 * chosen ids.
 */
package com.syvora.online53.ability.search

import com.syvora.online53.home.dialog.SearchFilterDialog
import com.evvitec.wrongbook.model.Grade
import com.evvitec.wrongbook.model.Subject
import com.evvitec.wrongbook.model.VersionEntity

class SearchResultFilterListener(private val activity: SearchResultActivity) :
    SearchFilterDialog.SearchFilterContent {

    override fun searchFilterContent(
        grade: Grade?,
        subject: Subject?,
        entity: VersionEntity?
    ) {
        val text = activity.binding.searchET.text.toString()
        val bkGradeId = if (grade != null) {
            // A chosen grade is also stored in the shared lastSearchGradeId; a null grade leaves
            // the stored value as it is.
            grade.gradeId.also { SearchResultActivity.lastSearchGradeId = it }
        } else {
            null
        }
        val bkSubjectId = subject?.subjectId
        val bkVersionId = entity?.bkVersionId

        activity.currentPage = 0
        activity.searchData(text, bkGradeId, bkSubjectId, bkVersionId)
    }
}
