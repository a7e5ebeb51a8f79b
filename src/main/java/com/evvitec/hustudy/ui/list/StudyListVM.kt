/*
 * Loads the study camp list for the logged-in user's grade and exposes the latest response as
 * LiveData; creating the model starts the first load. A response with no data keeps the previous
 * value, and isStudyUser stays false until a response arrives.
 */
package com.evvitec.hustudy.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.hustudy.api.studyApi
import com.evvitec.hustudy.model.request.StudyListRequest
import com.evvitec.hustudy.model.response.StudyListResponse
import com.evvitec.wshelper.router.service.UserService

class StudyListVM : BaseViewModel() {
    private val _studyListResponse = MutableLiveData<StudyListResponse>()
    val studyListResponse: LiveData<StudyListResponse> = _studyListResponse

    init {
        loadStudyList()
    }

    fun isStudyUser() = _studyListResponse.value?.isStudyUser() == true

    fun loadStudyList() = launch {
        _studyListResponse.value = studyApi
            .listStudyCamp(StudyListRequest(UserService.get().loginUser.gradeId))
            .data
            ?: return@launch
    }.showLoading().start()
}
