/*
 * Adds view binding and a view model to BaseActivity. initView, called from BaseActivity.onCreate,
 * inflates and sets the content view and then creates the view model through two delegates.
 * onCreate afterwards ties the view model's showLoading flag to the loading UI.
 */
package com.brirafen.common.base

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.brirafen.common.delegate.ActivityBindingDelegate
import com.brirafen.common.delegate.ViewModelDelegate
import com.brirafen.common.vm.BaseViewModel

abstract class BaseBindingActivity<VB : ViewBinding, out VM : BaseViewModel> : BaseActivity() {

    private val bindingDelegate = ActivityBindingDelegate<VB>()
    private val viewModelDelegate = ViewModelDelegate<VM>()

    /**
     * Both getters read whatever the delegates hold, which is set up in initView.
     */
    open val viewModel: VM get() = viewModelDelegate.viewModel
    open val binding: VB get() = bindingDelegate.binding

    @CallSuper
    override fun initView() {
        super.initView()
        setContentViewWithBinding()
        setContentViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate has finished the whole init chain, so the view model
        // already exists here; true shows and false hides the loading UI.
        viewModel.showLoading.observe(this) {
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
    open fun FragmentActivity.setContentViewWithBinding(): View =
        with(bindingDelegate) { setContentViewWithBinding() }

    /**
     * 绑定ViewModel
     * */
    @Suppress("UNCHECKED_CAST")
    open fun FragmentActivity.setContentViewModel(): ViewModel =
        with(viewModelDelegate) { setContentViewModel() }
}
