/*
 * Base fragment that drives subclass hooks from onViewCreated and loads data lazily on the first
 * onResume after each view creation. Loading and state-page calls forward to one IUiViewDelegate,
 * as in BaseActivity.
 */
package com.brirafen.common.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.brirafen.common.delegate.IUiViewDelegate
import com.brirafen.tools.extension.immersionStatusBarAddPadding
import com.brirafen.tools.utils.KeyboardUtil
import com.brirafen.view.multistatepage.StatePageContainer

abstract class BaseFragment : BaseGeneralFragment() {
    /**
     * Set by lazyLoad on the first resume and cleared in onDestroyView; only this class can change
     * it.
     */
    var dataLoaded = false
        private set
    private val uiViewDelegate = IUiViewDelegate()
    var TAG = this::class.java.simpleName

    open fun statePageRootView(): View? {
        return null
    }

    open fun immersionBarView(): View? {
        return null
    }

    open fun initView() {}

    open fun initObserver() {}

    open fun initListener() {}

    open fun lazyLoadData() {}

    abstract fun initData(view: View, bundle: Bundle?)
    
    open fun getStatePage(): StatePageContainer? {
        return uiViewDelegate.statePage
    }

    open fun setStatePage(statePage: StatePageContainer?) {
        uiViewDelegate.statePage = statePage
    }

    open fun showBlockLoading(loadingText: String, cancelOut: Boolean) {
        uiViewDelegate.showBlockLoading(loadingText, cancelOut)
    }

    open fun showLoading() {
        uiViewDelegate.showLoading()
    }

    open fun hideBlockLoading() {
        uiViewDelegate.hideBlockLoading()
    }

    open fun hideLoading() {
        uiViewDelegate.hideLoading()
    }

    open fun registerLoading(lifecycleOwner: LifecycleOwner) {
        with(uiViewDelegate) { lifecycleOwner.registerLoading() }
    }

    open fun registerStatePage(view: View?) {
        uiViewDelegate.registerStatePage(view)
    }

    open fun initImmersionBar() {
        // Only adds status-bar padding for the given view. requireActivity throws if the fragment
        // is detached, but this runs from onViewCreated, while the fragment is attached.
        requireActivity().immersionStatusBarAddPadding(immersionBarView())
    }

    private fun lazyLoad() {
        // Example: the first resume calls lazyLoadData, and later pause and resume cycles do
        // nothing. After the view is destroyed and recreated, the next resume loads again.
        if (!dataLoaded) {
            dataLoaded = true
            lazyLoadData()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The state page and padding are set up before initView, which works because the view
        // already exists from onCreateView.
        registerLoading(this)
        registerStatePage(statePageRootView())
        initImmersionBar()
        initView()
        initData(view, bundle)
        initObserver()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag makes a recreated view, such as one returning from the back stack,
        // load its data again.
        dataLoaded = false
        activity?.let {
            KeyboardUtil.hideSoftKeyBoard(it)
        }
    }

    override fun onResume() {
        super.onResume()
        lazyLoad()
    }

}
