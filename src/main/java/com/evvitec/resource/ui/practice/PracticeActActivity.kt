/*
 * Screen that shows a practice pack's web introduction, a discount countdown and a buy button.
 * initPage makes the status bar transparent, sets up the toolbar and listeners, then asks the view
 * model for buy info. subscribeLiveData loads the page URL and either starts the countdown or
 * shows the ended state with a tighter button margin. Tapping buy goes through the view model, and
 * any order URL it returns is opened with AppRouter. The fields timer and hasScrolled carry state
 * between callbacks.
 */
package com.evvitec.resource.ui.practice

import android.annotation.SuppressLint
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintSet
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.toResDrawable
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.util.CountDownWatcher
import com.evvitec.resource.R
import com.evvitec.resource.databinding.APractiveActBinding
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import router.Route
import java.util.Date

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
@Route(path = "/summer_vacation_activity")
class PracticeActActivity : BaseActivity<PracticeActVM, APractiveActBinding>(APractiveActBinding::inflate) {

    override val mViewModel: PracticeActVM by viewModels()

    /**
     * Keeps the running countdown so refreshTimer can cancel it before starting another; otherwise
     * two timers would both write to binding.timer.
     */
    private var timer: CountDownTimer? = null
    /**
     * Remembers which toolbar style was last applied, so the scroll listener restyles only when
     * crossing between top and scrolled.
     */
    private var hasScrolled = false

    /**
     * Ordering is refused until the agreement checkbox is ticked; the order result arrives later
     * through createOrderRet.
     */
    private fun createOrder() {
        if (!binding.checkbox.isChecked){
            showToast("请先同意会员协议")
            return
        }
        mViewModel.createOrder()
    }

    private fun initToolbar(){
        // The cast needs the toolbar's parent to be a LinearLayout; the top margin equal to the
        // status bar height keeps the toolbar below the transparent status bar.
        val lp = binding.toolbar.layoutParams as LinearLayout.LayoutParams
        lp.setMargins(0,StatusBarUtil.getStatusBarHeight(),0,0)
        binding.toolbar.showFirstImage(R.mipmap.icon_share){
            // Reads the latest buy info at tap time, so before getBuyInfo returns, or with no
            // shareRouter, the tap does nothing.
            val buyInfo = mViewModel.practiceBuyInfo.value
            buyInfo?.shareRouter?.let {
                AppRouter.open(this, it)
            }
        }
        binding.toolbar.setPageName("暑假天天练")
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, hence the RequiresApi.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun initView(){
        binding.buyMember.throttleClick{
            createOrder()
        }
        binding.userAgreement.throttleClick{
            val routerUrl = UserPrefs.getUserInstance().getMemberAgreement()
            AppRouter.open(this, routerUrl)
        }
        // The toolbar is red while the page is at the top and white once it has been scrolled
        binding.webview.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val changeState = (scrollY == 0 && hasScrolled) || (scrollY != 0 && !hasScrolled)
            // Only transitions pass: scrollY going from 0 to 40 with hasScrolled false restyles,
            // while 40 to 80 with hasScrolled true is skipped.
            if (!changeState){
                return@setOnScrollChangeListener
            }
            val bColor : Int
            val pageNameColor : Int
            if (scrollY == 0){
                bColor = R.color.cor_ff2e00
                pageNameColor = R.color.black
                hasScrolled = false
            }else{
                bColor = R.color.white
                pageNameColor = R.color.black
                hasScrolled = true
            }

            // Both the toolbar and its container get the color so the area behind the status bar
            // matches.
            binding.toolbar.also {
                it.setBackgroundColor(bColor.toResColor(it.context))
                it.setPageNameColor(pageNameColor)
            }
            binding.toolbarContainer.background = bColor.toResDrawable(this)
        }
    }

    private fun refreshTimer(endTime : Long){
        // Cancelling first stops a countdown from earlier buy info even when the new end time has
        // already passed.
        timer?.cancel()
        // endTime is compared with epoch milliseconds; an endTime of 0 gives a negative remainder
        // and hides the timer.
        val remainingTime = endTime - Date().time
        if (remainingTime <= 0){
            binding.timer.gone()
            return
        }
        binding.timer.visible()
        timer = CountDownWatcher.start(this, remainingTime,1000,object : CountDownWatcher.CountDownListener {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long, untilFinishedTime: String) {
                binding.timer.text = Html.fromHtml("剩余 ${com.evvitec.foundation.util.CountDownTimer.millisToString(millisUntilFinished * 1000)}")
            }

            // When the countdown ends, the price tip is hidden and the ended text replaces the
            // countdown.
            override fun onFinish() {
                binding.practiveActPrice.gone()
                binding.timer.text = "优惠活动已结束"
            }

        })
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initPage() {
        // Status bar goes transparent before initToolbar adds its offset, and data is requested
        // last so the listeners exist first.
        StatusBarUtil.setTransparentStatusBar(this)
        initToolbar()
        initView()
        mViewModel.getBuyInfo()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.practiceBuyInfo){
            binding.webview.loadUrl(it.introduceUrl)
            binding.practiveActPrice.setVisible(it.isFavorable == 1)
            // Only isFavorable == 1 counts as an active discount; any other value takes the ended
            // branch.
            if (it.isFavorable == 1){
                refreshTimer(it.favorableEndTime)
                binding.practiveActPrice.load(it.favorableTip)
            }else{
                // refreshTimer(0) cancels any countdown and hides the timer, which the next lines
                // show again with the ended text.
                refreshTimer(0)
                binding.timer.text = "优惠活动已结束"
                binding.timer.visible()
                // Cloning buyLayout's current constraints and changing only buyMember's top margin
                // to 10dp leaves the rest of the layout as it was.
                val constraint = ConstraintSet().apply {
                    clone(binding.buyLayout)
                    setMargin(binding.buyMember.id, ConstraintSet.TOP,10.dp().toInt())
                }
                constraint.applyTo(binding.buyLayout)
            }
        }

        observe(mViewModel.createOrderRet){
            // A null order result is ignored; a non-null one is opened as a route.
            it?.let { url -> AppRouter.open(this, url) }
        }
    }

}
