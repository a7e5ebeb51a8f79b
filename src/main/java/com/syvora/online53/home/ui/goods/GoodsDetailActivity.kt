/*
 * Shows one product's detail page and leads the user into buying it. onResume asks GoodsDetailVm
 * for the detail each time the page comes back. The goodsDetail, selectSpecIndex, checkPointsResp,
 * createInfo and goodsVideoUrl observers then fill the banner, price block, intro web view,
 * quantity or study-cycle row and bottom button. The selected spec index drives price and button
 * state. The bottom button's click handler sends the user to a points popup, the recharge-account
 * flow, the spec selector or the confirm-order route. The confirm-order route is rewritten with
 * the chosen sku for study-camp goods, and trace events are sent along the way.
 */
package com.syvora.online53.home.ui.goods

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import com.syvora.online53.databinding.AppActivityProductDetailBinding
import com.syvora.online53.home.ui.goods.dialog.GoodsNumberConfirmDialog
import com.syvora.online53.home.ui.goods.dialog.StudySelectorDialog
import com.syvora.online53.home.ui.goodsvideo.GoodsVideoActivity
import com.syvora.util.StatusBarUtil
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebViewClient
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.text.SpaceSpan
import com.evvitec.helper53.widget.banner.NumIndicator
import com.evvitec.helper53.widget.banner.WsBannerAdapter
import com.evvitec.helper53.widget.banner.WsBannerInfo
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.resource.ui.dialog.ExchangeResourceDialog
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.entity.PopupInfo
import com.milavik.wshelper.user.order.entity.isVirtualGoods
import com.youth.banner.config.IndicatorConfig
import router.Route

