/*
 * Loads a subject's course books and the textbook version list through SubjectBookRepo, each
 * through the base launch helper with the loading indicator shown. On success, non-null data is
 * posted to the matching LiveData for the screen to observe. Null data leaves the last posted
 * value unchanged.
 */
package com.syvora.online53.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvora.online53.home.entity.BkVersionListRequest
import com.syvora.online53.home.entity.BkVersionListResponse
import com.syvora.online53.home.entity.CourseBooksRequest
import com.syvora.online53.home.entity.CourseBooksResponse
import com.syvora.online53.home.repository.SubjectBookRepo
import com.evvitec.foundation.base.BaseViewModel

class SubjectBookVM: BaseViewModel() {

    /**
     * Built lazily, on the first request rather than when the view model is created.
     */
    private val repo by lazy { SubjectBookRepo() }

    val subjectBooksResp = MutableLiveData<CourseBooksResponse>()

    val bkVersionListResp = MutableLiveData<BkVersionListResponse>()

    fun getSubjectBooks(req: CourseBooksRequest) {
        launch(
            block = {
                repo.getSubjectBooks(req)
            },
            success = {
                it.data?.let { data ->
                    subjectBooksResp.value = data
                }
            },
            showLoading = true
        )
    }

    fun getBkVersionList(req: BkVersionListRequest) {
        launch(
            block = {
                repo.getBkVersionList(req)
            },
            success = {
                it.data?.let { data ->
                    bkVersionListResp.value = data
                }
            },
            showLoading = true
        )
    }

}
