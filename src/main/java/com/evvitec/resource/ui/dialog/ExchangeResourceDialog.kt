/*
 * Shows a confirmation popup for exchanging a resource. The positive button drives the flow. It
 * records a confirm-purchase trace when exchangeInfo is present. It then either opens info.router
 * or, when there is no router, asks CreateOrderService to create an order. When the order callback
 * gets a non-null value, it traces the order with the grade and subject arrays, opens that value
 * as a route, posts a refresh bus event and runs the caller's callback. The dialog dismisses
 * itself once the button's work has been started.
 */
package com.evvitec.resource.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import com.syvora.bus.BusUtils
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.HtmlTagHandler
import com.evvitec.resource.R
import com.evvitec.resource.databinding.DExchangeInfoBinding
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.entity.ExchangeInfo
import com.evvitec.wshelper.router.entity.PopupInfo
import com.evvitec.wshelper.router.service.CreateOrderService
import router.ServiceRouter
import org.json.JSONArray

class ExchangeResourceDialog(
    context: Context,
    info: PopupInfo,
    function: (() -> Unit)? = null,
    exchangeInfo: ExchangeInfo? = null,
    materialId: String,
    grades: List<String>? = null,
    subjects: List<String>? = null,
) : Dialog(context, R.style.LightDialog) {

    /**
     * Lazy, so the service is looked up by its "/wsCreateOrder" path on first use. That happens
     * only when the button is pressed with no router.
     */
    private val createOrderService by lazy {
        ServiceRouter.getService(
            CreateOrderService::class.java,
            "/wsCreateOrder"
        )
    }

    init {
        val binding = DExchangeInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.apply {
                dimAmount = 0.5f
            }
        }
        setCancelable(true)

        binding.closeIV.onClick {
            dismiss()
        }
        binding.contentTv.text =
            Html.fromHtml(info.content ?: "", null, HtmlTagHandler())
        binding.titleImg.load(info.titleIcon ?: "")
        binding.btnPositive.text = info.buttonTxt ?: ""
        binding.btnPositive.onClick {
            // Skipped when exchangeInfo is null. The product fields come from the popup, not from
            // exchangeInfo.tradeName.
            exchangeInfo?.let {
                RealTraceService.traceEvent(
                    TraceKey.APP_CONFIRM_PURCHASE, mapOf(
                        "productId" to (info.productId ?: ""),
                        "tradeName" to (info.productName ?: ""),
                        "commodityType" to it.commodityType,
                        "commodityPrice" to it.commodityPrice,
                        "materialId" to materialId,
                        "purchaseType" to it.unitStr,
                    )
                )
            }
            // A null or empty router both lead to order creation instead of navigation.
            if (info.router.isNullOrEmpty()) {
                // skuId and productName fall back to empty strings; source is fixed at 0.
                createOrderService.createNormalOrder(
                    sku_id = info.skuId ?: "",
                    dataName = info.productName ?: "",
                    source = 0
                ) {
                    // A null result skips the trace, the navigation, the bus event and the
                    // callback.
                    it?.run {
                        // The lists are copied into JSONArrays for the trace. For example, grades
                        // ["1","2"] become a two-element array, and null grades give an empty
                        // array.
                        val gradeArray = JSONArray()
                        grades?.forEach { grade ->
                            gradeArray.put(grade)
                        }

                        val subjectArray = JSONArray()
                        subjects?.forEach { subject ->
                            subjectArray.put(subject)
                        }

                        RealTraceService.traceEvent(
                            TraceKey.APP_CREATE_ORDER, mapOf(
                                "productId" to (info.productId ?: ""),
                                "tradeName" to (info.productName ?: ""),
                                "materialId" to materialId,
                                "commodityType" to (exchangeInfo?.commodityType
                                    ?: "热门资源合集下载权限"),
                                "purchaseType" to (exchangeInfo?.unitStr ?: "积分"),
                                "commodityPrice" to (exchangeInfo?.commodityPrice ?: ""),
                                "source" to "app",
                                "gradeList" to gradeArray,
                                "subjectList" to subjectArray
                            )
                        )

                        AppRouter.open(context, it)
                        // The event name is a plain string, so any receiver must use exactly this
                        // text.
                        BusUtils.post("action_refresh_when_exchange_over")
                        // The callback runs only after a successful order, never on the router
                        // path.
                        function?.invoke()
                    }
                }
            } else {
                AppRouter.open(context, info.router ?: "")
            }
            // dismiss does not wait for the order callback; that callback uses only context and
            // captured values, not the dialog's views.
            dismiss()
        }
        binding.contentContainer.background =
            createShape(R.color.white.toResColor(context), dpF(10))
        binding.topIcon.load(info.icon ?: "")
    }
}