@Route(path = "/goodsDetail")
class GoodsDetailActivity :
    BaseAppActivity<GoodsDetailVm, AppActivityProductDetailBinding>(AppActivityProductDetailBinding::inflate) {
    private var enterTime: Long = 0L
    override val mViewModel: GoodsDetailVm by viewModels()

    /**
     * Falls back to an empty string when the intent carries no "id" extra. It is read only from
     * main-thread lifecycle and click callbacks here.
     */
    private val productId by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("id") ?: ""
    }

    /**
     * Maps productType 8 to the study-camp label. Type 2 gives the virtual label when productStyle
     * is 0 and the physical label otherwise. Every other type gets the undefined label. Used only
     * for trace payloads.
     */
    private fun getCommodityType(productType: Int, productStyle: Int) = when (productType) {
        8 -> "学习营商品"
        2 -> if (productStyle == 0) {
            "虚拟商品"
        } else {
            "实物商品"
        }

        else -> "未定义该类型"
    }

    /**
     * The buyType codes 0 to 3 match updateSpecInfo, where 3 shows salePrice and 2 shows
     * studyBeanPrice.
     */
    private fun getPurchaseTypeStr(buyType: Int) = when (buyType) {
        0 -> "积分"
        1 -> "积分+现金"
        2 -> "学豆"
        3 -> "现金"
        else -> "未定义该类型"
    }

    private fun initSmallVideo(hasVideo: Boolean) {
        // Visibility is set before the early return, so a page without video hides the view even
        // if it was shown before.
        binding.gsvVideo.isVisible = hasVideo
        if (!hasVideo) return
        binding.gsvVideo.setLifecycleWithVideo(this)
        binding.gsvVideo.onClick {
            // The URL is read when the user taps, not when the listener is set, so a refreshed
            // detail is picked up without rebinding.
            mViewModel.goodsDetail.value?.videoUrl?.let {
                GoodsVideoActivity.start(this, it)
            }
        }
    }

    private fun initWeb() {
        val webSettings = binding.productWeb.settings
        webSettings.useWideViewPort = true
        webSettings.setSupportZoom(true) //设置支持缩放
        webSettings.builtInZoomControls = true //设置是否支持缩放控制器
        webSettings.displayZoomControls = false //不显示webview缩放按钮
        webSettings.useWideViewPort = true //设置此属性，可任意比例缩放。大视图模式
        // JavaScript stays off, so the intro HTML renders as static markup only.
        webSettings.javaScriptEnabled = false
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS //适应内容大小
        webSettings.setLoadWithOverviewMode(true) //自适应屏幕
        binding.productWeb.webViewClient = WebViewClient()
    }

    private fun loadGoodsIntro(details: String) {
        // The head block sets a device-width viewport and caps images at 100% width, so wide intro
        // images fit the screen.
        val head = """<header>
    <meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>
    <style>
            img{max-width:100%}
            body{word-wrap:break-word;font-family:Arial;}
    </style>
</header>"""
        val htmlString = "$head$details"
        // The base URL is null, so the intro can only resolve absolute resource URLs.
        binding.productWeb.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null)
    }

    private fun openConfirmOrderPage(route: String, skuId: String?) {
        val goodsDetailResp = mViewModel.goodsDetailResp ?: return
        // The confirm-purchase trace is sent before the study-camp checks below, so it is recorded
        // even when one of them returns and nothing opens.
        traceConfirmPurchase(
            productId,
            skuId ?: "",
            binding.gibGoodsInfo.goodsName,
            goodsDetailResp.productType,
            "",
            goodsDetailResp.productStyle,
            goodsDetailResp.buyType
        )
        val targetUrl = if (mViewModel.goodsDetail.value?.isStudyCamp == true){
            // For study camps, the query segment starting with "items" is swapped for the selected
            // spec's sku with quantity 1. For example, "a=1&items=x,2" becomes "a=1&items=SKU,1".
            // If the segment, selected index or spec is missing, the page is not opened.
            val items = route.split("&").firstOrNull { it.startsWith("items") } ?: return
            val index = mViewModel.selectSpecIndex.value ?: return
            val spec = mViewModel.goodsDetail.value?.specs?.getOrNull(index) ?: return
            route.replace(items,"items=${spec.skuId},1")
        } else{
            route
        }
        val bundle = Bundle()
        bundle.putString("key_product_id", productId)
        AppRouter.open(this, targetUrl, bundle)
    }

    private fun openSkuDialog(title: String, router: String? = null) {
        // Nothing happens until the view model holds a selected spec index.
        val index = mViewModel.selectSpecIndex.value ?: return
        StudySelectorDialog.newInstance(
            title,
            index,
            mViewModel.goodsDetail.value?.isBuyStudyCamp == true,
            mViewModel.specsList
        ).apply {
            // The selection is written to the view model first, so selectSpec already points at
            // the new spec when the confirm page opens. Without a router, as when opened from the
            // quantity row, only the selection changes.
            setOnItemSelectedListener {
                mViewModel.selectSpace(it)
                router?.let {
                    openConfirmOrderPage(it, mViewModel.selectSpec?.skuId)
                }
            }
        }.show(supportFragmentManager, "StudySelectorDialog")
    }

    private fun refreshBanner(list: List<WsBannerInfo>) {
        binding.productBanner.setAdapter(WsBannerAdapter(list, false))
            .setIndicator(NumIndicator(this))
            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            .setIndicatorMargins(IndicatorConfig.Margins(0, 0, dp(9), dp(9)))
            .start()
    }

    /**
     * The button text, enabled state and click handler are rebuilt on every call. Both the
     * checkPointsResp and selectSpecIndex observers call this, so whichever emits last decides the
     * button's behaviour.
     */
    private fun refreshBottomBtn(
        checkPointsRes: Boolean,
        buttonText: String?,
        router: String,
        isVirtual: Boolean = false,
        skuId: String = "",
        popup: PopupInfo?,
        isSoldOut: Boolean = false
    ) {
        binding.payBtn.setText(buttonText)
        val goodsDetail = mViewModel.goodsDetail.value
        binding.payBtn.isEnabled =
            if (goodsDetail?.isStudyCamp == true) !goodsDetail.isBuyStudyCamp else !isSoldOut
        binding.payBtn.throttleClick {
            // A failed points check shows the exchange popup, except for study camps, which skip
            // this branch. When popup is null, the click does nothing here.
            if (!checkPointsRes && goodsDetail?.isStudyCamp != true) {
                popup?.let {
                    ExchangeResourceDialog(
                        this,
                        popup,
                        materialId = ""
                    ).show()
                }
            } else if (isVirtual) {
                // With no account entered yet, the click opens the recharge-account page with
                // request code 10. onActivityResult then fills accountTv. The early return skips
                // the click trace.
                if (binding.accountTv.text.toString().isEmpty()) {
                    AppRouter.openPath(this, "/recharge_account", Bundle(), null, 10)
                    return@throttleClick
                } else {
                    ConfirmAccountDialog(
                        this,
                        binding.accountTv.text.toString()
                    ) {
                        // The order is created only after the user confirms the account in the
                        // dialog. Its result comes back through createInfo, which opens the
                        // confirm page.
                        mViewModel.createVirtualGoodsOrder(
                            binding.accountTv.text.toString(),
                            skuId
                        )
                        RealTraceService.traceEvent(
                            TraceKey.APP_CREATE_ORDER,
                            mapOf(
                                "productId" to skuId,
                                "tradeName" to binding.gibGoodsInfo.goodsName,
                                "commodityType" to "虚拟商品",
                                "source" to "app",
                                "purchaseType" to "积分",
                            )
                        )
                    }.show()
                }
            } else {
                if (mViewModel.goodsDetail.value?.isStudyCamp == true) {
                    val title =  mViewModel.goodsDetail.value?.title ?: return@throttleClick
                    openSkuDialog( title, router)
                } else {
                    openConfirmOrderPage(router, mViewModel.selectSpec?.skuId)
                }
            }
            // Sent after each branch except the two early returns. The commodity type comes only
            // from isVirtual, so study camps are traced as physical.
            traceBtnClick(
                skuId,
                binding.gibGoodsInfo.goodsName,
                commodityType = if (isVirtual) "虚拟商品" else "实物商品"
            )
        }
    }

    private fun setGoodsNumber(isStudyCamp: Boolean, num: Int = 1) {
        if (isStudyCamp) {
            return
        }
        // Renders a grey label, an 18dp gap from SpaceSpan and a dark "quantity xN" text.
        binding.wstvGoodsNum.text = buildSpannedString {
            color(0xFF999999.toInt()) {
                append("已选")
            }
            SpaceSpan(dp(18)).also {
                inSpans(it) { append(" ") }
            }
            color(0xFF333333.toInt()) {
                append("商品数量x$num")
            }
        }
        // The tag keeps the current quantity. The quantity-row click casts it back to Int for the
        // quantity dialog, so this must run before that click.
        binding.wstvGoodsNum.tag = num
    }

    private fun traceBtnClick(skuId: String?, tradeName: String?, commodityType: String) {
        RealTraceService.traceEvent(
            TraceKey.APP_CLICK_REDEEM_NOW, mapOf(
                "productId" to skuId,
                "tradeName" to tradeName,
                "commodityType" to commodityType
            )
        )
    }

    private fun traceConfirmPurchase(
        productId: String,
        materialId: String?,
        tradeName: String?,
        productType: Int,
        commodityPrice: String?,
        productStyle: Int,
        buyType: Int
    ) {
        val commodityType = getCommodityType(productType, productStyle)
        val purchaseTypeStr = getPurchaseTypeStr(buyType)
        RealTraceService.traceEvent(
            TraceKey.APP_CONFIRM_PURCHASE, mapOf(
                "productId" to productId,
                "materialId" to materialId,
                "tradeName" to tradeName,
                "commodityType" to commodityType,
                "commodityPrice" to commodityPrice,
                "purchaseType" to purchaseTypeStr,
            )
        )
    }

    private fun traceGoodsDetail(
        productId: String,
        materialId: String?,
        tradeName: String?,
        productType: Int,
        productStyle: Int,
        buyType: Int
    ) {
        val commodityType = getCommodityType(productType, productStyle)
        val purchaseTypeStr = getPurchaseTypeStr(buyType)
        RealTraceService.traceEvent(
            TraceKey.APP_PRODUCT_DETAILS, mapOf(
                "productId" to productId,
                "materialId" to materialId,
                "tradeName" to tradeName,
                "purchaseType" to purchaseTypeStr,
                "commodityType" to commodityType,
            )
        )
    }

    private fun updateSpecInfo(resp: GoodsDetailResp, index: Int) {
        val item = resp.specs.getOrNull(index) ?: return
        // Only buyType 3 counts as cash. Buy type 2 shows the study-bean price, and any other type
        // falls back to the points price.
        val isCash = 3 == item.buyType
        val showPriceOfGoods = when (item.buyType) {
            3 -> item.salePrice
            2 -> item.studyBeanPrice
            else -> item.pointsPrice
        }
        binding.gibGoodsInfo.setGoodsInfo(
            isCash,
            item.unitStr,
            showPriceOfGoods,
            item.linePrice,
            resp.title,
            resp.freight,
            item.hasDiscount()
        )
    }

    override fun initPage() {
        enterTime = System.currentTimeMillis()
        StatusBarUtil.setLightMode(this, true)
        initWeb()
        binding.productBanner.addBannerLifecycleObserver(this)
        // Registers the app with the WeChat API and sends the customer-service chat request only
        // when the installed WeChat reports a high enough API level. The click is traced either
        // way.
        binding.wstvHelp.onClick {
            //准备wxapi
            val api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
            //将应用的appId注册到微信第三方
            api.registerApp("YOUR_WX_APP_ID")
            //判断wxapi是否包含所需要用到的contact
            if (api.wxAppSupportAPI >= 671090490) {
                val req = WXOpenCustomerServiceChat.Req()
                req.corpId = "YOUR_CORP_ID" // 企业ID
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID" // 客服url
                api.sendReq(req)//将此链接生成的客服进行跳转
            }
            UnifyEventTracer.traceBtnClick(
                "客服",
                "点击",
                "商品详情"
            )
        }
        // Study camps open the spec selector. Other goods open the quantity dialog on the first
        // spec, starting from the quantity stored in the row's tag. A confirmed quantity updates
        // the row and re-runs the points check, which rebuilds the bottom button.
        binding.wstvGoodsNum.throttleClick {
            val title =  mViewModel.goodsDetail.value?.title ?: return@throttleClick
            if (mViewModel.goodsDetail.value?.isStudyCamp == true){
               openSkuDialog(title)
            }else{
                val spec =  mViewModel.specsList.getOrNull(0)?:return@throttleClick
                GoodsNumberConfirmDialog.newInstance(spec,title,binding.wstvGoodsNum.tag as Int)
                    .show(supportFragmentManager,"GoodsNumberConfirmDialog") { num, skuId ->
                        setGoodsNumber(false,num)
                        mViewModel.checkPoints(CheckPointsReq(skuId,num))
                    }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any OK result carrying data is treated as a
        // recharge-account result.
        if (resultCode == Activity.RESULT_OK &&  data!=null) {
            val account = data.getStringExtra("account")?:""
            // Inserting at 7 first keeps position 3 unchanged. For example, "13812345678" becomes
            // "1381234 5678" and then "138 1234 5678". The account needs at least seven characters
            // for insert(7) to succeed.
            val sb = StringBuilder(account).insert(7, " ").insert(3, " ")
            binding.accountTv.setText(sb.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetched on every resume, so coming back from recharge or ordering reloads the detail and
        // re-runs every goodsDetail observer step.
        mViewModel.getGoodsDetail(GetGoodsDetailReq(productId))
    }

    @SuppressLint("SetTextI18n")
    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.goodsDetail) {
            binding.toolbar.setPageName(it.title)
            // Each picture URL serves as both the banner image and its router.
            refreshBanner(it.pics.map {
                WsBannerInfo(
                    bannerId = "",
                    imgUrl = it,
                    router = it,
                    name = ""
                )
            })
            // Falls back to spec 0 when no spec has been selected yet, and skips the price update
            // when the spec list is empty.
            val index = mViewModel.selectSpecIndex.value ?: 0
            if (it.specs.isNotEmpty()) {
                updateSpecInfo(it, index)
            }
            if (it.serviceContents.isEmpty()) {
                binding.wstvReturnTips.gone()
                binding.driverLine.gone()
                binding.sBottomMargin.gone()
            } else {
                binding.wstvReturnTips.visible()
                binding.driverLine.visible()
                binding.sBottomMargin.visible()
                // Only the first service entry is shown, even when there are several.
                binding.wstvReturnTips.text = it.serviceContents[0]
            }
            if (it.productStyle.isVirtualGoods()) {
                binding.rechargeLy.visible()
                binding.wstvGoodsNum.gone()
                // A server-side recharge account is filled in only when present, so a value the
                // user already picked stays when none is returned.
                it.rechargeAccount?.let {
                    binding.accountTv.setText(it)
                }
                binding.rechargeLy.throttleClick {
                    AppRouter.openPath(this, "/recharge_account", Bundle(), null, 10)
                }
            } else {
                binding.rechargeLy.gone()
                binding.wstvGoodsNum.visible()
            }
            loadGoodsIntro(it.details ?: "")
            // For study camps this returns early, and the selectSpecIndex observer writes the
            // study-cycle text into the same row instead.
            setGoodsNumber(it.isStudyCamp)
            binding.wstvHelp.isVisible = it.isStudyCamp
            // Video shows only for study camps with a non-empty URL. The goodsVideoUrl observer
            // can later toggle it again.
            initSmallVideo(it.isStudyCamp && !it.videoUrl.isNullOrEmpty())
            traceGoodsDetail(
                it.productId,
                null,
                binding.gibGoodsInfo.goodsName,
                it.productType,
                it.productStyle,
                it.buyType
            )
        }
        observe(mViewModel.checkPointsResp) {
            // Virtual flag and skuId keep their defaults here, so a button built from this
            // response never enters the virtual-goods branch.
            refreshBottomBtn(
                it.flag,
                it.buttonCopy,
                it.router,
                popup = it.popup,
                isSoldOut = it.isSoldOut
            )
        }
        observe(mViewModel.selectSpecIndex) {
            // Index changes that arrive before the detail has loaded are ignored.
            val goodsDetail = mViewModel.goodsDetail.value ?: return@observe
            updateSpecInfo(goodsDetail, it)
            val select = goodsDetail.specs.getOrNull(it) ?: return@observe
            refreshBottomBtn(
                goodsDetail.flag,
                select.buttonWriting,
                goodsDetail.multipleProductsRouter,
                isVirtual = goodsDetail.productStyle.isVirtualGoods(),
                skuId = select.skuId,
                popup = goodsDetail.popup,
                isSoldOut = select.isSoldOut,
            )
            // Non-study-camp goods keep the quantity text set by setGoodsNumber.
            if (!goodsDetail.isStudyCamp){
                return@observe
            }
            val cycleTime = select.cycleTime
            binding.wstvGoodsNum.text = buildSpannedString {
                color(0xFF636566.toInt()) {
                    append("学习周期")
                }
                SpaceSpan(dp(18)).also {
                    inSpans(it) { append(" ") }
                }
                color(0xFF262626.toInt()) {
                    append(cycleTime)
                }
            }
        }

        observe(mViewModel.createInfo) {
            // Fires once a virtual-goods order has been created, reusing the created route with
            // the currently selected sku.
            openConfirmOrderPage(it, mViewModel.selectSpec?.skuId)
        }

        observe(mViewModel.goodsVideoUrl) {
            // Video updates are ignored unless the loaded detail is a study camp.
            if (mViewModel.goodsDetail.value?.isStudyCamp != true){
                return@observe
            }
            binding.gsvVideo.isVisible = !it.isNullOrEmpty()
            if (binding.gsvVideo.isVisible){
                binding.gsvVideo.setVideoUrl(it?:"")
            }
        }
    }
}
