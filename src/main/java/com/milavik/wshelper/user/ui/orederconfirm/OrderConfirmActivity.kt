/*
 * Shows an order confirmation screen for the items passed in the "items" extra, and lets the user
 * pick an address, a remark and a pay method before creating the order and paying for it. initPage
 * wires the clicks and back handling, then initData asks the view model for the confirmation data.
 * The observers in subscribeLiveData render the view model's LiveData and react to its outcomes:
 * showPayDialog asks the user to confirm, createInfo opens a router target, and createOrderPayInfo
 * starts requestPay. Payment results go to queryPayStatus, whose payStatus observer opens the
 * success URL and finishes.
 */
package com.milavik.wshelper.user.ui.orederconfirm

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.config.ErrorHandlerKt.getToastErrorHandler
import com.evvitec.foundation.ext.autoDispose
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.sp
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResString
import com.evvitec.foundation.manager.entity.PayResult
import com.evvitec.foundation.util.PayUtil
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.text.SpaceSpan
import com.evvitec.helper53.text.TextSizeSpan
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.CommonDialog
import com.evvitec.helper53.widget.dialog.CommonV2Dialog
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.wshelper.router.AppRouter
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.UserActivityOrderConfirmBinding
import com.milavik.wshelper.user.databinding.UserViewAddAddressBinding
import com.milavik.wshelper.user.databinding.UserViewAddressShowBinding
import com.milavik.wshelper.user.entity.PayMethod
import com.milavik.wshelper.user.entity.response.OrderPayResp
import com.milavik.wshelper.user.order.entity.MultipleProductConfirmOrderReqVO
import com.milavik.wshelper.user.order.entity.ShippingAddressVo
import com.milavik.wshelper.user.ui.addressmanager.AddressManagerActivity
import com.milavik.wshelper.user.ui.extra.OrderExtraActivity
import router.Route

@Route(path = "/goods_order_confirm")
class OrderConfirmActivity: BaseAppActivity<OrderConfirmVM,UserActivityOrderConfirmBinding>(UserActivityOrderConfirmBinding::inflate){
    /**
     * Created through viewModels(), so it is scoped to this activity and is shared by every
     * observer and click handler below.
     */
    override val mViewModel: OrderConfirmVM by viewModels()


    //商品列表适配器
    private val goodsListAdapter by lazy { GoodsListAdapter() }
    //支付方式列表适配器
    private val payMethodAdapter by lazy { PayMethodAdapter {
        // Only forwards the tapped item to the view model; the adapter's list is replaced only
        // when the payMethodListLiveData observer runs.
        mViewModel.updatePayMethodChanged(it)
    } }

    /**
     * Holds the raw "items" extra and is set in initData; it is an empty string when the extra is
     * absent.
     */
    private var cInputJson: String = ""

    /**
     * Prefers KEY_PRODUCT_ID, then KEY_ID, then an empty string, and is used only as the productId
     * of the create-order trace events.
     */
    private val cProductId:String by lazy(LazyThreadSafetyMode.NONE){
        intent?.getStringExtra(KEY_PRODUCT_ID) ?: (intent?.getStringExtra(KEY_ID)?:"")
    }

