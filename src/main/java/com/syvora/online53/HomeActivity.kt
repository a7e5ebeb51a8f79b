/*
 * Hosts the home screen: a ViewPager of tab fragments with a bottom TabLayout, a full-screen guide
 * overlay and a chain of start-up dialogs. The tab set comes from the user's saved home-tab JSON,
 * or else from the default model. That model's tab describes feed both the pager adapter and the
 * custom tab views, indexed by the same position. On each resume, after a short delay, the
 * clipboard is checked for wrong-book text or QR links, and a cached route is opened once.
 * Bus-tagged methods let other code switch tabs, react to login changes and store the push
 * registration id.
 */
package com.syvora.online53

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.viewpager.widget.ViewPager
import com.syvora.bus.BusUtils
import com.syvora.online53.ability.achieverule.AchieveRuleVm
import com.syvora.online53.ability.grade.vm.ResSelectGradeVM
import com.syvora.online53.base.model.HomeTabModel
import com.syvora.online53.base.model.toTabDescribes
import com.syvora.online53.base.model.toTabFragments
import com.syvora.online53.base.model.toTabTitles
import com.syvora.online53.databinding.ActivityHomeBinding
import com.syvora.online53.databinding.AppGuideRealQuestionBinding
import com.syvora.online53.home.dialog.chain.AdDialogInterceptor
import com.syvora.online53.home.dialog.chain.AppUpdateInterceptor
import com.syvora.online53.home.dialog.chain.CopyMessageOpenDialogInterceptor
import com.syvora.online53.home.dialog.chain.DialogChain
import com.syvora.online53.home.dialog.chain.FinishedTaskInterceptor
import com.syvora.online53.home.dialog.chain.ProtocolUpdateInterceptor
import com.syvora.online53.home.dialog.chain.RealQuestionInterceptor
import com.syvora.online53.home.dialog.chain.SelectCityInterceptor
import com.syvora.online53.home.dialog.chain.SelectGradeInterceptor
import com.syvora.online53.home.entity.DeviceRequest
import com.syvora.online53.home.entity.QrCodeRequest
import com.syvora.online53.home.helper.getDefaultHomeTab
import com.syvora.online53.home.helper.getTabItemView
import com.syvora.online53.home.ui.realquestion.RealQuestionVM
import com.syvora.online53.home.viewmodel.HomeActivityVM
import com.syvora.online53.start.startup.MobPushSetting
import com.syvora.online53.utils.ChannelUtil
import com.syvora.online53.utils.ClipboardUtil
import com.syvora.util.AppExitHelper
import com.syvora.util.StatusBarUtil
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.mob.pushsdk.MobPush
import com.networkbench.agent.impl.NBSAppAgent
import com.ta.utdid2.device.UTDevice
import com.evvitec.foundation.adapter.WsFragmentPageAdapter
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.sp
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.widget.state.DefaultLayoutManager
import com.evvitec.helper53.text.TextSizeSpan
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.util.DeviceInfoUtil
import com.evvitec.wrongbook.ui.owner.WrongBookFragment
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.receiver.LoginReceiver
import com.evvitec.wshelper.router.service.UserService
import router.Route

/**
 * Reachable through the router by the "/home" path.
 */
@Route(path = "/home")
class HomeActivity : BaseAppActivity<HomeActivityVM, ActivityHomeBinding>(ActivityHomeBinding::inflate) {

