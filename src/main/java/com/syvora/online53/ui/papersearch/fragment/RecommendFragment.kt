/*
 * Shows a tabbed, paged list of recommended papers for one region, passing the region id through
 * the fragment arguments into the view model factory. When the paper types arrive, the tabs are
 * filled and the first type is loaded, and picking a tab loads that type instead. Paper lists go
 * to the adapter, while load results drive the refresh container's refresh, load-more and
 * end-of-list states.
 */
package com.syvora.online53.ui.papersearch.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.syvora.online53.databinding.FragmentPaperRecommendBinding
import com.syvora.online53.ui.adapter.RealPaperAdapter
import com.syvora.ztablayout.AbsTabSelectChangedListener
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.observe

class RecommendFragment :
    BaseFragment<RecommendVM, FragmentPaperRecommendBinding>(FragmentPaperRecommendBinding::inflate) {

    companion object {
        /**
         * The id is stored under the same key that the view model factory reads below.
         */
        fun newInstance(regionId: String) = RecommendFragment().apply {
            arguments = Bundle().apply {
                putString("regionId", regionId)
            }
        }
    }

    private val paperAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RealPaperAdapter(RealPaperAdapter.PageType.SEARCH_RECOMMEND)
    }

    override val mViewModel: RecommendVM by viewModels {
        // A missing argument falls back to an empty id instead of failing.
        RecommendVM.factory(arguments?.getString("regionId") ?: "")
    }

    private fun initView() {
        binding.rvList.adapter = paperAdapter
        binding.ztlTab.setOnTabSelectChangedListener(object : AbsTabSelectChangedListener() {
            override fun onTabSelected(position: Int, title: String) {
                // If the types have not arrived yet or the position is past their end, type 0 is
                // requested.
                val type = mViewModel.paperTypeLiveData.value?.getOrNull(position)?.type ?: 0
                mViewModel.refreshData(mViewModel.getRequest(type))
            }
        })
        binding.srlRefreshContainer.setEnableRefresh(true)
        binding.srlRefreshContainer.setEnableLoadMore(true)
        // pull down reloads the list, pull up loads the next page
        binding.srlRefreshContainer.setOnRefreshListener { mViewModel.refreshData() }
        binding.srlRefreshContainer.setOnLoadMoreListener { mViewModel.loadMore() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(this, mViewModel.paperTypeLiveData) { list ->
            binding.ztlTab.submitList(list.map { it.name }, 0)
            // An empty type list still starts a load, with type 0.
            val type = list.getOrNull(0)?.type ?: 0
            mViewModel.refreshData(mViewModel.getRequest(type))
        }
        observe(this, mViewModel.paperListLiveData) { list ->
            paperAdapter.submitList(list)
        }
        observe(this, mViewModel.loadResultLiveData) { result ->
            if (result.refreshed) {
                // A refresh starts again from the first page, so load-more is turned back on after
                // an earlier end of list turned it off.
                binding.srlRefreshContainer.setEnableLoadMore(true)
                binding.srlRefreshContainer.finishRefresh()
            }
            if (result.loaded) {
                binding.srlRefreshContainer.finishLoadMore()
            }
            // A last page can finish loading and also turn off load-more in the same result.
            if (result.loadEnd) {
                binding.srlRefreshContainer.setEnableLoadMore(false)
            }
        }
    }

}
