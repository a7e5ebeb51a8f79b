/*
 * Runs points requests through PointsRepo with BaseViewModel's launch and publishes each result in
 * its own LiveData. On success, a response whose data is null publishes nothing. loadMoreGoods
 * also reports failures through a toast handler and a one-shot event.
 */
package com.syvora.online53.home.ui.interact

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.config.ErrorHandlerKt.getToastErrorHandler
import com.evvitec.foundation.util.SingleLiveEvent

class PointsVM : BaseViewModel() {
    /**
     * The repository is created on first use.
     */
    private val repo by lazy { PointsRepo() }

    val interactionResp = MutableLiveData<InteractionResp>()

    val moreGoodsRecordsResp = MutableLiveData<PointsCommodityPage>()

    val pointDetailResp = MutableLiveData<PointDetailRespVO>()

    /**
     * Carries no payload; it fires once per loadMoreGoods failure.
     */
    val loadMoreError = SingleLiveEvent<Void>()

    fun interaction(req: InteractionReq){
        launch({
            repo.interaction(req)
        }, {
            it.data?.let { data ->
                interactionResp.value = data
            }
        }, showLoading = false)
    }

    fun loadMoreGoods(req: LoadMoreReq) {
        launch({
            repo.loadMoreGoods(req)
        }, {
            it.data?.let { data ->
                moreGoodsRecordsResp.value = data
            }
        }, {
            getToastErrorHandler().invoke(it)
            // The toast is shown before observers are notified.
            loadMoreError.call()
        }, showLoading = false)
    }

    fun queryPoint(page: Int) {
        val req = LoadMoreRecordReq(page = page)
        launch({ repo.queryPoint(req) }, {
            it.data?.let {result ->
                pointDetailResp.postValue(result)
            }
        }, showLoading = true)
    }
}
