/*
 * Fetches the user's study-camp cycles, sorts them by status and flattens them into a list with a
 * title entry before each run of equal status. The result is published through courseListLiveData,
 * and failures set loadErrorLiveData. Loading starts on construction, and loadData can be called
 * again to refresh.
 */
package com.evvitec.hustudy.ui.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.hustudy.api.studyApi
import com.evvitec.hustudy.model.MineStudy
import com.evvitec.hustudy.model.StudyBean
import com.evvitec.hustudy.model.TitleBean
import com.evvitec.hustudy.model.response.MineStudyResp

class MineCourseVM : BaseViewModel() {

    private val _courseListLiveData = MutableLiveData<List<MineStudy>>()
    val courseListLiveData: LiveData<List<MineStudy>>
        get() = _courseListLiveData

    private val _loadErrorLiveData = MutableLiveData<Boolean>()
    val loadErrorLiveData: LiveData<Boolean>
        get() = _loadErrorLiveData

    init {
        loadData()
    }

    fun loadData() {
        launch {
            // A null response or null cycle list becomes empty. Sorting makes equal statuses
            // contiguous, which the grouping loop depends on.
            val streamList = ((studyApi.listMineStudyCamp().data
                    as MineStudyResp?)?.studyCampCycles ?: emptyList())
                .sortedBy { it.status }

            val result = arrayListOf<MineStudy>()
            // An empty result is still published, so observers receive a value.
            if (streamList.isEmpty()) {
                _courseListLiveData.value = result
                return@launch
            }

            // The -1 start means the first cycle emits a title unless its status is -1. For
            // example, statuses [2,1,2] sort to [1,2,2] and yield title, study, title, study,
            // study.
            var status: Int = -1
            streamList.forEach {
                if (it.status != status) {
                    status = it.status
                    result.add(TitleBean(it.statusName, it.statusName))
                }
                result.add(StudyBean(
                    it.orderNo, it.name, it.cycleTime,
                    it.cycleName, it.orderNo, it.picUrl
                ))
            }
            _courseListLiveData.value = result
        }.failure {
            // Failures show up as true on the error flag, while the course list keeps its previous
            // value.
            _loadErrorLiveData.value = true
        }.start()
    }
}