    override val mViewModel: HomeActivityVM by viewModels()
    private lateinit var dialogManager: DialogChain
    private val realPageVM: RealQuestionVM by viewModels()
    private val achieveRuleVm by viewModels<AchieveRuleVm>()
    private val resSelectGradeVM by viewModels<ResSelectGradeVM>()
    /**
     * Built on first access, when the state layout manager is created in onCreate. Its root
     * consumes every touch, so nothing under the overlay receives input while the guide is shown.
     */
    private val guideBinding by lazy {
        val realQuestionBinding = AppGuideRealQuestionBinding.inflate(layoutInflater, null, false)
        realQuestionBinding.root.setOnTouchListener { v, event -> true }
        // Dismissing the guide also persists that it was shown, so realPageVM can decide not to
        // show it again.
        realQuestionBinding.wstvTryBtn.throttleClick {
            binding.sflContainer.hideGuide()
            realPageVM.saveGuideShownStatus()
        }
        // Fills the practice card inside the guide with fixed sample text, so the overlay has
        // real-looking content to point at.
        realQuestionBinding.iQuestionPractice.run {
            root.visibility = View.VISIBLE
            actvTitle.text = "解一元一次不等式"
            actvPracticeProgress.text = "当前进度:50%"
            // Builds the count as "249" at 18sp followed by "/500" at 13sp, all in white, with a
            // trailing character outside the size span.
            actvPracticeCount.text = buildSpannedString {
                color(Color.WHITE) {
                    inSpans(
                        TextSizeSpan(
                            actvPracticeBtn.context,
                            this@run.sp(18).toFloat()
                        )
                    ) {
                        append("249")
                    }
                }
                color(Color.WHITE) {
                    inSpans(
                        TextSizeSpan(
                            actvPracticeBtn.context,
                            this@run.sp(13).toFloat()
                        )
                    ) {
                        append("/")
                        append("500")
                    }
                    append("题")
                }
            }
        }
        // Both tips use the same bundled font. The non-null assertion throws if the font resource
        // cannot be loaded.
        realQuestionBinding.actvTipsOne.typeface =
            ResourcesCompat.getFont(this, com.milavik.helper53.common.R.font.common_style_dou_yin_sans_bold)!!
        realQuestionBinding.actvTipsTwo.typeface =
            ResourcesCompat.getFont(this, com.milavik.helper53.common.R.font.common_style_dou_yin_sans_bold)!!
        realQuestionBinding
    }
    /**
     * The unsynchronized lazy relies on first access from the main thread, which happens in
     * onCreate.
     */
    private val layoutManager by lazy(LazyThreadSafetyMode.NONE) {
        DefaultLayoutManager.Builder()
            .setGuideBinding(guideBinding)
            .build()
    }
    // 当前选中的tab
    private var currentSelectedTabIndex = 0
    // 全部页面的个数
    private var tabSize = 0
    /**
     * A substring searched for in clipboard text to decide whether to jump to the wrong-book tab.
     */
    private val tagWrongBook = "错题本"

    /**
     * Registers the start-up dialog interceptors in this order, each given the view model it
     * needs. The chain is attached to this activity so its dialogs can use it.
     */
    private fun initDialogManager(): DialogChain {
        return DialogChain.createBuilder()
            .attach(this)
            .addInterceptor(RealQuestionInterceptor(realPageVM))
            .addInterceptor(SelectGradeInterceptor(resSelectGradeVM))
            .addInterceptor(SelectCityInterceptor())
            .addInterceptor(AppUpdateInterceptor())
            .addInterceptor(ProtocolUpdateInterceptor(achieveRuleVm))
            .addInterceptor(CopyMessageOpenDialogInterceptor(mViewModel))
            .addInterceptor(AdDialogInterceptor(mViewModel))
            .addInterceptor(FinishedTaskInterceptor())
            .build()
    }

    /**
     * Sets up the pager before the dialog chain is built and processed, and only then registers
     * this activity's bus methods.
     */
    override fun initPage() {
        StatusBarUtil.transparentStatusBar(this)
        initNavController()
        checkDeviceId()
        dialogManager = initDialogManager()
        dialogManager.process()
        BusAutoRegister.initWith(this)
    }

