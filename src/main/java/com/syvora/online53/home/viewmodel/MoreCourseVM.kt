/*
 * Fetches subjects for a CourseRequest through MoreCourseRepo, using the base class's launch with
 * showLoading set, and publishes the response data to subjectsResp for observers.
 */
package com.syvora.online53.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvora.online53.home.entity.CourseRequest
import com.syvora.online53.home.entity.CourseResponse
import com.syvora.online53.home.repository.MoreCourseRepo
import com.evvitec.foundation.base.BaseViewModel

class MoreCourseVM : BaseViewModel() {
    private val repo by lazy { MoreCourseRepo() }

    val subjectsResp = MutableLiveData<CourseResponse>()
    fun getSubject(req: CourseRequest) {
        launch({
            repo.getSubject(req)
        }, {
            // Null data skips the assignment, so observers keep the previously published value.
            it.data?.let {
                subjectsResp.value = it

            }
        }, showLoading = true)
    }
}
