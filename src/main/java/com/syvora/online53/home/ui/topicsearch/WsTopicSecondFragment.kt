/*
 * Second-page search screen: its only argument read here is the resource type id, and grade and
 * semester come straight from UserPrefs. These go to SearchTopicVM through initSecondPageParams,
 * and later keyword edits and grade/semester changes are forwarded to the same view model.
 */
package com.syvora.online53.home.ui.topicsearch

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.evvitec.wshelper.router.UserPrefs

class WsTopicSecondFragment : SearchResultSecondFragment() {
    override val mViewModel: SearchTopicVM by viewModels()

    companion object {
        fun newInstance(navImg: String, navColor: String, resTypeId: String): WsTopicSecondFragment {
            val bundle = Bundle()
            bundle.putString("navImg", navImg)
            bundle.putString("navColor", navColor)
            bundle.putString("resTypeId", resTypeId)
            val fragment = WsTopicSecondFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only resTypeId gets a "" default; the UserPrefs values are passed as read, with no fallback.
     */
    override fun beforeInitView() {
        val resTypeId = arguments?.getString("resTypeId") ?: ""
        val grade = UserPrefs.getUserInstance().grade
        val gradeId = UserPrefs.getUserInstance().gradeId
        val semesterShortName = UserPrefs.getUserInstance().semesterShortName
        val semesterId = UserPrefs.getUserInstance().semesterId
        mViewModel.initSecondPageParams(grade, gradeId, semesterShortName, semesterId, resTypeId)
        mViewModel.allowKeyNull(true)
    }

    fun changeSearchKeyword(keyword: String) {
        mViewModel.searchKeywordChanged(keyword)
    }

    fun refreshGradeSemester(
            grade: String,
            gradeId: String,
            semesterShortName: String,
            semesterId: String
    ) {
        // isFirstPage is set to false before the refresh call runs, so refreshSearchParams already
        // sees it cleared; the trailing false is an extra argument that WsTopicFragment does not
        // pass.
        mViewModel.isFirstPage.value = false
        mViewModel.refreshSearchParams(grade, gradeId, semesterShortName, semesterId, false)
    }
}