    override fun initPage() {
        StatusBarUtil.setLightMode(this,true)

        // The toolbar back button asks before leaving; if a pay order already carries a
        // successUrl, that page opens before finish.
        binding.toolbar.setBackClickListener {
            showOnceSureDialog {
                val value = mViewModel.createOrderPayInfo.value
                if (value != null && !value.successUrl.isNullOrEmpty()) {
                    AppRouter.open(this, value.successUrl)
                }
                finish()
            }
        }
        binding.wstvRemark.throttleClick {
            val remark = binding.wstvRemark.text.toString()
            // Sends the current remark to the editor, and its reply arrives in remarkLaunch.
            remarkLaunch.launch(OrderExtraActivity.start(this,remark))
        }
        binding.goodsListRv.adapter = goodsListAdapter

        binding.wsllAddress.throttleClick {
            val address = mViewModel.addressInfo.value
            val addressId = address?.id?:""
            // Passes the current address id, or an empty string when no address is set; the chosen
            // address comes back through addressLaunch.
            addressLaunch.launch(AddressManagerActivity.start(this,true,"订单",addressId ))
        }
        binding.sureOrderBtn.throttleClick {
            val remark = binding.wstvRemark.text.toString()
            // Called with false here; the exchange confirmation dialog calls createOrder again
            // with true and the same remark.
            mViewModel.createOrder(null,remark,false)
        }

        binding.rvPayMethod.adapter = payMethodAdapter
        binding.rvPayMethod.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // Runs after both adapters are attached, so the first emissions have somewhere to go.
        initData()

        // Handles system back with the same abandon dialog as the toolbar, and the callback is
        // bound to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showOnceSureDialog {
                        val value = mViewModel.createOrderPayInfo.value
                        if (value != null && !value.successUrl.isNullOrEmpty()) {
                            AppRouter.open(this@OrderConfirmActivity, value.successUrl)
                            finish()
                        } else {
                            // The callback is disabled before dispatching back again; otherwise
                            // the dispatcher would call this callback again and show the dialog
                            // instead of leaving.
                            isEnabled = false
                            onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
            },
        )
    }

    private fun initData(){
        cInputJson = intent.getStringExtra("items")?:""
        mViewModel.confirmOrderInfo(MultipleProductConfirmOrderReqVO(cInputJson))
    }


    /**
     * Registered in a property initializer so that registration happens before the activity
     * starts. Replies without a ShippingAddressVo, such as a cancel, are ignored.
     */
    private val addressLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        val shippingAddressVo = it.data?.getSerializableExtra("selectedAddress")
        if(shippingAddressVo is ShippingAddressVo){
            mViewModel.updateAddressInfo(shippingAddressVo)
        }
    }
    private val remarkLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        val result = it.data?.getStringExtra("extra")?:""
        // An empty reply, either from a cancel or from an empty text, keeps the existing remark.
        if(result.isEmpty())
            return@registerForActivityResult
        binding.wstvRemark.setText(result)
    }

    /**
     * Runs on every addressInfo emission. Clearing the container first keeps views from stacking,
     * and a null address shows the add-address view.
     */
    private fun refreshAddressContainer(addressInfo: ShippingAddressVo?) {
        binding.wsllAddress.removeAllViews()
        if (addressInfo == null) {
            UserViewAddAddressBinding.inflate(LayoutInflater.from(this),binding.wsllAddress,true)

        } else {
            val addViewBinding=
                UserViewAddressShowBinding.inflate(LayoutInflater.from(this),binding.wsllAddress,true)
            addViewBinding.actvNamePhone.text = buildSpannedString {
                append(addressInfo.name)
                // A single space wrapped in a 9dp SpaceSpan separates the name from the phone.
                inSpans(SpaceSpan(this@OrderConfirmActivity.dp(9))) {
                    append(" ")
                }
                append(addressInfo.phone)
            }
            addViewBinding.wstvAddress.text = addressInfo.address
        }
    }

    private  fun requestPay(resp:OrderPayResp){
        // The selected method's code chooses the payment SDK. Any other code skips the SDK and
        // queries the pay status straight away.
        val observable = when(mViewModel.payMethodListLiveData.value?.first { it.isSelected }?.code){
            PayMethod.ALI_PAY -> {
                PayUtil.payByAliPay(this,resp.getAliPayParams()?:"")
            }
            PayMethod.WE_CHAT -> {
               PayUtil.payByWX(resp.getWxPayParams().appid,resp.getWxPayParams())
            }
            else -> {
                mViewModel.queryPayStatus(resp.orderNo,true)
                return
            }
        }

        // NotInstall only shows its message. Cancel opens the order detail for this orderNo and
        // finishes. Every other result queries the status. Errors go to the toast handler, and the
        // subscription is disposed through mDisposableManager.
        observable.subscribe({
            when(it){
                is PayResult.NotInstall ->{
                    (it.message ?: "").showToast()
                }
                is PayResult.Cancel -> {
                    R.string.pay_canceled.toResString().showToast()
                    val openData = Bundle()
                    openData.putString("orderId", resp.orderNo.toString())
                    AppRouter.openPath(this@OrderConfirmActivity, "/goods_order_detail",openData)
                    finish()
                }
                else ->{
                    mViewModel.queryPayStatus(resp.orderNo,true)
                }
            }
        }, getToastErrorHandler())?.autoDispose(mDisposableManager)


    }

    /**
     * Only the negative button runs the function. The positive button, the dismiss and the show
     * are each recorded as separate trace events.
     */
    private fun showOnceSureDialog(function: () -> Unit) {
        val showOnceDialog = CommonV2Dialog(this)
            .setDialogTitle("确认要放弃支付吗")
            .setMessage("现在购买可获得专属资料!", 1)
            .setNegativeButton("忍痛放弃") { function.invoke() }
            .setPositiveButton("继续支付") {
                UnifyEventTracer.traceDialog("支付挽留弹窗", "继续", "确认订单")
            }
        showOnceDialog.setOnDismissListener {
            UnifyEventTracer.traceDialog("支付挽留弹窗", "关闭", "确认订单")
        }
        showOnceDialog.show()
        UnifyEventTracer.traceDialog("支付挽留弹窗", "曝光", "确认订单")
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.payMethodListLiveData){
            payMethodAdapter.submitList(it)
        }
        observe(mViewModel.addressInfo){
            refreshAddressContainer(it)
        }
        observe(mViewModel.goodsListLiveData){
            goodsListAdapter.submitList(it)
        }
        // The message is the prefix, then the price and unit, then the suffix. The coloured span
        // runs from priceStart to the end of the unit; for example, with a 3-character prefix, a
        // price of "12" and a 2-character unit, it covers 3 to 7. Because its end is exclusive,
        // the suffix appended afterwards stays uncoloured.
        observe(mViewModel.showPayDialog){
            //兑换确认弹窗
            val info = mViewModel.confirmInfo.value ?: run {
                "查询订单信息失败".showToast()
                return@observe
            }
            val dialogMsbBuilder = SpannableStringBuilder()
            dialogMsbBuilder.append("确认用")
            val priceStart = dialogMsbBuilder.length
            dialogMsbBuilder.append(info.totalPrice)
            dialogMsbBuilder.append(info.unitStr)
            dialogMsbBuilder.setSpan(
                ForegroundColorSpan(0xFFFC5029.toInt()),
                priceStart,
                dialogMsbBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            dialogMsbBuilder.append("兑换该商品吗？")
            val msg = SpannedString(dialogMsbBuilder)
            CommonDialog(this)
                .setMessage(msg)
                .setNegativeButton()
                .setPositiveButton {
                    // Confirming repeats createOrder with true and the remark as it is now.
                    mViewModel.createOrder(null,binding.wstvRemark.text.toString(),true)
                }
                .show()
        }
        // Without confirmInfo or a first SKU, this returns before the trace, and also before the
        // navigation and finish.
        observe(mViewModel.createInfo){ it ->
            val confirmInfo = mViewModel.confirmInfo.value?: return@observe
            val sku = confirmInfo.skuVos.getOrNull(0)?: return@observe

            // Takes the orderId query value from the router string; "x?orderId=A1&y=2" gives "A1",
            // and a router without orderId gives null.
            val matchResult = Regex("orderId=([^&]+)").find(it.router)
            val extractedValue = matchResult?.groupValues?.getOrNull(1)

            RealTraceService.traceEvent(
                TraceKey.APP_CREATE_ORDER,
                mapOf(
                    "productId" to cProductId,
                    "materialId" to null,
                    "skuId" to sku.skuId,
                    "tradeName" to confirmInfo.productName,
                    "commodityType" to sku.commodityType,
                    "gradeList" to null,
                    "subjectList" to null,
                    "purchaseType" to sku.paymentMethod,
                    "commodityPrice" to confirmInfo.totalPrice,
                    "source" to "app",
                    "orderId" to extractedValue
                )
            )

            AppRouter.open(this,it.router)
            finish()
        }


        // The amount is styled in parts: an 18sp "¥" appears only when the first SKU is a cash
        // payment, followed by a 27sp price and a 12sp unit.
        observe(mViewModel.confirmInfo){
            binding.actvFreight.text = it.shipping
            binding.actvAmount.text = buildSpannedString {
                if (it.skuVos.getOrNull(0)?.isCashPayment == true) {
                    inSpans(TextSizeSpan(this@OrderConfirmActivity, this@OrderConfirmActivity.sp(18))) {
                        append("¥")
                    }
                }
                inSpans(TextSizeSpan(this@OrderConfirmActivity, this@OrderConfirmActivity.sp(27))) {
                    append(it.totalPrice)
                }
                inSpans(TextSizeSpan(this@OrderConfirmActivity, this@OrderConfirmActivity.sp(12))) {
                    append(it.unitStr)
                }
            }

            // The productId key carries the first SKU's skuId here, not cProductId.
            RealTraceService.traceEvent(
                    TraceKey.APP_CONFIRM_ORDER,
                    mapOf(
                            "productId" to it.skuVos.getOrNull(0)?.skuId,
                            "tradeName" to it.skuVos.getOrNull(0)?.title
                    )
            )
        }

        // Finishes whether or not a successUrl is present.
        observe(mViewModel.payStatus){
            it.successUrl?.let { url ->
                AppRouter.open(this@OrderConfirmActivity,url)
            }
            finish()
        }

        // The stored pay info is also what both back handlers read for successUrl. If confirmInfo
        // or the first SKU is missing, neither the trace nor requestPay runs.
        observe(mViewModel.createOrderPayInfo){
            val confirmInfo = mViewModel.confirmInfo.value?: return@observe
            val sku = confirmInfo.skuVos.getOrNull(0)?: return@observe

            RealTraceService.traceEvent(
                TraceKey.APP_CREATE_ORDER,
                mapOf(
                    "productId" to cProductId,
                    "materialId" to null,
                    "skuId" to sku.skuId,
                    "tradeName" to confirmInfo.productName,
                    "commodityType" to sku.commodityType,
                    "gradeList" to null,
                    "subjectList" to null,
                    "purchaseType" to sku.paymentMethod,
                    "commodityPrice" to confirmInfo.totalPrice,
                    "source" to "app",
                    "orderId" to it.orderNo
                )
            )

            requestPay(it)
        }


    }

    /**
     * These are the intent extra keys that cProductId reads.
     */
    companion object {
        const val KEY_ID = "id"
        const val KEY_PRODUCT_ID = "key_product_id"
    }
}
