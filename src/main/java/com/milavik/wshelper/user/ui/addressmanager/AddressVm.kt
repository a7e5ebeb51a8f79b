/*
 * Holds the address list and keeps at most one address marked as selected. fetchAddressList loads
 * the list and passes it through withSelection, which copies every item and sets isSelected by
 * comparing it with selectedId. selectAddress and cancelAddressSelected change selectedId and
 * rebuild the list already shown in the same way. Delete and set-default publish only a success
 * flag and do not reload the list themselves. The factory exists because the class takes addressId
 * as a constructor argument.
 */
package com.milavik.wshelper.user.ui.addressmanager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evvitec.foundation.base.BaseViewModel
import com.milavik.wshelper.user.address.AddressListResp
import com.milavik.wshelper.user.address.QueryAddressReq
import com.milavik.wshelper.user.address.addressApi
import com.milavik.wshelper.user.order.entity.ShippingAddressVo

/**
 * 收货地址列表：查询、删除、设为默认，以及列表里选中的地址（下单时为当前订单的地址 addressId）
 */
open class AddressVm(private val addressId: String) : BaseViewModel() {

    private val _addressList = MutableLiveData<AddressListResp>()
    val addressList: LiveData<AddressListResp> get() = _addressList

    private val _delAddressResp = MutableLiveData<Boolean>()
    val delAddressResp: LiveData<Boolean> get() = _delAddressResp

    private val _setDefaultResult = MutableLiveData<Boolean>()
    val setDefaultResult: LiveData<Boolean> get() = _setDefaultResult

    /**
     * Starts as the constructor's addressId; an empty id selects nothing.
     */
    private var selectedId: String = addressId

    fun fetchAddressList() {
        launch {
            // A missing body or list gives an empty list, and that is still published.
            val list = addressApi.getAddressList().data?.shippingAddressVoList ?: emptyList()
            _addressList.value = AddressListResp(withSelection(list))
        }.start()
    }

    fun delAddressInfo(req: QueryAddressReq) {
        launch {
            // A missing result counts as failure; set-default below follows the same rule.
            _delAddressResp.value = addressApi.delAddressInfo(req).data?.result ?: false
        }.showLoading().start()
    }

    fun setDefaultAddress(req: QueryAddressReq) {
        launch {
            _setDefaultResult.value = addressApi.setDefaultAddress(req).data?.result ?: false
        }.showLoading().start()
    }

    fun selectAddress(address: ShippingAddressVo) {
        selectedId = address.id
        // Rebuilds from the current value; before the first fetch that value is empty, so only
        // selectedId changes.
        _addressList.value = AddressListResp(withSelection(_addressList.value?.shippingAddressVoList ?: emptyList()))
    }

    fun cancelAddressSelected() {
        // An empty id matches no item, because withSelection needs a non-empty id to mark one.
        selectedId = ""
        _addressList.value = AddressListResp(withSelection(_addressList.value?.shippingAddressVoList ?: emptyList()))
    }

    /** New items, so the list's differ sees the change of selection. */
    private fun withSelection(list: List<ShippingAddressVo>) = list.map { item ->
        item.copy().also { it.isSelected = selectedId.isNotEmpty() && it.id == selectedId }
    }

    companion object {
        fun factory(addressId: String): ViewModelProvider.Factory = viewModelFactory {
            initializer { AddressVm(addressId) }
        }
    }
}
