/*
 * Fetches and updates a single address for the creation screen. Each public method sends its
 * request through addressApi inside launch with a loading indicator, then stores the reply in its
 * own LiveData for the screen to observe. The query and update paths share no state and can be
 * called in any order.
 */
package com.milavik.wshelper.user.ui.addresscreator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitec.helper53.widget.base.OperateResult
import com.milavik.wshelper.user.address.AddressDetail
import com.milavik.wshelper.user.address.QueryAddressReq
import com.milavik.wshelper.user.address.UpdateAddressReq
import com.milavik.wshelper.user.address.addressApi
import com.milavik.wshelper.user.ui.addressmanager.AddressVm

class AddressCreateVM : AddressVm("") {

    private val _queryAddressDetail: MutableLiveData<AddressDetail> = MutableLiveData()
    private val _updateAddressResp: MutableLiveData<OperateResult<String>> = MutableLiveData()

    val queryAddressDetail: LiveData<AddressDetail>
        get() = _queryAddressDetail

    val updateAddressResp: LiveData<OperateResult<String>>
        get() = _updateAddressResp


    fun queryAddressInfo(req: QueryAddressReq) {
        launch{
            val resp = addressApi.queryAddressInfo(req)
            // If data is null, the block returns before the assignment, so the LiveData keeps its
            // last value and observers get no new emission.
            _queryAddressDetail.value = resp.data?: return@launch

        }.showLoading().start()
    }


    fun updateAddressInfo(req: UpdateAddressReq) {
        launch {
            val resp = addressApi.updateAddressInfo(req)
            _updateAddressResp.value = resp.data?: return@launch
        }.showLoading().start()
    }
}
