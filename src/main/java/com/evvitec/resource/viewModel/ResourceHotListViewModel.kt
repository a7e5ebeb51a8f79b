/*
 * Loads one page of the hot resource list, filtered by grade and semester, and publishes the
 * response through rindHotResListAllResponse.
 */
package com.evvitec.resource.viewModel

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.resource.model.FindHotResListAllRequest
import com.evvitec.resource.model.FindHotResListAllResponse
import com.evvitec.resource.repository.ResourceHomeRepository

class ResourceHotListViewModel : BaseViewModel() {

    private val repository = ResourceHomeRepository()
    var rindHotResListAllResponse = MutableLiveData<FindHotResListAllResponse>()
    var lastCurrent: Int?= null

    fun findHotResListAll(current: Int?,gradeId: String?, semesterId: String?) {
        val req = FindHotResListAllRequest().apply {
            this.current=current;
            this.gradeId=gradeId;
            this.semesterId=semesterId;
        }
        launch({
            // Set before the repository call, so it already holds the new page number even if that
            // call fails.
            lastCurrent=current;
            repository.findHotResListAll(req)
        }, {
            // Replaces the previous page's response instead of appending to it.
            rindHotResListAllResponse.value = it.data
        })
    }
}
