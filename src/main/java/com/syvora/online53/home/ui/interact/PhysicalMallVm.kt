package com.syvora.online53.home.ui.interact

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.config.ErrorHandlerKt.getToastErrorHandler
import com.evvitec.foundation.util.SingleLiveEvent

class PhysicalMallVm : BaseViewModel() {

    private val repo by lazy { PhysicalMallRepo() }

    val loadPhysicalGoods = MutableLiveData<PointsCommodityPage>()

    val loadMoreError = SingleLiveEvent<Void>()

    fun loadPhysicalGoods(req: LoadMoreReq) {
        launch({ repo.loadPhysicalGoods(req) }, {
            // A response with null data leaves the previous page in place and ends as a failed
            // load does.
            it.data?.let {
                loadPhysicalGoods.value = it
            } ?: loadMoreError.call()
        }, {
            getToastErrorHandler().invoke(it)
            // The toast is shown first, then a one-shot event signals the failed load.
            loadMoreError.call()
        }, showLoading = false)
    }
}
