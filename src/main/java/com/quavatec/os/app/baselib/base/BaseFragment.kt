/*
 * Base fragment that inflates a data-binding layout, runs the subclass setup hooks in a fixed
 * order once the view exists, and keeps itself registered with ActivityFragmentManager until it is
 * destroyed. Lifecycle, visibility and hidden-state changes are passed to the Sensors analytics
 * FragmentTrackHelper after the framework call. The activity context, this fragment as lifecycle
 * owner and its lifecycleScope are exposed to the IUIActionEventObserver interface, which drives
 * loading, toast and finish actions.
 */
package com.quavatec.os.app.baselib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.quavatec.os.app.baselib.app.ActivityFragmentManager
import com.quavatec.os.app.baselib.http.viewmodel.IUIActionEventObserver
import com.quavatec.os.app.baselib.http.viewmodel.IViewModelActionEvent
import com.quavatec.os.app.baselib.utils.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.Lazy

abstract class BaseFragment<B : ViewDataBinding> : Fragment(), IUIActionEventObserver {
    /**
     * Null until onCreateView has inflated the layout.
     */
    var mDatabinding: B? = null
    abstract fun injectLayoutId(): Int
    abstract fun initData()
    abstract fun getData()
    abstract fun initView()
    abstract fun bindingViewModel()

    /**
     * Passes the reified class of VM to the class-based getViewModel overload, so callers can
     * write getViewModel<MyVm>() without naming the class.
     */
    inline fun <reified VM> getViewModel(factory: ViewModelProvider.Factory? = null,noinline function: ((vm: VM, lifecycleOwner: LifecycleOwner) -> Unit)? = null):Lazy<VM> where VM: ViewModel, VM: IViewModelActionEvent
             = getViewModel(VM::class.java,factory,function)

    /**
     * Null when the fragment is not attached to an activity.
     */
    override val lContext: Context? get() = activity

    override val lLifecycleOwner: LifecycleOwner get() = this

    override val lifecycleSupportedScope: CoroutineScope get() = lifecycleScope

    /**
     * Finishes the whole host activity, not just this fragment, and does nothing when detached.
     */
    override fun finishView() {
        activity?.finish()
    }

    override fun showLoading(job: Job?) { }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the manager stops listing this fragment while it
        // is being torn down.
        ActivityFragmentManager.instance.removeFragment(this)
        dismissLoading()
        super.onDestroy()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mDatabinding= DataBindingUtil.inflate(inflater, injectLayoutId(), container, false)
        // Binding expressions that observe LiveData update only while this fragment's lifecycle is
        // active.
        mDatabinding?.lifecycleOwner=this
        return mDatabinding?.root
    }

    @SensorsDataInstrumented
    override  fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override  fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityFragmentManager.instance.addFragment(this)
        // Subclasses can rely on this order: views are set up before data is initialised and
        // fetched, and ViewModel observers are bound last.
        initView()
        initData()
        getData()
        bindingViewModel()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override  fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override  fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun showToast(msg: String) {
        // Blank messages such as "   " are dropped and show no toast.
        if (msg.isBlank()) return
        ToastUtils.toastNormal(activity, msg, Toast.LENGTH_SHORT)
    }



}
