/*
 * Home page fragment that sets up a status-bar spacer, a pull-to-refresh container and the home
 * list, then asks FirstPageVM for home layout data and the message-box state. Loads start from
 * onResume, from pull-to-refresh and from several bus tags. Results come back through the homeData
 * and msgState LiveData observed in subscribeLiveData, which feed the top view and
 * ConcatAdapterManager. A new-user-registration event sets a flag, and the next onResume then
 * shows the recommended special-resources page once.
 */
package com.syvora.online53.home.ui.firstpage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.syvora.bus.BusUtils
import com.syvora.online53.databinding.FFirstPageBinding
import com.syvora.online53.home.ui.adapter.ConcatAdapterManager
import com.syvora.online53.start.startup.MobPushSetting
import com.syvora.util.StatusBarUtil
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.helper53.widget.base.PageUrlToNameUtil
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.FragmentRC
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.service.SpecialResService
import com.evvitec.wshelper.router.service.UserService
import org.json.JSONObject

class FirstPageFragment() :
    BaseFragment<FirstPageVM, FFirstPageBinding>(FFirstPageBinding::inflate),ScreenAutoTracker {
    private var adapter: FirstPageAdapter? = null
    override val mViewModel: FirstPageVM by viewModels()
    private val routerUrl = FragmentRC.INSTANCE.firstPage
    /**
     * Supplies the adapter that is set on the home list, and each home data result updates it
     * through updateContent.
     */
    private val adapterManager by lazy(LazyThreadSafetyMode.NONE) {  ConcatAdapterManager(this)}
    private var userService: UserService = AppRouter.getService(UserService::class.java, "/wsUserService")
    private val specialResService: SpecialResService by lazy {
        AppRouter.getService(SpecialResService::class.java, "/specialResService")
    }
    // 第一次进入主页面标记
    private var isOnCreate: Boolean = true

    private fun initViews() {
        binding.sStatusBarHolder.apply {
            // Sets the spacer to the status bar height so that the top view sits below the status
            // bar.
            val holderParams = layoutParams
            holderParams.height = StatusBarUtil.getStatusBarHeight()
            layoutParams = holderParams
        }

        binding.refreshContainer.run {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            // A pull reloads home data with the first-load flag set to false and ends the refresh
            // animation in the callback. A non-null homeData result also ends the animation.
            setOnRefreshListener {
                mViewModel.getHomeData(
                    userService.loginUser.gradeId, false
                ) { binding.refreshContainer.finishRefresh() }
            }

        }

        val data = ArrayList<LayoutItemBean>()
        adapter = FirstPageAdapter(requireContext(), childFragmentManager, data)
        binding.homeRv.adapter = adapterManager.adapter
        binding.topView.initMsg(UserPrefs.getUserInstance().showMsgButton)
        BusAutoRegister.initWith(this)
    }

    override fun getScreenUrl(): String {
        return routerUrl
    }
    /**
     * The screen name and the title reported to Sensors Analytics are both the name mapped from
     * this page's router URL.
     */
    override fun getTrackProperties(): JSONObject {
        val properties = JSONObject()
        val name = PageUrlToNameUtil.transformUrlToName(routerUrl)
        properties.put("\$screen_name", name)
        properties.put("\$title",  name)
        return properties
    }
    /**
     * refreshMubPush has the same tag, so a login change both refreshes the message box (only when
     * logged in) and updates MobPush.
     */
    @BusUtils.Bus(tag = "action_login_state_change")
    fun loginStateChanged() {
        //刷新消息盒子
        if (userService.isLogin) refreshMsg()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //刷新消息盒子
        refreshMsg()
    }

    override fun onResume() {
        super.onResume()

        SensorsDataAPI.sharedInstance().trackViewScreen(this)

        // Home data is reloaded on every resume, not only when the page first appears.
        refreshGrade()

        //显示特殊资源推荐页
        if (mViewModel.isAlertRecommendSpecialRes()) {
            // A null grade id is passed as an empty string. The flag is cleared right after, so
            // the page appears once for each registration event.
            specialResService.showRecommendRes(userService.loginUser.gradeId ?: "")
            mViewModel.alertRecommendSpecialRes(false)
        }
    }

    /**
     * 分享新闻后，调接口让新闻分享数量+1
     */
    @BusUtils.Bus(tag = "action_share_news")
    fun onShareNews(param: Map<String, String>) {
        // If the xqInfoId key is missing, an empty string is sent instead.
        mViewModel.increaseNewsShareNumber(param["xqInfoId"] ?: "")
    }

    /**
     * 任务完成，刷新首页状态
     */
    @BusUtils.Bus(tag = "action_task_complete")
    fun onTaskComplete() {
        mViewModel.getHomeData(userService.loginUser.gradeId, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * 刷新首页
     */
    @BusUtils.Bus(tag = "action_refresh_grade")
    fun refreshGrade() {
        //刷新头部年级显示
        binding.topView.refreshGrade()

        //首页布局数据
        mViewModel.getHomeData(userService.loginUser.gradeId, isOnCreate)
        // Only the first getHomeData call after the fragment is created passes true. onResume
        // reaches this line first, so later resumes and bus events pass false.
        isOnCreate = false

        MobPushSetting.updateMobPush(true)
        //刷新消息盒子
        refreshMsg()
    }


    /**
     * 刷新消息盒子信息显示
     */
    @BusUtils.Bus(tag = "action_exit_message_center_page")
    fun refreshMsg() {
        // Skipped when the user is logged out or has no grade id.
        if (userService.isLogin) userService.loginUser.gradeId?.apply {
            mViewModel.getMsgState(this)
        }
    }

    /**
     * 刷新mobPush信息
     */
    @BusUtils.Bus(tag = "action_login_state_change")
    fun refreshMubPush() {
        MobPushSetting.updateMobPush(loginChange = true)
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Null results are ignored, so the list keeps its previous content.
        observe(mViewModel.homeData) { model ->
            if (model != null) {
                binding.refreshContainer.finishRefresh()
                binding.topView.refreshSearchConfig(model.homeSearch)
                adapterManager.updateContent(model.layoutHomes)
            }
        }

        observe(mViewModel.msgState) { hasMsg ->
            binding.topView.refreshMsgIcon(hasMsg!!)
        }
    }

    /**
     * 新用户打开推荐资源页
     */
    @BusUtils.Bus(tag = "action_new_user_register")
    fun userRegister() {
        // Only sets the flag, and the recommended page opens on the next onResume.
        mViewModel.alertRecommendSpecialRes(true)
    }

    companion object {
        @JvmStatic
        fun newInstance() = FirstPageFragment().apply {
            arguments = Bundle()
        }
    }
}
