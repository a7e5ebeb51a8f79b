/*
 * Fetches the newest activity for a grade through a repository and publishes the response data to
 * observers through LiveData, optionally after a short wait.
 */
package com.evvitec.wshelper.router.task.floatview

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import kotlinx.coroutines.delay

class NewestActVm : BaseViewModel() {

    private val repo by lazy {
        NewestActRepo()
    }

    val newestActResp = MutableLiveData<NewestResp>()

    fun getNewestAct(gradeId: String, needDelay: Boolean = false) {
        launch({
            if (needDelay) {
                // Waits 1.5 seconds before the request when needDelay is set.
                delay(1500)
            }
            repo.getNewestAct(gradeId)
        }, success = {
            newestActResp.value = it.data
        }, showLoading = false)
    }
}
