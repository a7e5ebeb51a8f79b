/*
 * Base dialog fragment whose content comes from a delegated view binding, and whose window size,
 * gravity and animation come from a WindowsParams that subclasses fill through initWindowParams.
 * The lifecycle drives it in order: onCreate sets the dialog theme and onCreateView inflates the
 * binding. Next, onViewCreated sets up the status bar plus the loading and state-page views, and
 * onActivityCreated applies the window parameters. Show and dismiss calls skip invalid manager
 * states and swallow thrown exceptions, and optional show, dismiss and cancel callbacks are
 * forwarded from the dialog events.
 */
package com.brirafen.common.base.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.FloatRange
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.brirafen.common.base.dialog.action.AnimAction
import com.brirafen.common.base.dialog.action.WindowsParams
import com.brirafen.common.delegate.FragmentBindingDelegate
import com.brirafen.common.delegate.IUiViewDelegate
import com.brirafen.tools.extension.immersionStatusBarAddPadding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import diyi.book.R

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment(), WindowHost,
    //解决viewbinding
    IViewBinding<VB> by FragmentBindingDelegate<VB>(),
    IUiView by IUiViewDelegate() {


    /**
     * The runtime class name, so every instance of one subclass shows under the same tag.
     */
    val fragmentTag: String
        get() = javaClass.name

    override fun getWindow(): Window? {
        return dialog?.window
    }

    /**
     * Built on first access by applying the subclass's initWindowParams lambda to a fresh
     * WindowsParams, after which the values stay fixed.
     */
    private val windowsParams: WindowsParams by lazy {
        WindowsParams().apply(initWindowParams())
    }

    /**
     * Lets content draw behind a transparent status bar, then passes immersionBarView(), which is
     * null by default, to the activity's padding extension.
     */
    private fun initImmersionBar() {
        window?.run {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            this.statusBarColor = Color.TRANSPARENT
        }
        requireActivity().immersionStatusBarAddPadding(
            immersionBarView()
        )
    }

    private fun setWindowParams() {
        windowsParams.apply {
            // Derived from gravity every time, overwriting any animStyle set in initWindowParams.
            // Only exact matches count, so Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, or
            // Gravity.START, yields -1.
            animStyle = when (gravity) {
                Gravity.LEFT -> AnimAction.ANIM_LEFT
                Gravity.RIGHT -> AnimAction.ANIM_RIGHT
                Gravity.TOP -> AnimAction.ANIM_TOP
                Gravity.CENTER -> AnimAction.NB_ANIM_DEFAULT
                Gravity.BOTTOM -> AnimAction.ANIM_BOTTOM
                else -> -1
            }
        }
        setWidth(windowsParams.width)
        setHeight(windowsParams.height)
        this.gravity = windowsParams.gravity
        this.windowAnimations = windowsParams.animStyle
    }

    override fun dismiss() {
        try {
            // Any exception from the framework dismiss is printed and swallowed instead of
            // propagating to the caller.
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun initWindowParams(): (WindowsParams.() -> Unit) {
        return {}
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window already exists at this point, so size, gravity and animation land on it.
        setWindowParams()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        this.cancelListener?.invoke(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, which happens after onCreate, for BaseDialogTheme
        // to take effect.
        setStyle(STYLE_NORMAL, R.style.BaseDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createViewWithBinding(inflater, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.dismissListener?.invoke(dialog)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        // If the dialog is not showing, only the pause is tracked. If it is showing, its window
        // animations are cleared here and restored by onResume.
        if (dialog?.isShowing == false) {
            FragmentTrackHelper.trackFragmentPause(this)
            return
        }
        window?.setWindowAnimations(0)
        FragmentTrackHelper.trackFragmentPause(this)
    }


    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        if (dialog?.isShowing == false) {
            FragmentTrackHelper.trackFragmentResume(this)
            return
        }
        // Restores animStyle 100 ms later through the root view's queue. A null dialog means a
        // null window, so nothing changes in that case.
        binding.root.postDelayed({
            if (dialog == null || dialog?.isShowing == true) {
                window?.setWindowAnimations(this.windowsParams.animStyle)
            }
        }, 100)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up the status bar first, then the delegated loading view and the state page rooted
        // at statePageRootView(), which is null by default.
        initImmersionBar()
        //register loading & statePage
        registerLoading()
        registerStatePage(statePageRootView())
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * ******************** ******************** ******************** ********************
     * override open method
     * ******************** ******************** ******************** ********************
     */
    open fun statePageRootView(): View? {
        return null
    }


    open fun immersionBarView(): View? {
        return null
    }


    /**
     * ********************common method handle custom********************
     * ********************common method********************
     */
    private var showListener: ((dialog: DialogInterface?) -> Unit)? = null
    /**
     * The cancel and dismiss listeners receive the dialog from the framework callbacks. The show
     * listener receives whatever dialog exists right after super.show commits.
     */
    private var dismissListener: ((dialog: DialogInterface?) -> Unit)? = null
    private var cancelListener: ((dialog: DialogInterface?) -> Unit)? = null

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun setBackgroundDimAmount(@FloatRange(from = 0.0, to = 1.0) amount: Float) {
        super.setBackgroundDimAmount(amount)
    }

    override fun setBackgroundDimEnabled(enable: Boolean) {
        super.setBackgroundDimEnabled(enable)
    }


    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        // Before the dialog exists, or after it is released, this does nothing and the flag is not
        // remembered.
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
    }

    override fun setHeight(height: Int) {
        super.setHeight(height)
    }

    fun setOnCancelListener(f: (DialogInterface?) -> Unit) {
        cancelListener = f
    }

    fun setOnDismissListener(f: (DialogInterface?) -> Unit) {
        dismissListener = f
    }

    fun setOnShowListener(f: (DialogInterface?) -> Unit) {
        showListener = f
    }

    override fun setWidth(width: Int) {
        super.setWidth(width)
    }

    override fun setXOffset(offset: Int) {
        super.setXOffset(offset)
    }

    override fun setYOffset(offset: Int) {
        super.setYOffset(offset)
    }

    open fun show(activity: FragmentActivity) {
        // Activity callers go through the support manager and fragment callers through the child
        // manager; both end up using the class-name tag.
        show(activity.supportFragmentManager)
    }

    open fun show(fragment: Fragment) {
        show(fragment.childFragmentManager)
    }

    open fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, fragmentTag)
    }

    @SuppressLint("RestrictedApi")
    override fun show(manager: FragmentManager, tag: String?) {
        // A repeat show on an instance that is already added is ignored. So is a show on a
        // destroyed or state-saved manager, where committing the transaction would throw.
        if (isAdded) {
            return
        }
        if (manager.isDestroyed || manager.isStateSaved) {
            return
        }
        try {
            super.show(manager, tag)
            this.showListener?.invoke(dialog)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Unlike show(), this has no isAdded check and never calls the show listener.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        if (manager.isDestroyed || manager.isStateSaved) {
            return
        }
        try {
            super.showNow(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * ***************************************************************** *****************************************************************
     * super method
     * ***************************************************************** *****************************************************************
     */

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }


}