    /**
     * A non-empty saved home-tab string replaces the default model and must deserialize as
     * HomeTabModel. Its tab describes decide the pages, titles and tab views.
     */
    private fun initNavController() {
        var defaultTab = getDefaultHomeTab()
        val userTab = UserPrefs.getUserInstance().getHomeTab()
        if (userTab.isNotEmpty()) {
            defaultTab = Gson().fromJson(userTab, HomeTabModel::class.java)
        }

        // 组装首页所有的 tab
        val tabDescribes = defaultTab.toTabDescribes()

        val fm = supportFragmentManager
        val fragmentAdapter = WsFragmentPageAdapter(fm)
        fragmentAdapter.fragments = tabDescribes.toTabFragments().toMutableList()
        fragmentAdapter.titles = tabDescribes.toTabTitles().toMutableList()
        // Uses the page count as the offscreen limit, so every tab fragment stays created rather
        // than being rebuilt when swiped away.
        binding.vpContent.offscreenPageLimit = tabDescribes.size
        binding.vpContent.adapter = fragmentAdapter
        binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Page 0 uses a black bar and divider, and any other page uses white with a light grey
            // divider. Every tab's custom view is rebuilt for the new state.
            override fun onPageSelected(position: Int) {
                currentSelectedTabIndex = position
                if (position == 0) {
                    binding.navigation.setBackgroundColor(Color.BLACK)
                    binding.line.setBackgroundColor(Color.BLACK)
                    for (i in 0 until binding.navigation.tabCount) {
                        val tab = binding.navigation.getTabAt(i) as TabLayout.Tab
                        val home = tabDescribes[i]
                        // Detaches the current custom view from its parent before a new one is
                        // assigned to the tab.
                        tab.customView?.run {
                            if (parent != null) {
                                (parent as? ViewGroup)?.removeView(tab.customView)
                            }
                        }
                        tab.customView = getTabItemView(this@HomeActivity, home)
                    }
                } else {
                    binding.navigation.setBackgroundColor(Color.WHITE)
                    binding.line.setBackgroundColor(0xFFE6E6E6.toInt())
                    for (i in 0 until binding.navigation.tabCount) {
                        val tab = binding.navigation.getTabAt(i) as TabLayout.Tab
                        val home = tabDescribes[i]
                        tab.customView?.run {
                            if (parent != null) {
                                (parent as? ViewGroup)?.removeView(tab.customView)
                            }
                        }
                        tab.customView = getTabItemView(this@HomeActivity, home)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Linking the pager fills the TabLayout with one tab per adapter title. The custom views
        // are therefore set afterwards, matched to tabDescribes by index.
        binding.navigation.setupWithViewPager(binding.vpContent)
        for (i in 0 until binding.navigation.tabCount) {
            val tab = binding.navigation.getTabAt(i) as TabLayout.Tab
            val home = tabDescribes[i]
            tab.customView = getTabItemView(this, home)
        }
        // Must be set before initTabIndex, which rejects indexes outside the range 0 until
        // tabSize.
        this.tabSize = tabDescribes.size
        initTabIndex(intent, defaultTab.selectedTabIndex)
    }

    /**
     * With 4 tabs, an extra of "2" selects page 2, "7" falls back to 0, and "abc" fails to parse
     * and also gives 0. Switching is immediate, without a scroll animation.
     */
    private fun initTabIndex(intent: Intent, tabIndex: String) {
        // A string "tabIndex" extra takes priority over the fallback. If reading or parsing it
        // throws, 0 is used.
        val idx = try {
            (intent.getStringExtra("tabIndex") ?: tabIndex).toInt()
        } catch (ex: Exception) {
            0
        }
        currentSelectedTabIndex = if (idx < 0 || idx >= this.tabSize) 0 else idx
        binding.vpContent.setCurrentItem(currentSelectedTabIndex, false)
    }

    /**
     * Passes the current index as the fallback. A new intent without a "tabIndex" extra keeps the
     * tab that is showing now, and only a valid extra moves it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setTingYunUserId()
        this.initTabIndex(intent, currentSelectedTabIndex.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the window background, so what shows behind the content comes from the layout
        // itself.
        window.setBackgroundDrawable(null)
        // Gives the container the manager that holds the guide binding, which showGuide and
        // hideGuide use later.
        binding.sflContainer.setStateManager(this.layoutManager)
        setTingYunUserId()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 解绑
        LoginReceiver.unRegister()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Forwards window focus changes to the view model.
        mViewModel.onWindowFocus(hasFocus)
    }

    override fun onResume() {
        super.onResume()
        // 界面显示的时候执行剪切板检测和指定页面打开功能
        window.decorView.postDelayed({
            this.performClipboardAction()
            this.performBrowserOpenPage()
        }, 500)
    }


    /**
     * Empty or missing clipboard text is ignored. Otherwise the same text is offered to both the
     * wrong-book check and the QR check, so one message can trigger both.
     */
    private fun performClipboardAction() {
        val message = ClipboardUtil.getInstance().getClipboardText(this)
        if (message.isNullOrEmpty()) {
            return
        }
        changeToWrongBook(message)
        reqQrCodeScan(message)
    }

    /**
     * 根据剪切板中的文本切换到底部导航中的错题本
     */
    private fun changeToWrongBook(message: String) {
        if (message.contains(tagWrongBook)) {
            // 先找到错题本的tab位置，因为匹配剪切板文本内容的功能是只适用于错题本tab的，所以需要提前找到错题本tab
            val pageAdapter = binding.vpContent.adapter as WsFragmentPageAdapter
            val count = pageAdapter.count
            var wrongIndex = -1
            for (i in 0 until count) {
                val fragment = pageAdapter.fragments[i]
                if (fragment is WrongBookFragment) {
                    wrongIndex = i
                    break
                }
            }
            // 有查找到错题本的tab位置
            if (wrongIndex != -1) {
                this.changeTab(wrongIndex)
                // Clears the clipboard only when the tab was found, so matching text is acted on
                // once.
                ClipboardUtil.getInstance().clearClipboard(this)
            }
        }
    }

    /**
     * 如果文本中存在二维码链接的场景，就主动请求服务端解析二维码
     */
    private fun reqQrCodeScan(message: String) {
        // Only text containing one of these hosts is sent to the server. The whole clipboard
        // message is passed as the QR content.
        if (message.contains("m-zy.publisher.example") || message.contains("mobile.publisher.example") ||
            message.contains("qrcode.scanner.example") || message.contains("mobile.publisher.scanner.example")
        ) {
            val request = QrCodeRequest().apply {
                qrContent = message
            }
            mViewModel.qrCodeScan(request)
        }
    }

    /**
     * 打开缓存的指定路由页面
     */
    private fun performBrowserOpenPage() {
        // The cached route is removed whether or not it was opened, so it opens at most once. An
        // empty or blank value is skipped.
        val prefs = AppSPUtil
        val intentReq = prefs.getString("intentReq", "")
        if (intentReq.isNotEmpty() && intentReq.isNotBlank()) {
            AppRouter.open(this, intentReq)
        }
        prefs.remove("intentReq")
    }

    /**
     * Receives tab switches posted on the bus with this tag. The index is not range-checked here,
     * and the pager scrolls smoothly to it.
     */
    @BusUtils.Bus(tag = "action_change_home_tab")
    fun changeTab(index: Int) {
        binding.vpContent.setCurrentItem(index)
    }


    /**
     * Marked sticky and run on the IO thread. The registration id, or an empty string if none,
     * goes to both UserService and DeviceInfoUtil before the push settings are refreshed.
     */
    @BusUtils.Bus(tag = "action_mob_policy_granted_finish", sticky = true, threadMode = BusUtils.ThreadMode.IO)
    fun getMobID() {
        MobPush.getRegistrationId {
            UserService.get().initMobID(it ?: "")
            DeviceInfoUtil.mobDeviceId = it ?: ""
            MobPushSetting.updateMobPush()
        }
    }


    /**
     * 用户登录状态变化后，重新上报设备信息
     */
    @BusUtils.Bus(tag = "action_login_state_change")
    fun loginStateChanged() {
        // Reports the device again after login changes. This succeeds only once a user id and a
        // push device id are both available.
        checkDeviceId()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Opens the route the server resolved from the QR text, then clears the clipboard so the
        // same link is not scanned again.
        observe(mViewModel.qrCodeData) {
            AppRouter.open(this, it.router)
            ClipboardUtil.getInstance().clearClipboard(this)
        }
        // Shows the guide overlay only when the value is true. A false value leaves the current
        // state unchanged.
        observe(realPageVM.showGuideDialog) {
            if (it) {
                binding.sflContainer.showGuide()
            }
        }
    }

    /**
     * 上报当前设备信息
     *
     */
    private fun checkDeviceId() {
        // Skips the report when no user is logged in or when no push device id has been stored
        // yet.
        if (!UserPrefs.getUserInstance().hasUserId()) {
            return
        }
        val deviceId = DeviceInfoUtil.mobDeviceId
        if (deviceId.isEmpty()) {
            return
        }
        val request = DeviceRequest().apply {
            utdid = UTDevice.getUtdid(this@HomeActivity)
            appVersion = "${AppExitHelper.getAppVersionName()}"
            model = Build.MODEL
            mac = DeviceInfoUtil.deviceMacAddress
            appChannel = ChannelUtil.getChannel()
            // The device id sent comes from the user's stored mob id, while the check above uses
            // the id held in DeviceInfoUtil.
            this.deviceId = UserPrefs.getUserInstance().getMobId()
        }
        mViewModel.saveOrUpdate(request)
    }

    //设置听云的用户id
    private fun setTingYunUserId() {
        // Sets the monitoring agent's user identifier only when a user id exists. It is called on
        // creation and on each new intent.
        val userId = UserPrefs.getUserInstance().getUserId()
        if (userId.isNotEmpty()) {
            NBSAppAgent.setUserIdentifier(userId)
        }
    }

}
