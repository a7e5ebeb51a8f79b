/*
 * Shows the membership purchase and renewal page and turns the chosen plan into an order. initPage
 * builds the toolbar, the horizontal plan list, the web view and the buy button, then asks the
 * view model for buy info. When the buy info arrives, the plan list and user header are filled and
 * the first plan is selected. Each selection feeds the selectGoods observer, which redraws the
 * benefits, the HTML description, the validity line and the offer countdown. The buy button calls
 * createOrder, and the created order's router target is opened. hasScrolled, timer and
 * goodsAdapter carry state between these steps.
 */
package com.milavik.wshelper.user.ui.member

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.util.StatusBarUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebViewClient
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.drawRightDrawable
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.toResDrawable
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.util.CountDownWatcher
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.ARenewBinding
import com.milavik.wshelper.user.entity.MemberBuyInfoRespVO
import com.milavik.wshelper.user.entity.MemberGoods
import com.milavik.wshelper.user.order.entity.CreateOrderResp
import router.Route
import java.util.Date

@Route(path = "/buy_member")
class RenewActivity : BaseActivity<RenewViewModel, ARenewBinding>(ARenewBinding::inflate) {

    private var hasScrolled = false

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        observe(mViewModel.buyInfo) { info: MemberBuyInfoRespVO ->
            this.goodsAdapter.updateData(info.memberGoods)
            // The first plan becomes the default selection, which triggers the selectGoods
            // observer below without a user tap.
            this.mViewModel.changeSelectGoods(info.memberGoods[0])
            val options = RequestOptions
                .circleCropTransform()
                .placeholder(R.mipmap.user_ic_default_avatar)
                .error(R.mipmap.user_ic_default_avatar)
            binding.userHeader.load(info.headImg, options = options)
            binding.userNameTv.text = info.nickName.toString()
            // 用户状态, -1:还不是会员,0:过期会员,1:有效会员
            when (info.state) {
                0 -> binding.userNameTv.drawRightDrawable(R.mipmap.icon_member_expired)
                1 -> binding.userNameTv.drawRightDrawable(R.mipmap.icon_member_valid)
            }
            binding.remarkTv.text = info.remark.toString()
            // State -1 also produces the expired text here, but the next line hides the view in
            // that case. For example, state 0 with expirationDays 12 shows "会员已过期 12 天".
            val message = if (info.state == 1) "会员有效期至 ${info.validity}" else "会员已过期 ${info.expirationDays} 天"
            binding.memberValidityTv.text = message
            binding.memberValidityTv.setVisible(info.state != -1)
            // Non-members (-1) and expired members (0) see the open label; only state 1 sees the
            // renew label.
            binding.buyMember.text = if (info.state == -1 || info.state == 0) "立即开通" else "立即续费"
        }
        observe(mViewModel.selectGoods) { goods: MemberGoods ->
            goods.selected = true
            binding.memberBenefitsView.refresh(supportFragmentManager, goods.memberRights.toMutableList())
            this.refreshGoodsContent(goods.showContent)
            // A blank validity leaves validityTv with whatever text it showed before.
            if (goods.validity.isNullOrBlank().not()) {
                val text = "开通后会员有效期至：${goods.validity}"
                val spannableString = SpannableString(text)
                // Offset 10 is the length of the fixed prefix "开通后会员有效期至：", so only the date after
                // it gets the opaque colour.
                spannableString.setSpan(
                    ForegroundColorSpan(0xFFFF6839.toInt()),
                    10,
                    spannableString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.validityTv.text = spannableString
            }
            // Any other value passes 0, which refreshTimer treats as already past; that cancels a
            // countdown left from the previously selected plan and hides the label.
            if (goods.isFavorable == 1) {
                refreshTimer(goods.favorableEndTime.toLong())
            } else {
                refreshTimer(0)
            }
        }
        observe(mViewModel.createRet) { ret: CreateOrderResp ->
            AppRouter.open(this, ret.router)
        }
    }

