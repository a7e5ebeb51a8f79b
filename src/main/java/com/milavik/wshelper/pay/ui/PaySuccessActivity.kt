/*
 * Shows the page after a payment for one order. initPage reads the order number from the intent
 * and asks the view model for the after-pay result, and subscribeLiveData binds that result only
 * when it reports success. bindData keeps the response in paySuccessEntity, which the submit
 * button and sendSensorsData read later. So both of those see real values only after a successful
 * result has arrived. The submit button copies publicName to the clipboard, then offers to open
 * the app that WXManager manages.
 */
package com.milavik.wshelper.pay.ui

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapter
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResString
import com.evvitec.foundation.manager.WXManager
import com.evvitec.foundation.util.copy
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.CommonDialog
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.SensorsDataService
import com.milavik.wshelper.pay.R
import com.milavik.wshelper.pay.databinding.APaySuccessBinding
import com.milavik.wshelper.pay.entity.AfterPaySuccessResp
import com.milavik.wshelper.pay.vm.PaySuccessViewModel
import router.Route

@Route(path = "/payment_success")
//支付成功页
class PaySuccessActivity : BaseAppActivity<PaySuccessViewModel, APaySuccessBinding>(APaySuccessBinding::inflate) {

    companion object {
        /**
         * Intent extra key for the order number; a missing extra becomes an empty order number,
         * which is still passed to afterPay.
         */
        const val ORDER_NO_KEY = "orderId"
    }

    override val mViewModel: PaySuccessViewModel by viewModels()

    /**
     * Stays null until the first successful afterPay result, so earlier button taps copy no
     * publicName.
     */
    private var paySuccessEntity: AfterPaySuccessResp? = null

    /**
     * Created in initRecyclerView, which initPage calls; an update attempted before that is
     * skipped by the safe call in bindData.
     */
    private var adapter: LiteAdapter<Any>? = null

    private var orderNo: String = ""

    private fun bindData(paySuccessEntity: AfterPaySuccessResp) {
        this.paySuccessEntity = paySuccessEntity
        binding.btnSubmit.text = paySuccessEntity.buttonName
        binding.tvTimeTips.text = paySuccessEntity.publicDesc

        // A null coupon list is shown as an empty one, and the voucher section is hidden for null
        // or empty lists. Two coupons, for example, show it with two rows.
        adapter?.updateData(paySuccessEntity.couponVO ?: listOf())
        binding.llVoucher.setVisible(!paySuccessEntity.couponVO.isNullOrEmpty())
    }

    /**
     * Looked up on the first tracking call only, not when the page opens.
     */
    private val trackService by lazy {
        AppRouter.getService(SensorsDataService::class.java, "/wsSensorsService")
    }


    private fun initRecyclerView() {
        binding.rvVoucher.layoutManager = LinearLayoutManager(this)
        binding.rvVoucher.setHasFixedSize(true)
        adapter = buildAdapter {
            register(R.layout.item_voucher) { _, _, _ ->

            }
        }
        binding.rvVoucher.adapter = adapter
    }

    override fun initPage() {
        binding.toolbar.setRightBtn("完成", R.color.c_6839, 15f) {
            finish()
        }
        binding.btnSubmit.throttleClick {
            copy(paySuccessEntity?.publicName ?: "")
            CommonDialog(this).setMessage(R.string.copy_success_open_wx)
                .setPositiveButton(R.string.open_right_now) {
                    // init runs before isInstalled on every confirmed tap. When the app is
                    // missing, a toast is shown instead of opening it.
                    WXManager.run {
                        init()
                        if (isInstalled()) {
                            openApp()
                        } else {
                            showToast(R.string.wx_not_install.toResString())
                        }
                    }

                }.setNegativeButton(R.string.cancel)
                .show()
        }

        initRecyclerView()

        orderNo = intent.getStringExtra(ORDER_NO_KEY) ?: ""
        mViewModel.afterPay(orderNo)
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Only success results bind data and send tracking; a fail result currently does nothing.
        observe(mViewModel.afterPay) {
            if (it.isPaySuccess) {
                bindData(it)
                sendSensorsData()
            } else if (it.isPayFail) {

            }
        }
    }

    private fun sendSensorsData() {
        // A productType of 0 marks a member purchase; with a null entity the comparison is false,
        // so no event is sent.
        val isClub = paySuccessEntity?.productType == 0
        val isField = paySuccessEntity?.purchaseSourceEnum == 0
        if (isClub) {
            val params = mapOf("id" to orderNo, "type" to "buy_member")
            trackService.traceWithRequestServer("buy_member", mapOf(), params)
        }
        val purchaseSource = paySuccessEntity?.purchaseSource ?: ""

        // The class event needs purchaseSourceEnum 0 and a non-empty purchaseSource, which becomes
        // the event id.
        if (isField && purchaseSource.isNotEmpty()) {
            val params = mapOf("id" to purchaseSource, "type" to "apply_class")
            trackService.traceWithRequestServer("apply_class", mapOf(), params)
        }

    }

}
