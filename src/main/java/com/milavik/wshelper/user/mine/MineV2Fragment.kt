/*
 * Shows the signed-in user's profile page: a header with the avatar, name, study beans, points,
 * membership card and report cards, plus menu lists and a top bar that fades in as the page
 * scrolls. The view model pushes login state, menu data, message flags and member info through
 * LiveData, and each observer redraws only its own part of the header. initView first fills the
 * menus from a saved copy or from defaults, then draws the login state once; later responses
 * replace both. onResume and the bus-tagged refresh both ask the view model to reload, so the page
 * updates when it comes back or when another screen requests it.
 */
package com.milavik.wshelper.user.mine

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.syvora.bus.BusUtils
import com.syvora.util.StatusBarUtil
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.setRadius
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.text.SpaceSpan
import com.evvitec.helper53.widget.base.PageUrlToNameUtil
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.FragmentRC
import com.evvitec.wshelper.router.insertPagePrefix
import com.evvitec.wshelper.router.service.AppSettingService
import com.evvitec.wshelper.router.service.SensorsDataService
import com.evvitec.wshelper.router.service.UserService
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.FragmentMineV2Binding
import com.milavik.wshelper.user.entity.MineMenuResponse
import com.ut.device.UTDevice
import org.json.JSONException
import org.json.JSONObject

