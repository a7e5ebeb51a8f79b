/*
 * Asks the repository for recommended topics for one grade and publishes them through
 * recommendSpecialRes; a failed request instead fires the one-shot requestError event.
 */
package com.evvitec.resource.viewModel

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.util.SingleLiveEvent
import com.evvitec.resource.book.bookdesc.ItemRecommendTopic
import com.evvitec.resource.repository.ResourceHomeRepository

class RecommendSpecialResVM : BaseViewModel() {
    private val repository = ResourceHomeRepository()

    val recommendSpecialRes = MutableLiveData<List<ItemRecommendTopic>>()
    /**
     * Carries no value; call() only signals that the latest fetch failed.
     */
    val requestError = SingleLiveEvent<Void>()

    fun getHomeRecommendSpecialRes(gradeId: String) {
        launch({
            repository.getHomeRecommendSpecialRes(gradeId)
        }, { rsp ->
            recommendSpecialRes.value = rsp.data
        }, {
            // Leaves recommendSpecialRes unchanged, so observers keep the last loaded list.
            requestError.call()
        })
    }
}
