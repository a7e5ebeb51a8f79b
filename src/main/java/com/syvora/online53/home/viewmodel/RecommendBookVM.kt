/*
 * Requests recommended books for a CourseBooksRequest from RecommendBookRepo, using the base
 * class's launch with showLoading set, and publishes the returned data to recommendBooksResp.
 */
package com.syvora.online53.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvora.online53.home.entity.CourseBooksRequest
import com.syvora.online53.home.entity.CourseBooksResponse
import com.syvora.online53.home.repository.RecommendBookRepo
import com.evvitec.foundation.base.BaseViewModel

class RecommendBookVM : BaseViewModel() {
    /**
     * The repository is built lazily, on the first getRecommends call.
     */
    private val repo by lazy { RecommendBookRepo() }

    val recommendBooksResp = MutableLiveData<CourseBooksResponse>()
    fun getRecommends(req: CourseBooksRequest) {
        launch({
            repo.getRecommends(req)
        }, {
            // Only non-null data is posted; otherwise recommendBooksResp keeps its last value.
            it.data?.let {
                recommendBooksResp.value = it

            }
        }, showLoading = true)
    }
}
