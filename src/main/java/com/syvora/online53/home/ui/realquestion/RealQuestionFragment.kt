/*
 * Shows the real-question page, backed by a view model shared with the host activity. Data is
 * re-queried on every resume, on pull-to-refresh and on sticky bus events for city or grade
 * changes. Observers then push the header values into the info view and the layout list into a
 * ConcatAdapterManager. That manager's callback wires click listeners onto its adapters: a tab
 * click queries by the tab's id, and "more" opens paper search for the current exam region.
 */
package com.syvora.online53.home.ui.realquestion

import androidx.core.view.WindowCompat
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.syvora.bus.BusUtils
import com.syvora.online53.home.ui.adapter.ConcatAdapterManager
import com.syvora.online53.home.ui.realquestion.adapter.RealTqAdapter
import com.syvora.online53.home.ui.realquestion.adapter.RealTqPaperAdapter
import com.syvora.online53.ui.papersearch.PaperSearchActivity
import com.syvora.util.StatusBarUtil
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.helper53.widget.base.PageUrlToNameUtil
import com.evvitec.wshelper.router.FragmentRC
import com.syvora.online53.databinding.AppFragmentRealQuestionBinding
import org.json.JSONObject
import androidx.fragment.app.activityViewModels
import kotlin.LazyThreadSafetyMode

class RealQuestionFragment : BaseFragment<RealQuestionVM, AppFragmentRealQuestionBinding>(AppFragmentRealQuestionBinding::inflate), ScreenAutoTracker {

    /**
     * activityViewModels scopes the view model to the host activity, so its data outlives this
     * fragment's view.
     */
    override val mViewModel: RealQuestionVM by activityViewModels()

    /**
     * Created on first use from initView or an observer. Adapters of any type other than the two
     * below get no listeners.
     */
    private val adapterManager: ConcatAdapterManager by lazy(LazyThreadSafetyMode.NONE) {
        ConcatAdapterManager { adapter ->
            when (adapter) {
                is RealTqAdapter -> adapter.setOnTabClickedListener {
                    mViewModel.queryRealQuestion(it.id)
                }
                is RealTqPaperAdapter -> adapter.setMoreClickedListener {
                    // Falls back to an empty region id while no data has loaded or examRegionId is
                    // null.
                    PaperSearchActivity.start(requireContext(), mViewModel.realQuestionLiveData.value?.examRegionId ?: "")
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): RealQuestionFragment{
            // The arguments bundle is empty, so no state is passed in.
            return RealQuestionFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 设置状态栏颜色
        StatusBarUtil.setLightStatusBar(requireActivity(),true)
        // Light navigation bar appearance gives dark icons, matching the white status bar set
        // next.
        WindowCompat.getInsetsController(requireActivity().window, requireActivity().window.decorView).isAppearanceLightNavigationBars = true
        StatusBarUtil.setStatusBarColor(requireActivity(), Color.WHITE)
        // Re-queries on every resume, so the page reloads after returning from screens such as
        // paper search.
        mViewModel.queryRealQuestion()
    }

    private val routerUrl = FragmentRC.INSTANCE.realQuestion
    override fun getScreenUrl(): String = routerUrl

    override fun getTrackProperties(): JSONObject = JSONObject().apply {
        val title = PageUrlToNameUtil.transformUrlToName(routerUrl)
        // The escaped dollar sign makes the key the literal "$screen_name".
        put("\$screen_name", title)
        put("\$title", title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both handlers below are sticky and touch binding, so registration must wait until the
        // view exists.
        BusAutoRegister.initWith(this)
        initView()
    }

    @BusUtils.Bus(tag = "action_refresh_city", threadMode = BusUtils.ThreadMode.MAIN, sticky = true)
    fun refreshCity(){
        binding.rqtcInfo.refreshData()
        // A city change re-queries, while a grade change below calls resetData instead.
        mViewModel.queryRealQuestion()
    }

    @BusUtils.Bus(tag = "action_refresh_grade", threadMode = BusUtils.ThreadMode.MAIN, sticky = true)
    fun refreshGrade(){
        binding.rqtcInfo.refreshData()
        mViewModel.resetData()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        observe(mViewModel.realQuestionLiveData){
            // Any arrival of data ends a running pull-to-refresh.
            binding.srlRefreshContainer.finishRefresh()
            binding.rqtcInfo.setCheckInNum(it.days, it.myClockInRecordRouter)
            binding.rqtcInfo.setPeriodTitle(it.tqPeriod)
        }
        observe(mViewModel.layoutHomeLiveData){
            adapterManager.updateContent(it)
        }
        observe(mViewModel.requestErrorLiveData){
            // A false error value leaves the refresh state untouched.
            if(it){
                binding.srlRefreshContainer.finishRefresh()
            }
        }

        observe(mViewModel.showGuideEndLiveData){
            // Re-submits the current layout list without a new request, and does nothing if none
            // has loaded yet.
            mViewModel.layoutHomeLiveData.value?.let { layoutHomes ->
                adapterManager.updateContent(layoutHomes)
            }
        }
    }

    private fun initView(){
        binding.run {
            sStatusBarHolder.run {
                val layoutParams = layoutParams
                // Sizes the spacer to the status bar height so content starts below it.
                layoutParams.height = StatusBarUtil.getStatusBarHeight()
                this.layoutParams = layoutParams
            }
            rvContent.adapter = adapterManager.adapter
            srlRefreshContainer.setEnableRefresh(true)
            // Load-more is disabled, so the refresh container only handles pull-to-refresh.
            srlRefreshContainer.setEnableLoadMore(false)
            // pull-to-refresh reloads the page data
            srlRefreshContainer.setOnRefreshListener {
                mViewModel.queryRealQuestion()
            }
        }
    }
}
