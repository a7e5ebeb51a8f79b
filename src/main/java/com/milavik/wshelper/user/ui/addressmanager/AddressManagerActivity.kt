/*
 * Shows the user's shipping addresses and, when opened for selection, returns the chosen one to
 * the caller as the "selectedAddress" extra with RESULT_OK. The adapter's callbacks pass edits,
 * deletes, default changes and selections to the view model. The view model reloads the list on
 * every resume and after a successful delete or default change. Creating or editing an address
 * goes through AddressCreateActivity, and any address it sends back is returned straight to the
 * caller.
 */
package com.milavik.wshelper.user.ui.addressmanager

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.util.getMainHandler
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.address.QueryAddressReq
import com.milavik.wshelper.user.databinding.UserActivityAddressManagerBinding
import com.milavik.wshelper.user.order.entity.ShippingAddressVo
import com.milavik.wshelper.user.ui.addresscreator.AddressCreateActivity
import router.Route

@Route(path = "/address_manager")
class AddressManagerActivity :
    BaseAppActivity<AddressVm, UserActivityAddressManagerBinding>(UserActivityAddressManagerBinding::inflate) {
    /**
     * The factory takes addressId from the launch intent, read lazily on the view model's first
     * use.
     */
    override val mViewModel: AddressVm by viewModels { AddressVm.factory(addressId) }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires. A result without a ShippingAddressVo leaves this page open.
     */
    private val addressCreatorLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        val address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33+ has a typed overload; older releases use the untyped call, and a wrong type
            // gives null.
            result.data?.getSerializableExtra("address", ShippingAddressVo::class.java)
        } else {
            result.data?.getSerializableExtra("address")?.let {
                if (it is ShippingAddressVo) {
                    it
                } else null
            }
        }
        address?.let {
            // The launch intent is reused as result data, so the caller gets its own extras back
            // plus selectedAddress.
            intent.putExtra("selectedAddress", it)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        /**
         * Builds the Intent without starting it, so the caller chooses how to launch it.
         */
        fun start(context: Context, isToSelectAddress: Boolean, source: String, addressId: String): Intent {
            return Intent(context, AddressManagerActivity::class.java).apply {
                putExtra("isToSelectAddress", isToSelectAddress)
                putExtra("source", source)
                putExtra("addressId", addressId)
            }
        }
    }

    private val addressId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getStringExtra("addressId") ?: ""
    }

    private val listAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AddressListAdapter(isToSelectAddress).apply {
            setEditBtnClickedListener { address ->
                addressCreatorLaunch.launch(
                    AddressCreateActivity.startForIntent(this@AddressManagerActivity,
                        isToSelectAddress,
                        addressId = address.id))
            }
            setDefaultSetClickedListener { newDefault ->
                mViewModel.setDefaultAddress(QueryAddressReq(newDefault.id))
            }
            setDeleteBtnClickedListener { address ->
                mViewModel.delAddressInfo(QueryAddressReq(address.id))
            }
            // Cases traced: unselected with a background call only updates the view model.
            // Selected without one updates it and finishes after 400 ms. Unselected without one
            // cancels only if the address's own flag is false. Selected with a background call
            // does nothing.
            setOnItemSelectedListener { selectedAddress, isSelected, shouldCallToBackground ->
                when {
                    !isSelected && shouldCallToBackground -> {
                        mViewModel.selectAddress(selectedAddress)
                    }

                    isSelected && !shouldCallToBackground -> {
                        mViewModel.selectAddress(selectedAddress)
                    }
                }
                if (!isSelected && !shouldCallToBackground && !selectedAddress.isSelected) {
                    mViewModel.cancelAddressSelected()
                }
                if (isSelected && !shouldCallToBackground) {
                    // Return the chosen address to the caller after a short delay
                    getMainHandler().postDelayed({
                        intent.putExtra("selectedAddress", selectedAddress)
                        setResult(RESULT_OK, intent)
                        finish()
                    }, 400)
                }
            }
            setCancelSelectedListener {
                mViewModel.cancelAddressSelected()
            }
        }
    }

    private val source by lazy(LazyThreadSafetyMode.NONE) {
        // Fallback label used when the caller passes no source.
        intent?.getStringExtra("source") ?: "订单"
    }

    private val isToSelectAddress by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getBooleanExtra("isToSelectAddress", false) ?: false
    }

    override fun initPage() {
        StatusBarUtil.setStatusBarMode(this, true)

        binding.addressRv.adapter = listAdapter

        // The add button passes source rather than an address id, so the creator opens empty.
        binding.addBtn.throttleClick {
            addressCreatorLaunch.launch(
                AddressCreateActivity.startForIntent(this@AddressManagerActivity,
                    isToSelectAddress,
                    source))
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(this, mViewModel.addressList) {
            if (it.shippingAddressVoList.isEmpty()) {
                // Clearing the adapter before showing the empty state stops stale rows from
                // remaining behind it.
                listAdapter.submitList(emptyList())
                binding.sflStateLayout.showEmpty("暂无地址", R.mipmap.user_pic_empty_addresss)
            } else {
                binding.sflStateLayout.showContent()
                listAdapter.submitList(it.shippingAddressVoList)
            }
        }
        observe(this, mViewModel.delAddressResp) {
            // Reloads only on a true result; a false one leaves the shown list unchanged.
            if (it) {
                mViewModel.fetchAddressList()
            }
        }
        observe(this, mViewModel.setDefaultResult) {
            if (it) {
                mViewModel.fetchAddressList()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs after returning from the creator without a result, so new or edited addresses
        // appear.
        mViewModel.fetchAddressList()
    }
}
