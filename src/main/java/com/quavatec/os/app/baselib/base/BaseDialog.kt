/*
 * Dialog base that inflates a data-binding layout, runs subclass setup hooks in a fixed order once
 * the view exists, and acts as the UI-side observer of ViewModel action events. Toasts go to the
 * hosting activity and a finish request dismisses the dialog. Loading requests are ignored, but
 * loading is still dismissed on destroy. Lifecycle callbacks are also forwarded to the Sensors
 * Data fragment tracker.
 */
package com.quavatec.os.app.baselib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.quavatec.os.app.baselib.http.viewmodel.IUIActionEventObserver
import com.quavatec.os.app.baselib.http.viewmodel.IViewModelActionEvent
import com.quavatec.os.app.baselib.utils.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 对话框规范
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseDialog<C : ViewDataBinding> : DialogFragment(), IUIActionEventObserver {

    /**
     * Null until onCreateView runs; subclasses can rely on it from initView onwards.
     */
    var mDatabinding: C? = null

    /**
     * 注入布局id
     * @return Int
     */
    abstract fun injectLayoutId(): Int
    abstract fun initView()
    abstract fun initData()
    abstract fun getData()
    abstract fun bindingViewModel()


    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View? {
        // The parent is passed only for layout params; attachToParent is false because the
        // fragment adds the returned root itself.
        mDatabinding = DataBindingUtil.inflate(inflater, injectLayoutId(), group, false)
        //DataBinding可感知生命周期
        mDatabinding?.lifecycleOwner = this
        return mDatabinding?.root
    }

    override fun showToast(msg: String) {
        // Blank or whitespace-only messages are dropped, e.g. "  " shows nothing.
        if (msg.isNotBlank()) {
            ToastUtils.toastNormal(activity, msg, 0)
        }
    }

    override fun finishView() {
        this.dismiss()
    }

    // 对话框中不显示Loading
    override fun showLoading(job: Job?) {}

    /**
     * dismissLoading runs before super.onDestroy, so loading is cleared while the fragment is
     * still alive.
     */
    override fun onDestroy() {
        //关闭所有Loading
        dismissLoading()
        super.onDestroy()
    }


    /**
     * Null while the dialog is not attached to an activity; showToast then passes that null on.
     */
    override val lContext: Context?
        get() = this.activity

    override val lLifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleSupportedScope: CoroutineScope
        get() = lifecycleScope

    /**
     * Reified wrapper that passes VM's class to the Class-based getViewModel overload, so callers
     * can write getViewModel<MyVM>().
     */
    inline fun <reified VM> getViewModel(
        factory: ViewModelProvider.Factory? = null,
        initializer: (VM.(LifecycleOwner) -> Unit)? = null
    ): Lazy<VM> where VM : ViewModel, VM : IViewModelActionEvent {
        return getViewModel(VM::class.java, factory, initializer)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView, initData, getData and bindingViewModel run in that order, each after the
        // binding already exists, so later hooks can rely on earlier ones; tracking runs last.
        initView()
        initData()
        getData()
        bindingViewModel()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
