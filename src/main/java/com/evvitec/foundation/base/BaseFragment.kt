/*
 * Base fragment that inflates a view binding through the constructor-supplied inflate function,
 * takes a display delegate from the global factory and a disposable manager, and shows or hides a
 * loading dialog from the view model's loading state. onCreateView runs a fixed order: the
 * disposable manager is initialised with the fragment, the view is inflated into the binding, the
 * delegate is bound to the host activity, and LiveData subscriptions are made only on the first
 * view creation. Subclasses supply mViewModel and may override onBackPressed to take over the back
 * button.
 */
package com.evvitec.foundation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.arch.DisposableManager
import com.evvitec.foundation.arch.IDisplayDelegate
import com.evvitec.foundation.arch.IDisposableManager
import com.evvitec.foundation.arch.LoadingState
import com.evvitec.foundation.ext.observe

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment(), IView {
    private var _vb: VB? = null
    /**
     * Reading binding before inflateView has run, or after onDestroy has cleared it, throws
     * IllegalArgumentException instead of returning null.
     */
    val binding: VB get() = _vb ?: throw IllegalArgumentException("The property of binding has been destroyed.")

    /**
     * Kept for the fragment instance rather than the view, so a view recreated from the back stack
     * does not subscribe a second time.
     */
    private var subscribed = false

    abstract val mViewModel: VM

    /**
     * Built on first access, so each fragment gets its own delegate from whatever factory is
     * configured at that moment.
     */
    private val displayDelegate: IDisplayDelegate by lazy {
        Foundation.globalConfig.displayDelegateFactory.invoke()
    }

    private val disposableManager: IDisposableManager by lazy { DisposableManager() }

    override fun getMDisplayDelegate() = displayDelegate

    override fun getMDisposableManager() = disposableManager

    /**
     * Returning a non-null lambda makes onCreate register a back callback; the default null leaves
     * back handling to the activity.
     */
    open fun onBackPressed(): (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and created enabled, so while the
        // fragment is started it takes back presses ahead of the activity's default handling.
        onBackPressed()?.let { backPressed ->
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        backPressed.invoke()
                    }
                }
            )
        }
    }

    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the container only supplies layout params; the fragment
        // manager attaches the returned root itself.
        _vb = inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDisposableManager.init(this)
        val view = inflateView(inflater, container)
        mDisplayDelegate.init(requireActivity())
        if (!subscribed) {
            subscribeLiveData()
            subscribed = true
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        _vb = null
    }

    open fun subscribeLiveData() {
        subscribeLoading(mViewModel)
    }

    fun subscribeLoading(viewModel: BaseViewModel) {
        // Each emission maps to one delegate call: Loading shows the dialog with its message, Hide
        // dismisses it.
        observe(viewModel.loading) {
            when(it) {
                is LoadingState.Loading -> mDisplayDelegate.showLoadingDialog(it.message)
                is LoadingState.Hide -> mDisplayDelegate.dismissLoadingDialog()
            }
        }
    }
}
