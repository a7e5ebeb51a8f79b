/*
 * Adds pull-to-refresh and load-more to the base fragment. Once the view exists, the
 * SmartRefreshLayout gestures call the LoadMoreVM, and load results observed with the view
 * lifecycle close the matching spinner and switch load-more on or off.
 */
package com.evvitec.foundation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class LoadMoreFragment<VM: LoadMoreVM<*>, VB : ViewBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseFragment<VM, VB>(inflate = inflate) {

    abstract fun getRefreshLayout(): SmartRefreshLayout

    private val mRefreshLayout
        get() = getRefreshLayout() as SmartRefreshLayout

    private fun initListener() {
        mRefreshLayout.setOnRefreshListener {
            mViewModel.refreshData()
        }
        mRefreshLayout.setOnLoadMoreListener {
            mViewModel.loadMore()
        }
        mViewModel.loadResultLiveData.observe(viewLifecycleOwner) {
            // One result can set several flags; e.g. a refresh that returns the last page has
            // refreshed and loadEnd, so load-more is re-enabled and then disabled, ending off.
            if (it.refreshed) {
                //刷新后重新启用加载更多，它可能因之前加载结束而被禁用
                mRefreshLayout.setEnableLoadMore(true)
                mRefreshLayout.finishRefresh()
            }
            if (it.loaded) {
                mRefreshLayout.finishLoadMore()
            }
            if (it.loadEnd) {
                mRefreshLayout.setEnableLoadMore(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set here because viewLifecycleOwner is only available once the view has
        // been created.
        initListener()
    }
}
