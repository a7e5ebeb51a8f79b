/*
 * Adds view binding and a view model to BaseFragment. onCreateView inflates the layout through the
 * binding delegate, and initView, called during BaseFragment.onViewCreated, creates the view
 * model. Only after that chain returns is showLoading wired to the loading UI.
 */
package com.brirafen.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.brirafen.common.delegate.FragmentBindingDelegate
import com.brirafen.common.delegate.ViewModelFragmentDelegate
import com.brirafen.common.vm.BaseViewModel

abstract class BaseBindingFragment<VB : ViewBinding, out VM : BaseViewModel> : BaseFragment() {

    private val bindingDelegate = FragmentBindingDelegate<VB>()
    private val viewModelDelegate = ViewModelFragmentDelegate<VM>()


    open val viewModel: VM get() = viewModelDelegate.getViewModel()
    open val binding: VB get() = bindingDelegate.binding

    @CallSuper
    override fun initView() {
        super.initView()
        setContentViewModel(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is built here, before onViewCreated, so statePageRootView and the other
        // hooks can reach binding views.
        return createViewWithBinding(this,inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack a second observer. The view model exists here because
        // super.onViewCreated already ran initView.
        viewModel.showLoading.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    /**
     * 绑定ViewBinding事件
     * */
    @Suppress("UNCHECKED_CAST")
    open fun createViewWithBinding(fragment: Fragment,inflater: LayoutInflater, container: ViewGroup?): View =
        bindingDelegate.createViewWithBinding(fragment,inflater, container)

    /**
     * 绑定ViewModel
     * */
    @Suppress("UNCHECKED_CAST")
    open fun setContentViewModel(fragment: Fragment): ViewModel =
        with(viewModelDelegate) { fragment.setContentViewModel() }
}
