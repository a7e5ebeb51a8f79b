/*
 * Shows the home tab: each resume sends a home request through the view model, and the observer
 * renders the returned banners, icon strip, recommended subjects and grade. initData sets up
 * adapters and click handlers once per view from onViewCreated. subscribeLiveData's observers fill
 * them, stop the pull-to-refresh spinner and write the server's grade back into UserPrefs. Banner
 * playback follows onStart and onStop, and the banner is destroyed in onDestroyView. The screen
 * reports ROUTER_URL for tracking.
 */
package com.syvora.online53.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.bus.BusUtils
import com.syvora.online53.ability.qrcode.OpenScanUtil
import com.syvora.online53.databinding.HomeFragmentBinding
import com.syvora.online53.home.adapter.HomeBannerAdapter
import com.syvora.online53.home.adapter.IconAdapter
import com.syvora.online53.home.adapter.RecommendedAdapter
import com.syvora.online53.home.entity.HomeRequest
import com.syvora.online53.home.entity.HomeResponse
import com.syvora.online53.home.viewmodel.WsHelperVm
import com.blankj.utilcode.util.StringUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.youth.banner.indicator.CircleIndicator
import org.json.JSONException
import org.json.JSONObject

class WsHelperFragment :
    BaseFragment<WsHelperVm, HomeFragmentBinding>(HomeFragmentBinding::inflate), ScreenAutoTracker {
    private lateinit var recommendedAdapter: RecommendedAdapter
    private lateinit var iconAdapter: IconAdapter
    override val mViewModel: WsHelperVm by viewModels()
    /**
     * Stays null until the first response arrives; onResume passes homeResponse == null as
     * showProgress, so only the first load in this instance shows progress and later resumes
     * reload quietly.
     */
    private var homeResponse: HomeResponse? = null

    /**
     * Serves as both the screen URL and the $screen_name track property, so both report the same
     * value.
     */
    private val ROUTER_URL = "wszs://page/home_tab_53helper"

    companion object {
        @JvmStatic
        fun newInstance(): WsHelperFragment {
            return WsHelperFragment()
        }
    }

    /**
     * The stored gradeId is copied into the request only when it is non-empty; otherwise the
     * request keeps whatever gradeId HomeRequest starts with.
     */
    private fun checkData(
        showProgress: Boolean
    ) {
        // 加载数据
        val request = HomeRequest()
        if (!StringUtils.isEmpty(UserPrefs.getUserInstance().gradeId)) {
            request.gradeId = UserPrefs.getUserInstance().gradeId
        }
        mViewModel.getHelperBase(request, showProgress)
    }

    private fun initData() {
        //首页功能
        iconAdapter = IconAdapter(ArrayList(), activity);
        binding.iconRV.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        };
        binding.iconRV.adapter = iconAdapter

        //推荐
        recommendedAdapter = RecommendedAdapter(requireActivity(), ArrayList());
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        };
        binding.recyclerView.adapter = recommendedAdapter
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.banner.addBannerLifecycleObserver(viewLifecycleOwner)

        // Pull-to-refresh reloads without progress and also posts "action_refresh_home" on the
        // bus; the spinner is cleared by either observer in subscribeLiveData, on success or on
        // reqError.
        binding.swipeRefreshLayout.setOnRefreshListener {
            checkData(false)
            BusUtils.post("action_refresh_home");
        }
        binding.scan.throttleClick {
            OpenScanUtil.startScan(requireContext())
        }
        binding.gradeTxt.throttleClick {
            AppRouter.openPath(requireContext(), "/select_grade?startMain=0&showClose=0")
        }
        binding.searchLayout.throttleClick {
            AppRouter.openPath(requireContext(), "/search_result")
        }
    }

    override fun getScreenUrl(): String {
        return ROUTER_URL
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("\$screen_name", ROUTER_URL)
        return jsonObject
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.banner.destroy()
    }

    /**
     * Grade and search hint are reread from UserPrefs on every resume, so a grade chosen on the
     * picker opened from gradeTxt shows on return, before the reload below.
     */
    override fun onResume() {
        super.onResume()
        binding.gradeTxt.text = UserPrefs.getUserInstance().grade
        // A null or empty stored search text falls back to the built-in hint.
        if (UserPrefs.getUserInstance().searchDefaultText.isNullOrEmpty()) {
            binding.searchTxt.text = "想找什么书？搜一搜"
        } else {
            binding.searchTxt.text = UserPrefs.getUserInstance().searchDefaultText
        }
        checkData(homeResponse == null)
    }

    override fun onStart() {
        super.onStart()
        binding.banner.start()
    }

    override fun onStop() {
        super.onStop()
        binding.banner.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.helperBaseResp) { it ->
            homeResponse = it
            binding.swipeRefreshLayout.isRefreshing = false
            if (binding.banner == null) {
                return@observe
            }
            // Null banners are dropped once and the same filtered list feeds both the adapter and
            // the click listener, so a clicked position indexes the right banner.
            it.homeBody?.banners?.let { list ->
                val banners = list.filterNotNull()
                binding.banner.setAdapter(HomeBannerAdapter(banners))
                    .setIndicator(CircleIndicator(requireContext()))
                    .setOnBannerListener { _, position ->
                        val url = banners[position].redirectURL ?: ""
                        if (!StringUtils.isEmpty(url)) {
                            // Adds source=/index with & when the URL already has a query, else
                            // with ?; e.g. "/book?id=7" becomes "/book?id=7&source=/index" and
                            // "/book" becomes "/book?source=/index".
                            val newUrl: String = if (url.contains("?")) {
                                "$url&source=/index"
                            } else {
                                "$url?source=/index"
                            }
                            AppRouter.open(requireContext(), newUrl)

                        }
                    }.start()
            }
            // A non-null icon list replaces the old one outright; when icons is null, the previous
            // icons stay on screen.
            it.homeBody?.icons?.let { list ->
                iconAdapter.data.clear()
                iconAdapter.data.addAll(list)
                iconAdapter.notifyDataSetChanged()
            }
            // A null or empty recommended list shows the empty layout; INVISIBLE keeps the list's
            // space, and the adapter's old data is left as it was.
            if (it.homeBody?.recommendedSubject == null) {
                binding.emptyLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.INVISIBLE
            } else {
                if (
                    it.homeBody?.recommendedSubject?.size == 0
                ) {
                    binding.emptyLayout.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.INVISIBLE
                } else {
                    binding.emptyLayout.visibility = View.INVISIBLE
                    binding.recyclerView.visibility = View.VISIBLE
                    recommendedAdapter.data.clear()
                    recommendedAdapter.data.addAll(it.homeBody?.recommendedSubject.orEmpty().filterNotNull())
                    recommendedAdapter.notifyDataSetChanged()
                    //默认全部打开
                    for (i in 0 until recommendedAdapter.data.size) {
                        recommendedAdapter.data[i].isExAble = true
                        recommendedAdapter.expandGroup(recommendedAdapter.data[i])
                        recommendedAdapter.data[i].isExAble = false
                    }
                }
            }
            // The inner it here is the grade object, not the response; the server's grade
            // overwrites the label and is saved to UserPrefs, and saveGrade receives false as its
            // second argument.
            it.homeBase?.grade?.let {
                binding.gradeTxt.text = it.grade
                UserPrefs.getUserInstance().saveGrade(it.grade, false)
                UserPrefs.getUserInstance().setGradeId(it.gradeId)
            }
        }
        // A failed request only stops the spinner; whatever was rendered before stays visible.
        observe(mViewModel.reqError) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
