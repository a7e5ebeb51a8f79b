/*
 * Builds the search screen's query parameters from its fragment arguments and the stored user
 * preferences, then hands them to SearchTopicVM before the view is set up. Semester values from
 * the arguments take priority and are written back to UserPrefs, while blank ones fall back to the
 * stored values. Later keyword edits and grade/semester changes are forwarded to the same view
 * model.
 */
package com.syvora.online53.home.ui.topicsearch

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.evvitec.wshelper.router.UserPrefs

class WsTopicFragment : SearchResultFragment() {
    override val mViewModel: SearchTopicVM by viewModels()

    companion object {
        // Packs all nine strings into the arguments Bundle under the keys that beforeInitView
        // reads back; payWayId is stored under "selectPayWayId".
        fun newInstance(grade: String,
                        gradeId: String,
                        semesterShortName: String,
                        semesterId: String,
                        subject:String,
                        subjectId:String,
                        resType:String,
                        resTypeId:String,
                        payWayId:String,
        ): WsTopicFragment {
            val bundle = Bundle()
            bundle.putString("grade", grade)
            bundle.putString("gradeId", gradeId)
            bundle.putString("semester", semesterShortName)
            bundle.putString("semesterId", semesterId)
            bundle.putString("subject", subject)
            bundle.putString("subjectId", subjectId)
            bundle.putString("resType", resType)
            bundle.putString("resTypeId", resTypeId)
            bundle.putString("selectPayWayId", payWayId)
            val fragment = WsTopicFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reads every value once and passes them in one initSearchParams call; any missing string
     * argument becomes "".
     */
    override fun beforeInitView() {
        val grade =UserPrefs.getUserInstance().grade ?: ""
        val gradeId = UserPrefs.getUserInstance().gradeId ?: ""
        var semesterShortName = arguments?.getString("semester")
        // A non-blank semester argument overwrites the stored user semester; a null or blank one
        // (for example "") makes the stored value be used instead, or "" if none is stored.
        if (!semesterShortName.isNullOrBlank()) {
            UserPrefs.getUserInstance().semesterShortName = semesterShortName
        } else {
            semesterShortName = UserPrefs.getUserInstance().semesterShortName ?: ""
        }
        var semesterId = arguments?.getString("semesterId")
        // Same override-or-fallback rule as the semester name, applied to the semester id.
        if (!semesterId.isNullOrBlank()) {
            UserPrefs.getUserInstance().semesterId = semesterId
        } else {
            semesterId = UserPrefs.getUserInstance().semesterId ?: ""
        }

        val subject = arguments?.getString("subject") ?: ""
        val subjectId = arguments?.getString("subjectId") ?: ""

        val resType = arguments?.getString("resType")?: ""
        val resTypeId = arguments?.getString("resTypeId")?: ""

        val payWayId = arguments?.getString("selectPayWayId") ?: ""

        mViewModel.initSearchParams(grade, gradeId, semesterShortName, semesterId,subject, subjectId,resType, resTypeId,payWayId)
        mViewModel.allowKeyNull(true)
    }

    fun changeSearchKeyword(keyword: String) {
        mViewModel.searchKeywordChanged(keyword)
    }

    /**
     * Only grade and semester are passed on; subject, resource type and pay way are not included
     * in this call.
     */
    fun refreshGradeSemester(
            grade: String,
            gradeId: String,
            semesterShortName: String,
            semesterId: String
    ) {
        mViewModel.refreshSearchParams(grade, gradeId, semesterShortName, semesterId)
    }
}
