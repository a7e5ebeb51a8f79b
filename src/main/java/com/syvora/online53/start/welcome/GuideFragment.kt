/*
 * Shows a three-page image guide in a ViewPager with a row of pill-shaped indicators, and
 * meanwhile loads app settings and user data so the home button can be enabled. onViewCreated
 * builds one ImageFragment and one indicator per drawable id, then checkData checks connectivity
 * before asking the view model for settings and a register task. Observers copy each response into
 * UserPrefs and AppSPUtil; a settings success then requests user info when a user id exists. Each
 * settings or user-info outcome, and the offline path, enables toMainBtn. Selecting page index 2
 * locks paging, hides the indicators and shows the button, which opens the home route and finishes
 * the activity.
 */
package com.syvora.online53.start.welcome

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.syvora.online53.R
import com.syvora.online53.ability.uploadlog.WsLogUploadService
import com.syvora.online53.base.AppVersionBean
import com.syvora.online53.databinding.FGuideBinding
import com.syvora.online53.databinding.FGuideImageBinding
import com.blankj.utilcode.util.NetworkUtils
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.base.BaseSimpleFragment
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.service.SensorsDataService

class GuideFragment : BaseFragment<WelcomeVm, FGuideBinding>(FGuideBinding::inflate) {

    override val mViewModel by viewModels<WelcomeVm>()

    /**
     * Displays one full-screen image whose drawable id is passed through its arguments under
     * IMG_ID.
     */
    class ImageFragment : BaseSimpleFragment<FGuideImageBinding>(FGuideImageBinding::inflate) {

        companion object {
            fun newInstance(imgId: Int): ImageFragment {
                val args = Bundle()
                val fragment = ImageFragment()
                fragment.arguments = args
                args.putInt(IMG_ID, imgId)
                return fragment
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Resource id 0 is used when arguments are absent, and Bundle.getInt also yields 0
            // when the key is missing.
            binding.fullScreenImg.setImageResource(arguments?.getInt(IMG_ID) ?: 0)
        }
    }

    /**
     * Reads the outer fragments list, so that list must be filled before the adapter is attached.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
     */
    inner class VpAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = fragments.size
        override fun getItem(position: Int) = fragments[position]
        override fun getPageTitle(position: Int) = ""
    }

    private lateinit var vpAdapter: VpAdapter

