/*
 * Fetches practice recommendations for the user's current grade, subject and version, and
 * publishes the response data to a LiveData that observers read.
 */
package com.evvitec.resource.ui.practice.plan

import androidx.lifecycle.MutableLiveData
import com.evvitec.resource.model.PracticeQueryReqVO
import com.evvitec.resource.model.PracticeRecommendRespVO
import com.evvitec.resource.ui.practice.BasePracticeVM

class PlanVM : BasePracticeVM() {

    val practiceRecommendResp = MutableLiveData<PracticeRecommendRespVO>()

    /**
     * 刷新推荐内容
     */
    fun refreshRecommend() {
        // A null grade, subject or version is sent as an empty string instead of null.
        PracticeQueryReqVO(
            userGradeId.value.orEmpty(),
            subjectId.value.orEmpty(),
            userVersion.value.orEmpty()
        ).apply {
            launch({
                model.practiceRecommend(this)
            }, {
                practiceRecommendResp.value = it.data
            })
        }
    }
}