    // The toolbar turns opaque once the content is scrolled away from the top
    private fun attachNestScrollChangeListener() {
        // hasScrolled makes each branch run only on a transition. Scrolling from 0 to 40 turns the
        // bar white once; later scrolls to 80 or 120 fall to else until the view returns to
        // exactly 0.
        binding.nestedSv.setCompatOnScrollChangeListener { scrollX, scrollY, oldScrollX, oldScrollY ->
            when {
                scrollY == 0 && hasScrolled -> {
                    binding.toolbar.setBackgroundColor(
                        R.color.transparent.toResColor(binding.toolbar.context)
                    )
                    binding.toolbar.setPageNameColor(
                        R.color.cor_964300
                    )
                    binding.toolbarContainer.background =
                        R.color.transparent.toResDrawable(this)
                    hasScrolled = false
                }
                scrollY != 0 && !hasScrolled -> {
                    binding.toolbar.setBackgroundColor(
                        R.color.white.toResColor(binding.toolbar.context)
                    )
                    binding.toolbarContainer.background =
                        R.color.white.toResDrawable(this)
                    binding.toolbar.setPageNameColor(R.color.black)
                    hasScrolled = true
                }
                else -> {}
            }
        }
    }

    override val mViewModel: RenewViewModel by viewModels()

    /**
     * Assigned in initGoodsRv; the buyInfo observer uses it, so it must be built before buy info
     * is delivered.
     */
    private lateinit var goodsAdapter: LiteAdapter<MemberGoods>

