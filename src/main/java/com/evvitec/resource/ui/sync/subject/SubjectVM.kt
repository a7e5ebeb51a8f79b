/*
 * Sends two requests built from the stored user's grade and semester plus the inherited subject
 * id: one saves the selected book version, the other loads the folder list. Each runs through the
 * inherited launch without a loading indicator and publishes the response data into its own
 * LiveData for observers.
 */
package com.evvitec.resource.ui.sync.subject

import androidx.lifecycle.MutableLiveData
import com.evvitec.resource.model.SyncPracticeFolderListReqVO
import com.evvitec.resource.model.SyncPracticeFolderListRespVO
import com.evvitec.resource.model.SyncPracticeSelectVersionReqVO
import com.evvitec.resource.ui.sync.BaseSyncPracticeVM
import com.evvitec.wshelper.router.UserPrefs

class SubjectVM : BaseSyncPracticeVM() {
    val folderListRespData = MutableLiveData<SyncPracticeFolderListRespVO>()
    val userChangeBookVersionRetData = MutableLiveData<Boolean?>()

    fun changeBookVersion() {
        // A missing grade, semester, subject or version becomes an empty string instead of
        // stopping the request.
        val selectVersionCmd = SyncPracticeSelectVersionReqVO(
            gradeId = UserPrefs.getUserInstance().gradeId ?: "",
            semesterId = UserPrefs.getUserInstance().semesterId ?: "",
            subjectId = userSubjectId.value ?: "",
            versionId = userVersionId.value ?: "",
        )

        launch(
            block = { model.selectVersion(selectVersionCmd) },
            success = {
                userChangeBookVersionRetData.value = it.data
            },
            showLoading = false
        )
    }

    fun refreshData() {
        val folderListReqVO = SyncPracticeFolderListReqVO(
            UserPrefs.getUserInstance().gradeId ?: "",
            UserPrefs.getUserInstance().semesterId ?: "",
            userSubjectId.value ?: ""
        )
        launch({
            model.folderList(folderListReqVO)
        }, success = {
            folderListRespData.value = it.data
        }, showLoading = false)
    }
}
