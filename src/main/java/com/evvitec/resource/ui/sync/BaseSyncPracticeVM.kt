/*
 * Holds the chosen grade, version, semester and subject ids, plus the filter results, as LiveData.
 * It loads the version list for the current grade, semester and subject through the repository,
 * then publishes that list to searchVersionItemRespData.
 */
package com.evvitec.resource.ui.sync

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.resource.model.SyncPracticeFilterItemRespVO
import com.evvitec.resource.model.SyncPracticeFolderListReqVO
import com.evvitec.resource.model.SyncPracticeIdNameRespVO
import com.evvitec.resource.repository.SyncPracticeRepository

open class BaseSyncPracticeVM : BaseViewModel() {
    /**
     * Created on first access and reused afterward.
     */
    val model: SyncPracticeRepository by lazy { SyncPracticeRepository() }

    val userGradeId = MutableLiveData<String>()
    val userVersionId = MutableLiveData<String>()
    val userSemesterId = MutableLiveData<String>()
    val userSubjectId = MutableLiveData<String>()
    val searchItemRespData = MutableLiveData<SyncPracticeFilterItemRespVO>()
    val searchVersionItemRespData = MutableLiveData<List<SyncPracticeIdNameRespVO>>()

    fun searchVersionFilterItem() {
        // Unset ids become empty strings, so the request is still built when nothing is chosen;
        // userVersionId is not part of it.
        val reqVO = SyncPracticeFolderListReqVO(
            userGradeId.value ?: "",
            userSemesterId.value ?: "",
            userSubjectId.value ?: ""
        )
        launch(
            {
                model.searchVersionFilterItem(reqVO)
            },
            {
                // Stores the response's data, replacing any previous version list.
                searchVersionItemRespData.value = it.data
            },
            showLoading = false
        )
    }
}
