/*
 * Shows either search history or paged paper search results for one region in a single list,
 * switching between them by adding or removing the history adapter at the front of a
 * ConcatAdapter. The view model is shared at activity scope and built from the regionId argument.
 * Clicked history texts go back to the parent fragment manager as a fragment result.
 * Pull-to-refresh and load-more call into the view model, and loadResultLiveData then closes their
 * indicators.
 */
package com.syvora.online53.ui.papersearch.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.syvora.online53.R
import com.syvora.online53.databinding.FragmentPaperSearchResultBinding
import com.syvora.online53.ui.adapter.RealPaperAdapter
import com.syvora.online53.ui.papersearch.TextFlowContainer
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.widget.state.DefaultLayoutManager

class SearchResultFragment :
    BaseFragment<SearchResultVM, FragmentPaperSearchResultBinding>(
        FragmentPaperSearchResultBinding::inflate
    ) {

    companion object {
        const val DATA_KEY = "data_key"
        const val REQUEST_SEARCH_KEY = "request_search_key"

        /**
         * The regionId is stored under "regionId", the same key the view model factory reads.
         */
        fun newInstance(regionId: String): SearchResultFragment {
            val bundle = Bundle()
            bundle.putString("regionId", regionId)
            val fragment = SearchResultFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The factory only runs when the activity has no SearchResultVM yet, and a missing argument
     * becomes an empty regionId.
     */
    override val mViewModel: SearchResultVM by activityViewModels<SearchResultVM>(
        factoryProducer = {
            SearchResultVM.factory(arguments?.getString("regionId") ?: "")
        }
    )

    /**
     * Built on first use without synchronization, so it must only be touched from the main thread.
     */
    private val searchHistoryAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SearchHistoryAdapter(object : TextFlowContainer.IOnTextClickedListener {

            // Clearing all also removes the history section through onHistoryAllRemoved, while a
            // single text is only passed to the view model.
            override fun onTextCleaned(text: String?, clearAll: Boolean) {
                if (clearAll) {
                    onHistoryAllRemoved(false)
                } else {
                    mViewModel.clearHistorySearch(text, false)
                }

            }

            // The parent listening on REQUEST_SEARCH_KEY gets the clicked text under DATA_KEY to
            // start a search.
            override fun onTextClicked(text: String) {
                val bundle = Bundle()
                bundle.putString(DATA_KEY, text)
                parentFragmentManager.setFragmentResult(REQUEST_SEARCH_KEY, bundle)
            }
        })
    }


    private val paperListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RealPaperAdapter(RealPaperAdapter.PageType.SEARCH_RESULT)
    }

    /**
     * Starts with only the paper list; the history adapter is inserted at index 0 and removed as
     * data arrives.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ConcatAdapter(paperListAdapter)
    }

    private val stateLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        DefaultLayoutManager.Builder()
            .setEmpty("没有相关结果", R.mipmap.base_img_status_empty)
            .build()
    }

    // When operateLocal is true only the history section is hidden; otherwise the stored history is cleared too.
    internal fun onHistoryAllRemoved(operateLocal: Boolean) {
        // The contains check lets this run repeatedly, as it does on every paper list update.
        if (adapter.adapters.contains(searchHistoryAdapter)) {
            adapter.removeAdapter(searchHistoryAdapter)
        }
        if (operateLocal) return
        mViewModel.clearHistorySearch(null, true)
    }

    private fun initView() {
        binding.rvList.adapter = adapter

        binding.srlRefreshContainer.setEnableRefresh(true)
        binding.srlRefreshContainer.setEnableLoadMore(true)

        binding.srlRefreshContainer.setOnRefreshListener {
            mViewModel.refreshData()
        }
        binding.sflContainer.setStateManager(stateLayoutManager)
        binding.srlRefreshContainer.setOnLoadMoreListener {
            mViewModel.loadMore()
        }

        // Both listeners empty the result list and are bound to the view lifecycle, so they stop
        // when the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "showRecommend",
            viewLifecycleOwner
        ) { _, _ ->
            paperListAdapter.submitList(emptyList())
        }

        parentFragmentManager.setFragmentResultListener(
            "onInputContentChanged",
            viewLifecycleOwner
        ) { _, _ ->
            paperListAdapter.submitList(emptyList())
        }
    }

    /**
     * History is fetched again each time the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mViewModel.getSearchHistory()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        // A history update clears results; an empty history returns before the section is added.
        observe(mViewModel.searchHistoryLiveData) {
            binding.sflContainer.showContent()
            paperListAdapter.submitList(emptyList())
            if (it.isEmpty()) {
                return@observe
            }
            if (!adapter.adapters.contains(searchHistoryAdapter)) {
                adapter.addAdapter(0, searchHistoryAdapter)
            }

            with(binding) {
                // Posting runs the update after the current message, once the adapter has been
                // inserted.
                root.post {
                    searchHistoryAdapter.updateHistory(it)
                }
            }

        }

        observe(mViewModel.paperListLiveData) {
            // Passing true hides the history section but keeps stored history.
            onHistoryAllRemoved(true)
            if (it.isEmpty()) {
                binding.sflContainer.showEmpty()
            }else {
                binding.sflContainer.showContent()
            }
            paperListAdapter.submitList(it)
        }

        observe(mViewModel.loadResultLiveData) {
            // A refresh re-enables load more, which an earlier loadEnd may have turned off; for
            // example, after the last page loads, a pull-to-refresh allows paging again.
            if (it.refreshed) {
                binding.srlRefreshContainer.setEnableLoadMore(true)
                binding.srlRefreshContainer.finishRefresh()
            }
            if (it.loaded) {
                binding.srlRefreshContainer.finishLoadMore()
            }
            if (it.loadEnd) {
                binding.srlRefreshContainer.setEnableLoadMore(false)
            }
        }

    }
}
