/*
 * Shows the result screen after a study order is paid. The order number comes from the launching
 * intent's "orderId" extra and is passed into the view model's factory. The page makes the status
 * bar transparent with dark icons and sizes a placeholder view to the bar's height. Each payment
 * result the view model publishes fills in the price, item name, order button and optional join
 * code image.
 */
package com.milavik.wshelper.pay.ui.studysuccess

import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.wshelper.router.AppRouter
import com.milavik.wshelper.pay.databinding.PayActivitySuccessStudyBinding
import router.Route

@Route(path = "/order_pay_success")
class StudySuccessActivity : BaseActivity<StudySuccessVM, PayActivitySuccessStudyBinding>(PayActivitySuccessStudyBinding::inflate) {
    /**
     * 订单号
     */
    private val orderNo: String by lazy { intent?.getStringExtra("orderId") ?: "" }

    /**
     * A missing extra reaches the factory as an empty order number, never null.
     */
    override val mViewModel: StudySuccessVM by viewModels { StudySuccessVM.factory(orderNo) }

    override fun initPage() {
        StatusBarUtil.transparentStatusBar(this)
        StatusBarUtil.setStatusBarLightMode(this, true)
        // Pad the top placeholder by the status bar height
        val sStatusBarHolder = binding.sStatusBarHolder
        // The cast requires the placeholder's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        val params = sStatusBarHolder.layoutParams as LinearLayout.LayoutParams
        params.height = StatusBarUtil.getStatusBarHeight()
        // Assigning the params back makes the view lay out again at the new height.
        sStatusBarHolder.layoutParams = params

        initListener()
    }

    private fun initListener() {
        observe(mViewModel.afterPay) {
            binding.actvPayAmount.text = "¥${it.price}"
            binding.actvPayOrder.text = it.buttonName
            // The listener is replaced on every emission, so a tap opens the latest route.
            binding.actvPayOrder.onClick { _ ->
                AppRouter.open(this@StudySuccessActivity,it.orderRouter)
            }
            binding.actvPayItem.text = it.productName
            // With an empty URL the view is hidden and no image load starts.
            binding.acivJoinCode.isVisible = it.qrcUrl.isNotEmpty()
            if (it.qrcUrl.isNotEmpty()) {
                binding.acivJoinCode.load(it.qrcUrl)
            }
        }
    }
}
