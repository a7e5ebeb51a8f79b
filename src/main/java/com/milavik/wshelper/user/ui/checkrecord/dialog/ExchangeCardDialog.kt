/*
 * Dialog that spends points on a make-up card. newInstance packs the balance, cost and SKU id into
 * arguments, and onViewCreated reads them back and shows them. If the balance is below the cost, a
 * toast blocks the exchange. Otherwise ExchangeVm creates a one-item order for the SKU, and
 * success sets exchanged. The dialog observes exchanged to toast, call the listener from
 * setExchangedFinishedListener and dismiss itself.
 */
package com.milavik.wshelper.user.ui.checkrecord.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.util.showToast
import com.milavik.wshelper.user.databinding.UserDialogExchangeCardBinding
import com.milavik.wshelper.user.order.api.orderApi
import com.milavik.wshelper.user.order.entity.CreateOrderReq
import com.milavik.wshelper.user.order.entity.SkuEntity

/**
 * 积分兑换补卡：积分不足时不能兑换；兑换即用积分下单这张补卡
 */
class ExchangeCardDialog :
    BaseDialogFragment<ExchangeCardDialog.ExchangeVm, UserDialogExchangeCardBinding>(UserDialogExchangeCardBinding::inflate) {

    override val mViewModel: ExchangeVm by viewModels()

    private var exchangedFinished: (() -> Unit)? = null

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setExchangedFinishedListener(listener: () -> Unit): ExchangeCardDialog {
        exchangedFinished = listener
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The balance arrives as a string and non-numeric text counts as 0. For example, a balance
        // of "120" against a cost of 100 exchanges, while "abc" becomes 0 and, because 0 < 100,
        // shows the insufficient-points toast.
        val balance = arguments?.getString(KEY_BALANCE)?.toIntOrNull() ?: 0
        val cost = arguments?.getInt(KEY_COST) ?: 0
        // The id is stored as a Long and sent to the order API as its decimal string.
        val skuId = arguments?.getLong(KEY_SKU_ID)?.toString() ?: ""
        binding.actvTitle.text = "兑换补卡"
        binding.actvScoreValue.text = "$cost 积分"
        binding.actvTips.text = "当前积分：$balance"
        binding.actvExchangeBtn.throttleClick {
            if (balance < cost) {
                showToast("积分不足")
            } else {
                mViewModel.exchange(skuId)
            }
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // The listener runs before the dialog dismisses, and dismissAllowingStateLoss also works
        // after the state is saved.
        observe(mViewModel.exchanged) {
            showToast("兑换成功")
            exchangedFinished?.invoke()
            dismissAllowingStateLoss()
        }
    }

    class ExchangeVm : BaseViewModel() {
        val exchanged = MutableLiveData<Boolean>()

        fun exchange(skuId: String) {
            // The success handler ignores the response body, so every successful call counts as
            // exchanged.
            launch({ orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity(skuId, 1)))) }, {
                exchanged.value = true
            }, showLoading = true)
        }
    }

    companion object {
        private const val KEY_BALANCE = "pointBalance"
        private const val KEY_COST = "exchangePointsNum"
        private const val KEY_SKU_ID = "skuId"

        /**
         * These keys and types must match the reads in onViewCreated: the balance is a String, the
         * cost an Int and the SKU a Long.
         */
        fun newInstance(pointBalance: String, exchangePointsNum: Int, skuId: Long) = ExchangeCardDialog().apply {
            arguments = bundleOf(KEY_BALANCE to pointBalance, KEY_COST to exchangePointsNum, KEY_SKU_ID to skuId)
        }
    }
}
