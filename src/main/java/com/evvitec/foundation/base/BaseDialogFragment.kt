/*
 * Base class for bottom-aligned dialog fragments that inflate a view binding, dim what lies behind
 * them and report lifecycle events to FragmentTrackHelper. onCreateDialog builds an
 * OutsideClickDialog that cancels on outside touch and sends outside clicks to onOutsideClicked.
 * onCreateView then sets up the disposable manager, inflates the binding, sets up the display
 * delegate and subscribes LiveData once. onStart and onViewCreated then adjust the dialog window:
 * dim, animation, gravity, bottom inset padding and a hidden navigation bar. Subclasses supply
 * mViewModel and may override setWindowParams, getDialogDim, onOutsideClicked and
 * subscribeLiveData.
 */
package com.evvitec.foundation.base

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.R
import com.evvitec.foundation.arch.DisposableManager
import com.evvitec.foundation.arch.IDisplayDelegate
import com.evvitec.foundation.arch.IDisposableManager
import com.evvitec.foundation.arch.LoadingState
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.util.RoomUtils

/**
 * inflate is the binding's inflate function; it is called with attachToParent false and the root
 * is returned from onCreateView.
 */
abstract class BaseDialogFragment<VM: BaseViewModel, VB: ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) : DialogFragment(), IView {
    private var _vb: VB? = null
    private val displayDelegate: IDisplayDelegate by lazy { Foundation.globalConfig.displayDelegateFactory() }
    private val disposableManager: IDisposableManager by lazy { DisposableManager() }

    override fun getMDisplayDelegate() = displayDelegate

    override fun getMDisposableManager() = disposableManager

    /**
     * Throws both before inflateView has run and after onDestroy, so read it only while the view
     * exists.
     */
    val binding: VB
        get() = _vb ?: throw IllegalArgumentException("The property of binding has been destroyed.")

    /**
     * An override that does not assign _vb leaves binding throwing.
     */
    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        _vb = inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return OutsideClickDialog(requireActivity(), R.style.BottomDialogStyle).apply {
            setCanceledOnTouchOutside(true)
            setOnOutsideClickListener { onOutsideClicked() }
        }
    }

    abstract val mViewModel: VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The disposable manager is bound before inflation and the display delegate after it,
        // using the host activity. The subscribed flag keeps subscribeLiveData to one call per
        // instance, even when onCreateView runs again.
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
        // This is cleared in onDestroy, not onDestroyView, so the binding reference is kept until
        // the fragment itself is destroyed.
        _vb = null
    }

    private fun transparentNavigationBar(window: Window) {
        // isNavigationBarContrastEnforced exists only from API 29 (Q), so the check is needed;
        // turning it off stops the system from adding a scrim behind the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.navigationBars())
    }

    override fun onStart() {
        super.onStart()
        // Nothing happens when there is no dialog or window. Defaults are set first and
        // setWindowParams runs last, so a subclass can overwrite gravity, dim or animation.
        // Assigning the attributes back makes the window apply the edited values.
        dialog?.window?.let{ window ->
            window.attributes.apply {
                dimAmount = getDialogDim()
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                windowAnimations = R.style.bottom_in_bottom_out
                setWindowParams(this)
                window.attributes = this
            }
        }
    }

    @CallSuper
    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On HarmonyOS the insets listener and navigation bar changes are skipped. Every path,
        // including a missing dialog or window, calls onFragmentViewCreated exactly once: either
        // in a fallback branch before returning, or at the end.
        if (!RoomUtils.isHarmonyOS()) {
            dialog?.run {
                window?.let { window: Window ->
                    ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                        val insetsCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                        // The bottom padding equals the system bar bottom inset, so a 48 px
                        // navigation bar gives 48 px of padding. The insets are returned
                        // unchanged.
                        view.setPadding(0, 0, 0, insetsCompat.bottom)
                        insets
                    }
                    transparentNavigationBar(window)
                } ?: run {
                    FragmentTrackHelper.onFragmentViewCreated(this@BaseDialogFragment, view, savedInstanceState)
                    return
                }
            } ?: run {
                FragmentTrackHelper.onFragmentViewCreated(this@BaseDialogFragment, view, savedInstanceState)
                return
            }
        }
        FragmentTrackHelper.onFragmentViewCreated(this@BaseDialogFragment, view, savedInstanceState)

    }

    open fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        // By default the dialog sits at the bottom end, which is the right side in left-to-right
        // layouts.
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    /**
     * Sets the dim behind the dialog, from 0 (none) to 1 (opaque); it is applied in onStart.
     */
    open fun getDialogDim(): Float = 0.5F

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Sets the private DialogFragment fields that the stock show would set, then commits
            // with commitAllowingStateLoss so that showing after state is saved does not throw.
            // Any exception, such as a missing field, is printed and the dialog is not added.
            DialogFragment::class.java.getDeclaredField("mDismissed").apply {
                isAccessible = true
                set(this@BaseDialogFragment, false)
            }
            DialogFragment::class.java.getDeclaredField("mShownByMe").apply {
                isAccessible = true
                set(this@BaseDialogFragment, true)
            }
            manager.beginTransaction().apply {
                add(this@BaseDialogFragment, tag)
            }.commitAllowingStateLoss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Passed to the OutsideClickDialog listener; it returns false unless overridden.
     */
    open fun onOutsideClicked(): Boolean = false

    private var subscribed = false

    open fun subscribeLiveData() {
        subscribeLoading(mViewModel)
    }

    /**
     * Subscribe loading state data of the mViewModel as needed.
     */
    fun subscribeLoading(mViewModel: BaseViewModel) {
        // Loading shows the delegate's loading dialog with the state's message, and Hide dismisses
        // it.
        observe(mViewModel.loading) {
            when (it) {
                is LoadingState.Loading -> mDisplayDelegate.showLoadingDialog(it.message)
                is LoadingState.Hide -> mDisplayDelegate.dismissLoadingDialog()
            }
        }
    }

    /**
     * Each lifecycle override calls super first, then reports the same event to
     * FragmentTrackHelper.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this@BaseDialogFragment, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this@BaseDialogFragment)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this@BaseDialogFragment)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this@BaseDialogFragment, isVisibleToUser)
    }
}
