/*
 * Dialog counterpart of the base fragment, with the same binding inflation, global display
 * delegate, disposable manager and one-time loading subscription. The dialog window itself is a
 * plain Dialog built with a configurable style, LightDialog by default. onCreateView keeps the
 * same order: disposable manager init, inflation, delegate bound to the activity, then
 * subscriptions only on the first view. show is overridden to set DialogFragment's internal shown
 * flags by reflection and add itself with state loss allowed; any exception there is only printed,
 * and the dialog may then not be added.
 */
package com.evvitec.foundation.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.R
import com.evvitec.foundation.arch.DisposableManager
import com.evvitec.foundation.arch.IDisplayDelegate
import com.evvitec.foundation.arch.IDisposableManager
import com.evvitec.foundation.arch.LoadingState
import com.evvitec.foundation.ext.observe

abstract class BaseNorDialogFragment<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val dialogStyle: Int = R.style.LightDialog
) : DialogFragment(), IView {
    private var _vb: VB? = null

    /**
     * Throws instead of returning null when accessed before inflateView or after onDestroy.
     */
    val binding: VB
        get() = _vb
            ?: throw IllegalArgumentException("The property of binding has been destroyed.")

    abstract val mViewModel: VM

    private val displayDelegate: IDisplayDelegate by lazy {
        Foundation.globalConfig.displayDelegateFactory.invoke()
    }

    private val disposableManager: IDisposableManager by lazy { DisposableManager() }

    override fun getMDisplayDelegate() = displayDelegate

    override fun getMDisposableManager() = disposableManager

    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        _vb = inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view returned from onCreateView becomes this dialog's content through
        // DialogFragment's normal setup; only the window style comes from here.
        return Dialog(requireActivity(), dialogStyle)
    }

    /**
     * Kept across view recreation so subscribeLiveData runs once for this instance.
     */
    private var subscribed = false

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

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            //通过反射设置源码中的： mDismissed = false; mShownByMe = true;
            val remove = DialogFragment::class.java.getDeclaredField("mDismissed")
            remove.isAccessible = true
            remove.set(this, false)
            val add = DialogFragment::class.java.getDeclaredField("mShownByMe")
            add.isAccessible = true
            add.set(this, true)
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            // Unlike commit, this does not throw when the FragmentManager has already saved its
            // state; the add can then be lost when state is restored.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            // Errors are only printed, so the caller gets no signal that the dialog was not shown.
            e.printStackTrace()
        }
    }

    open fun subscribeLiveData() {
        subscribeLoading(viewModel = mViewModel)
    }

    fun subscribeLoading(viewModel: BaseViewModel) {
        observe(viewModel.loading) {
            when(it) {
                is LoadingState.Loading -> mDisplayDelegate.showLoadingDialog(it.message)
                is LoadingState.Hide -> mDisplayDelegate.dismissLoadingDialog()
            }
        }
    }
}
