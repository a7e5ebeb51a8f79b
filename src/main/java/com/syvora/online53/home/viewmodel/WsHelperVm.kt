/*
 * Runs the repository's helper request through BaseViewModel's launch and hands results to
 * observers: data from a successful call goes to helperBaseResp, and a failure shows a toast and
 * then fires reqError.
 */
package com.syvora.online53.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvora.online53.home.entity.HomeRequest
import com.syvora.online53.home.entity.HomeResponse
import com.syvora.online53.home.repository.WsHelperRepo
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.config.ErrorHandlerKt.getToastErrorHandler
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.util.SingleLiveEvent

class WsHelperVm : BaseViewModel() {
    private val repo: WsHelperRepo by lazy { WsHelperRepo() }
    //助手返回
    val helperBaseResp = MutableLiveData<HomeResponse>()
    val reqError = SingleLiveEvent<Void>()
    fun getHelperBase(req: HomeRequest, immediate: Boolean) {
        launch({
            repo.getHelperBase(req)
        }, success = {
            it.data?.let{
                // Only set when the response carries data, so a success with null data leaves the
                // last value in place and notifies no one.
                helperBaseResp.value = it
            }
        }, failure = {
            getToastErrorHandler()(it)
            reqError.call()
        }, showLoading = immediate)
    }
}