    /**
     * The launcher is registered as a property initializer, so registration happens while the
     * fragment is constructed. The callback ignores whether permission was granted. It starts the
     * log upload only if the latest settings carry a non-empty customerLog.
     */
    private val launch =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            val customerLog = mViewModel.appSettingsResp.value?.customerLog
            if (!TextUtils.isEmpty(customerLog)) {
                startLogUploadService(customerLog)
            }
        }

    private val trackService by lazy {
        AppRouter.getService(
            SensorsDataService::class.java,
            "/wsSensorsService"
        )
    }
    /**
     * Index i here, in imgIds and among the children of binding.indicators refers to the same
     * page.
     */
    private val fragments = mutableListOf<Fragment>()
    private val imgIds = mutableListOf(
        R.mipmap.bg_guide_one,
        R.mipmap.bg_guide_two,
        R.mipmap.bg_guide_three
    )
    /**
     * Remembers the highlighted indicator so onPageSelected can restyle it without scanning every
     * child.
     */
    private var lastSelectedIndicator: ImageView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the three ids this gives three pages and three indicators, and only the first
        // indicator is highlighted.
        for (i in imgIds.indices) {
            fragments.add(ImageFragment.newInstance(imgIds[i]))
            addIndicator(i == 0)
        }
        vpAdapter = VpAdapter(childFragmentManager)
        binding.guideVp.adapter = vpAdapter
        // Called with false here and with true once the last page is selected.
        binding.guideVp.forbidScroll(false)
        binding.guideVp.addOnPageChangeListener(pageChangeListener)
        vpAdapter.notifyDataSetChanged()

        checkData()

        binding.toMainBtn.throttleClick {
            intentToHome()
        }
    }

    /**
     * Each indicator is 24 by 6 dp with 4 dp side padding and a shape of corner value 4 in cor_e6,
     * or c_66a1 when selected. Page changes later redraw indicators with cor_f7 or c_66a1 and a
     * corner value of 8.
     */
    private fun addIndicator(selected: Boolean) {
        val indicator = ImageView(context)
        val lp = FrameLayout.LayoutParams(
            24.dp.toInt(),
            6.dp.toInt()
        )
        indicator.layoutParams = lp
        indicator.scaleType = ImageView.ScaleType.CENTER_CROP
        indicator.setPadding(4.dp.toInt(), 0, 4.dp.toInt(), 0)
        val resColor = R.color.cor_e6
        val selectedResColor = R.color.c_66a1
        indicator.setImageDrawable(
            createShape(
                if (selected) selectedResColor.toResColor(requireContext()) else resColor.toResColor(
                    requireContext()
                ), dpF(4)
            )
        )
        if (selected) {
            lastSelectedIndicator = indicator
        }
        binding.indicators.addView(indicator)
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // getChildAt(position) assumes the indicators container holds only the views added by
        // addIndicator, in page order.
        override fun onPageSelected(position: Int) {
            //restoreUi
            lastSelectedIndicator?.setImageDrawable(
                createShape(R.color.cor_f7.toResColor(requireContext()), dpF(8))
            )
            //checkUi
            val indicator = binding.indicators.getChildAt(position) as ImageView
            indicator.setImageDrawable(
                createShape(R.color.c_66a1.toResColor(requireContext()), dpF(8))
            )
            //buffer last selected
            lastSelectedIndicator = indicator

            // last guide page
            if (position == 2) {
                // Index 2 is the last page only while imgIds holds three entries.
                binding.guideVp.forbidScroll(true)
                //close indicators
                binding.indicators.gone()
                //show to main button
                binding.toMainBtn.visible()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    /**
     * A synchronous isConnected check is made first. When it fails, an asynchronous availability
     * check follows. Its callback runs onNetworkChecked only while the fragment still has a view,
     * because that method touches binding.
     */
    private fun checkData() {
        if (!NetworkUtils.isConnected()) {
            NetworkUtils.isAvailableAsync { available ->
                if (view != null) onNetworkChecked(available)
            }
        } else {
            onNetworkChecked(true)
        }
    }

    /**
     * When offline, the root view becomes a tap-to-retry target. The button is enabled so the user
     * can still leave the guide without data.
     */
    private fun onNetworkChecked(available: Boolean) {
        if (!available) {
            ToastUtil.show("网络不给力，点击屏幕重新加载")
            binding.guideRoot.setOnClickListener {
                checkData()
            }
            binding.toMainBtn.isEnabled = true
        } else {
            // Both requests are fired without waiting for each other, and their results arrive
            // through the observers in subscribeLiveData.
            mViewModel.getAppSettings(BaseRequest())
            mViewModel.checkRegisterTask()
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.registerTask) {
            // hasTask counts as true only when its string form is exactly "1". For example, 1
            // gives true, while 0 or null gives false.
            UserPrefs.getUserInstance().setActRegister("1".contentEquals(it.hasTask.toString()))
            UserPrefs.getUserInstance().setActRegisterImage(it.publicityPicture)
        }
        observe(mViewModel.appSettingsResp) {
            UserPrefs.getUserInstance().setAbout53(it.about53)
            UserPrefs.getUserInstance().setUserAgreement(it.clientAgreement)
            UserPrefs.getUserInstance().setPrivacyPolicy(it.minorProtection)
            UserPrefs.getUserInstance().setUserPrivacyPolicy(it.clientPrivacy)
            UserPrefs.getUserInstance()
                .setCurrentAndroidAppVersion(it.currentAndroidAppVersion)
            UserPrefs.getUserInstance().setSearchDefaultText(it.searchDefaultText)
            UserPrefs.getUserInstance().setDebugWhiteList(it.utdids)
            UserPrefs.getUserInstance().setCardCollectionActivity(it.isShowCardCollectionActivity)
            UserPrefs.getUserInstance().setHomeGlobalDefaultGradeName(it.globalDefaultGradeName)
            UserPrefs.getUserInstance().setHomeGlobalDefaultGradeId(it.globalDefaultGradeId)
            UserPrefs.getUserInstance().setSwitchUserIdentity(it.showSwitchIdentity)
            // The home tab config is serialized to a JSON string only when present. A null value
            // leaves the stored tab untouched.
            it.homeTabV3?.let { homeTabV3 ->
                UserPrefs.getUserInstance().setHomeTab(JSON.toJSONString(homeTabV3))
            }

            val customerLog = it.customerLog
            if (!TextUtils.isEmpty(customerLog)) {
                System.out.println("GuideFragment ===> launch.launch")
                // On API 34 and above, the FOREGROUND_SERVICE_CONNECTED_DEVICE permission is
                // requested first, and the launcher callback starts the service. Older versions
                // start it directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    launch.launch(Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE)
                } else {
                    startLogUploadService(customerLog)
                }
            }
            // The dialog flag is reset before the latest remote version info is stored, with each
            // null string field replaced by "".
            AppSPUtil.put(AppVersionBean.KEY_IS_SHOW_UPGRADE_DIALOG, false)
            val bean = AppVersionBean(
                it.recommendAndroidClientUpgrade ?: "",
                it.currentAndroidAppVersion ?: "",
                it.isRecommendAndroidPopupAllTime,
                it.upgradeText ?: "",
                it.androidDownload ?: ""
            )
            AppSPUtil.put(AppVersionBean.KEY_REMOTE_VERSION, bean)

            // Chaining here means user info is requested only after a settings success. Otherwise
            // reqSettingError enables the button.
            getUserBase()
        }
        observe(mViewModel.userInfoResp) {
            UserPrefs.getUserInstance().setPhone(it.phone)
            UserPrefs.getUserInstance().setAvatarUrl(it.avatarImg)
            UserPrefs.getUserInstance().setNickName(it.nickname)
            UserPrefs.getUserInstance().setGender(it.gender)
            UserPrefs.getUserInstance().saveGrade(it.gradeName, false)
            UserPrefs.getUserInstance().setGradeId(it.grade)
            UserPrefs.getUserInstance().setUserIdentity(it.identity)

            binding.toMainBtn.isEnabled = true
            // VIP status is true only when isMember equals 1, and null counts as false.
            trackService.refreshVipStatus(it.isMember != null && 1 == it.isMember)
        }
        // Each error path enables the button, so a failed request cannot leave the user stuck on
        // the guide.
        observe(mViewModel.reqSettingError) {
            binding.toMainBtn.isEnabled = true
        }
        observe(mViewModel.reqUserInfoError) {
            binding.toMainBtn.isEnabled = true
        }
    }

    /**
     * Without a stored user id, no user-info request is made and the button is enabled at once.
     */
    private fun getUserBase() {
        if (UserPrefs.getUserInstance().hasUserId()) {
            mViewModel.getUserGeneral(BaseRequest())
        } else {
            binding.toMainBtn.isEnabled = true
        }
    }

    /**
     * The home route opens with NEW_TASK and CLEAR_TOP. Then the guide view is hidden through
     * GuideController and the host activity is finished, so back navigation cannot return here.
     */
    private fun intentToHome() {
        AppRouter.openPath4Java(
            requireContext(),
            "/home",
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        GuideController.refreshGuideViewVisibility(false)
        requireActivity().finish()
    }

    private fun startLogUploadService(customerLog: String?) {
        // A null log setting is passed to the service as "".
        WsLogUploadService.startService(requireContext(), customerLog ?: "")
    }

    companion object {
        fun newInstance() = GuideFragment().apply {
            arguments = Bundle()
        }

        /**
         * The same key is written by ImageFragment.newInstance and read in
         * ImageFragment.onViewCreated.
         */
        private const val IMG_ID = "imgId"
    }
}
