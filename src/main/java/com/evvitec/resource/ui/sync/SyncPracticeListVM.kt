/*
 * Holds one LiveData that practiceList fills with the response data; the request goes through
 * model, inherited from BaseSyncPracticeVM.
 */
package com.evvitec.resource.ui.sync

import androidx.lifecycle.MutableLiveData
import com.evvitec.resource.model.FolderReqVO
import com.evvitec.resource.model.PracticeListRespVO

class SyncPracticeListVM : BaseSyncPracticeVM() {

    val practiceListData = MutableLiveData<PracticeListRespVO>()

    /**
     * 文件夹下的练习列表
     */
    fun practiceList(folderId: String) {
        // Only the response's data field reaches practiceListData, and the loading display is
        // turned off for this call.
        launch(
            {
                model.practiceList(FolderReqVO(folderId))
            },
            {
                practiceListData.value = it.data
            },
            showLoading = false
        )
    }
}
