/*
 * Fetches the practice list for the user's current grade and subject, with no version, and
 * publishes the response data to a LiveData.
 */
package com.evvitec.resource.ui.practice.subject

import androidx.lifecycle.MutableLiveData
import com.evvitec.resource.model.PracticeQueryReqVO
import com.evvitec.resource.model.PracticeSubjectRespVO
import com.evvitec.resource.ui.practice.BasePracticeVM

class SubjectVM : BasePracticeVM() {

    val practiceRecommendResp = MutableLiveData<PracticeSubjectRespVO>()

    /**
     * 按科目刷新练习数据
     */
    fun refreshData() {
        PracticeQueryReqVO(
            userGradeId.value.orEmpty(), subjectId.value.orEmpty(), null
        ).apply {
            // Inside apply, this is the request object, so it is what the model call receives.
            launch({
                model.practiceListBySubject(this)
            }, {
                practiceRecommendResp.value = it.data
            })
        }
    }
}
