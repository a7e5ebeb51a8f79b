/*
 * Shows a pull-to-refresh list of resources that ResourceViewModel loads and ConcatAdapterManager
 * turns into adapters. A fetch is started on every onResume, on pull-to-refresh and on the
 * "action_refresh_grade" bus event. Results come back through LiveData in subscribeLiveData, which
 * hands them to the adapter manager and stops the refresh spinner. The page also reports its
 * screen URL and name to the analytics SDK through ScreenAutoTracker.
 */
package com.syvora.online53.home.ui.resource

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.syvora.bus.BusUtils
import com.syvora.online53.databinding.AppFragmentResourceBinding
import com.syvora.online53.home.ui.adapter.ConcatAdapterManager
import com.syvora.util.StatusBarUtil
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.helper53.widget.base.PageUrlToNameUtil
import com.evvitec.wshelper.router.FragmentRC
import org.json.JSONObject

class ResourceFragment : BaseFragment<ResourceViewModel, AppFragmentResourceBinding>(AppFragmentResourceBinding::inflate), ScreenAutoTracker {
    companion object {
        @JvmStatic
        fun newInstance(): ResourceFragment = ResourceFragment().apply {
            arguments = Bundle()
        }
    }

    override val mViewModel: ResourceViewModel by viewModels()

    private fun initView() {
        binding.sStatusBarHolder.apply {
            // The status bar is made transparent in onResume, so this spacer is sized to the bar's
            // height to keep the content below it.
            layoutParams = layoutParams.apply { height = StatusBarUtil.getStatusBarHeight() }
        }
        binding.srlRefreshContainer.setEnableRefresh(true)
        // Load-more is off; each refresh reloads the whole list.
        binding.srlRefreshContainer.setEnableLoadMore(false)
        binding.srlRefreshContainer.setOnRefreshListener {
            mViewModel.getResourceList()
        }
        // The first access here creates the lazy adapterManager, bound to this fragment.
        binding.rvContent.adapter = adapterManager.adapter
    }

    override fun getScreenUrl(): String = routerUrl

    override fun getTrackProperties(): JSONObject = JSONObject().apply {
        val screenName = PageUrlToNameUtil.transformUrlToName(routerUrl)
        put("\$screen_name", screenName)
        put("\$title", screenName)
    }

    /**
     * The handler only receives events after the registration in onViewCreated; sticky means an
     * event posted earlier can still be delivered once registered.
     */
    @BusUtils.Bus(tag = "action_refresh_grade", threadMode = BusUtils.ThreadMode.MAIN, sticky = true)
    fun refreshGrade() {
        binding.rtbBar.refreshData()
        mViewModel.getResourceList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens after super.onViewCreated so the binding that refreshGrade touches
        // already exists.
        BusAutoRegister.initWith(this)
        initView()
    }


    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.resourceListLiveData) {
            adapterManager.updateContent(it)
            binding.srlRefreshContainer.finishRefresh()
        }

        observe(mViewModel.requestErrorLiveData) {
            // Only a true error flag stops the spinner; false is ignored.
            if (it) {
                binding.srlRefreshContainer.finishRefresh()
            }
        }
    }

    private val routerUrl = FragmentRC.INSTANCE.resource
    override fun onResume() {
        super.onResume()
        StatusBarUtil.setLightMode(requireActivity(), true)
        StatusBarUtil.transparentStatusBar(requireActivity())
        StatusBarUtil.setStatusBarColor(requireActivity(), Color.WHITE)

        mViewModel.getResourceList()

    }

    private val adapterManager: ConcatAdapterManager by lazy {
        ConcatAdapterManager(this)
    }
}