class MineV2Fragment :
    BaseFragment<MineViewModel, FragmentMineV2Binding>(FragmentMineV2Binding::inflate),
    ScreenAutoTracker {

    companion object {
        fun newInstance() = MineV2Fragment()
    }

    /**
     * These services, like the adapters below, are created without synchronization on first use;
     * the fragment only touches them from lifecycle and view callbacks.
     */
    private val trackService by lazy(LazyThreadSafetyMode.NONE) {
        AppRouter.getService(SensorsDataService::class.java, "/wsSensorsService")
    }
    private val appSettingService by lazy(LazyThreadSafetyMode.NONE) {
        AppRouter.getService(AppSettingService::class.java, "/appSettingService")
    }
    override val mViewModel: MineViewModel by viewModels()
    private val userService by lazy(LazyThreadSafetyMode.NONE) {
        AppRouter.getService(UserService::class.java, "/wsUserService")
    }
    private val topMenuAdapter by lazy(LazyThreadSafetyMode.NONE) { MineTopMenuAdapter() }
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { MineV2Adapter() }
    private val vipBenefitsAdapter by lazy(LazyThreadSafetyMode.NONE) { VipBenefitsAdapter() }
    /**
     * Empty until the first menu response arrives; the user bar click reads whatever value is
     * current at the moment of the click.
     */
    private var logoutUrl = ""
    private val routerUrl: String = FragmentRC.INSTANCE.mine

    override fun getScreenUrl(): String = routerUrl

    /**
     * Reports the same readable page name as both the screen name and the title, derived from the
     * router URL that getScreenUrl also returns.
     */
    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        val properties = JSONObject()
        val name = PageUrlToNameUtil.transformUrlToName(routerUrl)
        properties.put("\$screen_name", name)
        properties.put("\$title", name)
        return properties
    }

    /**
     * Debug access depends only on whether this device's id is in the user service's allow list;
     * initView calls this twice, once for visibility and once for the click.
     */
    private fun canOpenDebug() =
        userService.debugWhiteListInReleaseDev.contains(UTDevice.getUtdid(context))


    /**
     * The status bar is set to dark icons on a white, transparent bar each time the page resumes,
     * because other screens may have changed it; then the view is tracked and data is reloaded.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarLightMode(requireActivity(), true)
        StatusBarUtil.transparentStatusBar(requireActivity())
        StatusBarUtil.setStatusBarColor(requireActivity(), Color.WHITE)
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
        mViewModel.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BusAutoRegister.initWith(this)
        initView()
    }

    /**
     * Does the same reload as onResume, for refresh requests posted under this bus tag.
     */
    @BusUtils.Bus(tag = "action_refresh_mine")
    fun refreshUserInfo() {
        mViewModel.resume()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.isLogin) {
            checkLoginState()
        }
        observe(mViewModel.showMemberFunction) {
            binding.iHeaderContainer.gVipCard.setVisible(it)
        }
        // Each emission rebuilds both menu lists and rebinds the click listeners, so the listeners
        // always use the latest response. When a bean or points block is null, the earlier text
        // and listener stay as they were.
        observe(mViewModel.mineResp) {
            topMenuAdapter.submitList(it.myAppMenus)
            adapter.submitList(it.newMenuList)
            it.myStudyBeanRespVO?.let { studyBean ->
                binding.iHeaderContainer.actvBeansTitle.onClick {
                    AppRouter.open(requireContext(), studyBean.rechargeRouter)
                }
                // The label is the title, then one space carrying SpaceSpan(4), then the amount.
                // After the two-character title, start is 2 and the span covers just the space,
                // range [2,3).
                binding.iHeaderContainer.actvBeansTitle.text = SpannedString(SpannableStringBuilder().apply {
                    append("学豆")
                    val start = length
                    append(" ")
                    setSpan(
                        SpaceSpan(4),
                        start,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    append(studyBean.nowStudyBean)
                })
                // The dot only flags beans that have an expiring amount; zero or less hides it.
                if (studyBean.expireStudyBean > 0f)
                    binding.iHeaderContainer.vBeansDot.visible()
                else
                    binding.iHeaderContainer.vBeansDot.gone()
            }
            // Same layout as the beans label: title, spaced gap, current points, plus a dot when
            // some points are expiring.
            it.myPointsRespVO?.let { points ->
                binding.iHeaderContainer.actvScoreTitle.onClick {
                    AppRouter.open(requireContext(), points.router)
                }
                binding.iHeaderContainer.actvScoreTitle.text = SpannedString(SpannableStringBuilder().apply {
                    append("积分")
                    val start = length
                    append(" ")
                    setSpan(
                        SpaceSpan(4),
                        start,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    append(points.nowPoints)
                })
                if (points.expirePoints > 0f)
                    binding.iHeaderContainer.vScoreDot.visible()
                else
                    binding.iHeaderContainer.vScoreDot.gone()
            }
            // A null logout URL becomes an empty string, so the user bar click never encodes null.
            logoutUrl = it.logoutUrl ?: ""
            // When the report module is hidden, its cards are left untouched instead of cleared.
            binding.iHeaderContainer.gStudyGroup.isVisible = it.reportModule.shown
            if (it.reportModule.shown) {
                // The first menu fills the study card and the second fills the record card;
                // getOrNull skips a card when the list is shorter.
                it.reportModule.menus?.getOrNull(0)?.let { menu ->
                    binding.iHeaderContainer.actvStudyName.text = menu.title
                    binding.iHeaderContainer.actvStudyTips.text = menu.desc
                    binding.iHeaderContainer.acivStudyIcon.load(menu.icon)
                    binding.iHeaderContainer.sStudyContainer.onClick {
                        // The whole parameter string is encoded, so its '&' and '=' become %26 and
                        // %3D. With grade 7 and region 3, "%26gradeId%3D7%26regionId%3D3" is
                        // appended to the router. Both values are read when the card is clicked.
                        var url = menu.router
                        val param =
                            "&gradeId=${userService.loginUser.gradeId}&regionId=${userService.examRegion}"
                        url += Uri.encode(param)
                        AppRouter.open(requireContext(), url)
                    }
                }
                it.reportModule.menus?.getOrNull(1)?.let { record ->
                    binding.iHeaderContainer.actvCheckTitle.text = record.title
                    binding.iHeaderContainer.actvCheckTips.text = record.desc
                    binding.iHeaderContainer.acivCheckIcon.load(record.icon)
                    binding.iHeaderContainer.sRecordContainer.onClick {
                        // An empty router falls back to the fixed clock-in record path.
                        if (record.router.isEmpty()) {
                            AppRouter.openPath(requireContext(), "/mine_clock_in_record")
                        } else {
                            AppRouter.open(requireContext(), record.router)
                        }
                    }
                }
            }
        }
        observe(mViewModel.messageNotifyLiveData) {
            binding.iTopBarContainer.vMsgRedDot.isVisible = it
        }
        // The renewal button and the card capture this emission's member info, so they open the
        // router from the latest response.
        observe(mViewModel.memberInfoResp) {
            binding.iHeaderContainer.acivVipTag.isVisible = it.isVip()
            vipBenefitsAdapter.submitList(it.memberRights)
            // isNormal is checked first; only after that does state 1 show the validity date, and
            // any other state shows the number of days since expiry.
            binding.iHeaderContainer.actvVipTips.text = when {
                it.isNormal() -> "开通会员, 解锁更多权益"
                it.state == 1 -> "会员有效期至 ${it.validity}"
                else -> "会员已过期 ${it.expirationDays} 天"
            }
            binding.iHeaderContainer.actvRenewalBtn.text = it.showBtnText()
            binding.iHeaderContainer.actvRenewalBtn.throttleClick { _ ->
                AppRouter.open(requireActivity(), it.router)
            }
            binding.iHeaderContainer.gVipCard.throttleClick { _ ->
                AppRouter.open(requireActivity(), it.router)
            }
        }
    }

    private fun initView() {
        with(binding) {
            // Both status bar placeholders are sized to the real status bar height, so the header
            // and the top bar start below it.
            iHeaderContainer.vVipBg.setRadius(dpF(12))
            iHeaderContainer.sStatusBarHolder.updateLayoutParams {
                height = StatusBarUtil.getStatusBarHeight()
            }
            iTopBarContainer.sStatusBarHolder.updateLayoutParams {
                height = StatusBarUtil.getStatusBarHeight()
            }
            iHeaderContainer.rvVipBenefits.adapter = vipBenefitsAdapter
            topMenuRecycler.adapter = topMenuAdapter
            recyclerView.addItemDecoration(
                RecycleViewDivider(
                    requireContext(), RecyclerView.HORIZONTAL, dp(0.5f), 0xffefefef.toInt()
                )
            )
            recyclerView.adapter = adapter
            iTopBarContainer.vMsgRedDot.isVisible = false
            iTopBarContainer.acivMsg.throttleClick {
                // A message route from the settings service is used when one is set; otherwise the
                // message center path is used with needLogin=1.
                val route = appSettingService.getHomeMsgRouter().ifEmpty {
                    insertPagePrefix("/messageCenter") + "?needLogin=1"
                }
                AppRouter.open(requireContext(), route)
                trackService.trace2(TraceKey.MSG_INFO_CENTER.eventName, LinkedHashMap())
            }
            // A saved menu response shows the last known menus before the network answers; without
            // one, the built-in defaults are used. The mineResp observer replaces either one
            // later.
            val cache = AppSPUtil.getSp().decodeParcelable(
                "key_mine_menu_v2",
                MineMenuResponse::class.java,
                null
            )
            if (cache == null) {
                topMenuAdapter.submitList(MineMenuHelper.defaultTopMineMenus())
                adapter.submitList(MineMenuHelper.defaultMineMenus())
            } else {
                topMenuAdapter.submitList(cache.myAppMenus)
                adapter.submitList(cache.newMenuList)
            }
            // The button text shows the current environment, and the click is only attached on
            // devices in the allow list.
            iHeaderContainer.btnDebug.isVisible = canOpenDebug()
            iHeaderContainer.btnDebug.text = appSettingService.env()
            if (canOpenDebug()) iHeaderContainer.btnDebug.onClick {
                AppRouter.open(requireContext(), insertPagePrefix("/back_door"))
            }
            mViewModel.showMemberFunction.value = appSettingService.showMemberFunction()
            // Draws the login state once right away, so the header is correct before isLogin
            // emits.
            checkLoginState()
            // The top bar appears once scrollY is above 0. When logged in, alpha is scrollY
            // divided by the bar's height: with a 200px bar, scrolling 50px gives 0.25. When
            // logged out, it is always fully opaque.
            msvScroll.setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
                changTopBarVisibility(
                    msvScroll.scrollY > 0,
                    if (userService.isLogin) msvScroll.scrollY * 1.0f / iTopBarContainer.root.measuredHeight else 1.0f
                )
            }
        }
    }

    /**
     * Visibility follows show, except for the VIP tag: its visibility is set again from the member
     * info, and that later assignment decides it.
     */
    private fun changTopBarVisibility(show: Boolean, alpha: Float) {
        with(binding.iTopBarContainer) {
            acivAvatar.isVisible = show
            actvUserName.isVisible = show
            acivVipTag.isVisible = show
            vBg.isVisible = show
            acivAvatar.alpha = alpha
            actvUserName.alpha = alpha
            vBg.alpha = alpha
            acivVipTag.isVisible = mViewModel.memberInfoResp.value?.isVip() == true
            acivVipTag.alpha = alpha
        }
    }

    /**
     * Fills both the header and the top bar with the same avatar and name, so they match. It also
     * rebinds the user bar click on every call.
     */
    private fun checkLoginState() {
        if (!userService.isLogin) {
            //未登录
            binding.iHeaderContainer.acivAvatar
                .setImageResource(R.mipmap.user_ic_default_avatar)
            binding.iTopBarContainer.acivAvatar
                .setImageResource(R.mipmap.user_ic_default_avatar)
            binding.iHeaderContainer.actvUserName.text = "登录"
            binding.iTopBarContainer.actvUserName.text = "登录"
            binding.iHeaderContainer.actvUserInfo.text = "登录后使用更多功能"
            binding.iHeaderContainer.gAccountCard.gone()
            binding.iHeaderContainer.acivVipTag.isVisible = false
            binding.iTopBarContainer.acivVipTag.isVisible = false
        } else {
            //已登录
            val loaderOptions = RequestOptions.circleCropTransform().
                placeholder(R.mipmap.user_ic_default_avatar).
                error(R.mipmap.user_ic_default_avatar)
            // A null avatar URL is replaced with an empty string before loading, so the error
            // image is shown instead of passing null.
            var userIconUrl = userService.loginUser.avatarUrl
            if (userIconUrl == null) {
                userIconUrl = ""
            }
            binding.iHeaderContainer.acivAvatar.load(userIconUrl, loaderOptions)
            binding.iTopBarContainer.acivAvatar.load(userIconUrl, loaderOptions)
            val userName = userService.loginUser.nickName
            if (userName?.isNotEmpty() == true) {
                binding.iHeaderContainer.actvUserName.text = userName
                binding.iTopBarContainer.actvUserName.text = userName
            } else {
                binding.iHeaderContainer.actvUserName.text = "未设置昵称"
                binding.iTopBarContainer.actvUserName.text = "未设置昵称"
            }
            // The info line is the grade, followed by "-" and the school when there is a school
            // name. Grade "G7" with school "X" gives "G7-X"; an empty school gives just "G7"; a
            // null grade starts from an empty string.
            val grade =
                StringBuffer(userService.loginUser.grade ?: "")
            val schoolName = userService.loginUser.schoolName
            if (schoolName.length > 0) {
                grade.append("-")
                grade.append(schoolName)
            }
            binding.iHeaderContainer.actvUserInfo.text = grade.toString()
            binding.iHeaderContainer.gAccountCard.visible()
        }
        // Login is checked when the click happens, not when the listener is bound, so the click
        // still goes to the right place after a login or logout that has not yet redrawn the page.
        binding.iHeaderContainer.vUserBar.throttleClick {
            if (userService.isLogin) {
                // logoutUrl is percent-encoded so it stays a single query value.
                val url = "/personal_center?logoutUrl=${Uri.encode(logoutUrl)}"
                AppRouter.openPath(requireContext(), url)
            } else {
                AppRouter.open(requireContext(), insertPagePrefix("/login"))
            }
        }
    }
}
