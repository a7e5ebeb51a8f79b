package com.syvora.online53.home.ui.interact

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel

class PhysicalMallVm : BaseViewModel() {

    private val repo by lazy { PhysicalMallRepo() }

    val loadPhysicalGoods = MutableLiveData<PointsCommodityPage>()

    fun loadPhysicalGoods(req: LoadMoreReq) {
        launch({ repo.loadPhysicalGoods(req) }, {
            // A response with null data leaves the previous page in place and notifies no
            // observer.
            it.data?.let {
                loadPhysicalGoods.value = it
            }
        }, showLoading = false)
    }
}
