/*
 * Loads AddressPrefix entries for a GetAddressAreaReq through addressApi and exposes the result
 * list to observers through addressAreas.
 */
package com.milavik.wshelper.user.ui.addresscreator.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.milavik.wshelper.user.address.AddressPrefix
import com.milavik.wshelper.user.address.GetAddressAreaReq
import com.milavik.wshelper.user.address.addressApi

class AddressPrefixVm : BaseViewModel() {

    private val _addressAreas: MutableLiveData<List<AddressPrefix>> = MutableLiveData()

    fun getAddressArea(req: GetAddressAreaReq) {
        launch {
            val resp = addressApi.getAddressArea(req)
            // Unlike AddressCreateVM, a null data or result is still assigned here, so observers
            // receive null and must handle it.
            _addressAreas.value = resp.data ?.result
        }.start()
    }

    val addressAreas : LiveData<List<AddressPrefix>> get() = _addressAreas

}