    /**
     * getBuyInfo runs last, after the adapter and web view its result feeds have been set up.
     */
    override fun initPage() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarLightMode(this, true)
        initToolbar()
        initGoodsRv()
        initWeb()
        attachNestScrollChangeListener()
        binding.buyMember.throttleClick { createOrder() }
        // Dimming is only visual; createOrder checks the checkbox again before ordering.
        binding.buyMember.alpha = 0.4f
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.buyMember.alpha = if (isChecked) 1f else 0.4f
            // Reports the toggle to Sensors Data as a view click.
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
        binding.userAgreement.throttleClick {
            val url = UserPrefs.getUserInstance().getMemberAgreement()
            AppRouter.open(this, url)
        }
        mViewModel.getBuyInfo()
    }

    /**
     * Holds the running countdown so a later selection can cancel it before starting another.
     */
    private var timer: CountDownTimer? = null

    /**
     * timerStamp is an absolute epoch time in milliseconds. An end time 90,000 ms from now gives a
     * 90-second countdown that ticks every 1000 ms.
     */
    private fun refreshTimer(timerStamp: Long) {
        timer?.cancel()
        val delay = timerStamp - Date().time
        if (delay <= 0) {
            binding.timer.gone()
            return
        }
        binding.timer.visible()
        timer = CountDownWatcher.start(this@RenewActivity, delay, 1000, object :
            CountDownWatcher.CountDownListener {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long, untilFinishedTime: String) {
                val time = com.evvitec.foundation.util.CountDownTimer.millisToString(millisUntilFinished * 1000)
                binding.timer.text = Html.fromHtml(
                    "剩余 $time"
                )
            }

            // On expiry the label is hidden rather than left showing zero.
            override fun onFinish() {
                binding.timer.gone()
            }

        })
    }

    /**
     * The fragment is wrapped in a page with a non-scalable device-width viewport, images capped
     * at full width and long words broken, so plan descriptions fit the narrow view.
     */
    private fun refreshGoodsContent(bodyStr: String) {
        val html =
            "            <html>\n<header>\n    <meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>\n    <style>\n            img{max-width:100%}\n            body{word-wrap:break-word;font-family:Arial;}\n    </style>\n</header>" +
                "<body>$bodyStr</body></html>"
        binding.webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    /**
     * Agreement is checked before selection, so the agreement toast wins when both are missing.
     */
    private fun createOrder() {
        if (!binding.checkbox.isChecked) {
            "请先同意会员协议".showToast()
            return
        }
        if (null == mViewModel.selectGoods.value) {
            "请先选择需要购买的商品".showToast()
            return
        }
        mViewModel.createOrder(
            mViewModel.selectGoods.value!!.skuId
        )
    }

    /**
     * The status bar is translucent, so the toolbar is pushed down by its height. The description
     * container waits for post because toolbar.height is only known after layout.
     */
    private fun initToolbar() {
        (binding.toolbar.layoutParams as LinearLayout.LayoutParams).setMargins(
            0,
            StatusBarUtil.getStatusBarHeight(),
            0,
            0
        )
        binding.memberDescContainer.post {
            (binding.memberDescContainer.layoutParams as LinearLayout.LayoutParams).setMargins(
                0,
                StatusBarUtil.getStatusBarHeight() + binding.toolbar.height,
                0,
                0
            )
        }
    }

    /**
     * Scripts stay off for the plan descriptions. Pinch zoom is allowed without on-screen zoom
     * buttons, and a plain WebViewClient keeps link navigation inside this view.
     */
    private fun initWeb() {
        val settings = binding.webview.settings
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.useWideViewPort = true
        settings.javaScriptEnabled = false
        settings.defaultTextEncodingName = "utf-8"
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.loadWithOverviewMode = true
        binding.webview.webViewClient = WebViewClient()
    }

    /**
     * Each plan card shows its name and current price. The original price gets a ¥ prefix and a
     * strikethrough.
     */
    private fun initGoodsRv() {
        this.goodsAdapter = buildAdapterEx {
            register(layoutId = R.layout.item_member_sku) { h, data, pos ->
                h.findById<TextView>(R.id.name)?.text = data.name.toString()
                h.findById<TextView>(R.id.price)?.text = data.presentPrice.toString()
                val underLinePriceTv = h.findById<TextView>(R.id.underLinePrice)
                val spannableString = SpannableString("¥${data.originalPrice}")
                spannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                underLinePriceTv?.text = spannableString
                val favorableIv = h.findById<ImageView>(R.id.imgFavorable)?.apply {
                    setVisible(
                        data.isFavorable == 1
                    )
                }
                val favorableImg = data.favorableImg
                if (favorableImg != null && favorableIv != null) {
                    // Int.MIN_VALUE is Glide's original-size marker, so the badge image is not
                    // downscaled to the view before the centre crop.
                    Glide.with(this@RenewActivity)
                        .load(favorableImg)
                        .override(Int.MIN_VALUE, Int.MIN_VALUE)
                        .centerCrop()
                        .into(favorableIv)
                }
                // A null tip becomes the text "null", but the view is hidden in that case.
                h.findById<TextView>(R.id.favorable_tip)?.apply {
                    setVisible(data.favorableTip.isNullOrBlank().not())
                }?.text = data.favorableTip.toString()

                // The card background follows the selected flag, which the click handler below
                // keeps to a single plan.
                h.findById<ConstraintLayout>(R.id.cardContainer)
                    ?.setBackgroundResource(
                        if (data.selected) R.drawable.xml_bg_member_sku_selected else
                            R.drawable.xml_bg_member_sku_normal
                    )

                // Only the last card gets the right divider; with three plans, only position 2
                // shows it.
                h.findById<View>(R.id.rightSplit)?.apply {
                    setVisible(pos == dataSet.size - 1)
                }
            }
            // Clearing every flag first keeps a single card highlighted. The view model then
            // re-runs the selectGoods observer, and notifyDataSetChanged redraws all card
            // backgrounds.
            itemClickListener { pos, data ->
                dataSet.forEach {
                    it.selected = false
                }
                data.selected = true
                mViewModel.changeSelectGoods(data)
                notifyDataSetChanged()
            }
        }

        // Plans scroll sideways in their original order.
        binding.goodsRv.layoutManager = LinearLayoutManager(
            this, RecyclerView.HORIZONTAL, false
        )
        binding.goodsRv.adapter = goodsAdapter
    }

}
