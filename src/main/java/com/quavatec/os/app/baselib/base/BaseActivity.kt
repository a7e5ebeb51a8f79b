/*
 * A base screen that inflates a data-binding layout, keeps the display on with no title or action
 * bar, and walks subclasses through a fixed startup order. Its loading dialog, toast and finish
 * methods serve the UI-event observer interface. The activity itself and its lifecycleScope are
 * handed out as that interface's context, lifecycle owner and coroutine scope. The screen joins
 * the default EventBus in onCreate and leaves it in onDestroy.
 */
package com.quavatec.os.app.baselib.base

import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.quavatec.os.app.baselib.http.viewmodel.IUIActionEventObserver
import com.quavatec.os.app.baselib.http.viewmodel.IViewModelActionEvent
import com.quavatec.os.app.baselib.utils.KtUtils
import com.quavatec.os.app.baselib.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * <pre>
 *     @description :activity基类
 * </pre>
 */

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity(),
    IUIActionEventObserver {

    /**
     * Holds at most one dialog; dismissLoading always sets it to null, so each showLoading builds
     * a fresh dialog.
     */
    private var mLoadingDialog: BaseLoadingDialog? = null
    var mDatabinding: T? = null

    /**
     * 初始化完db之后才能调用到这里
     */
    abstract fun bindingViewModel()

    /**
     * 初始化布局
     */
    abstract fun injectLayoutId(): Int

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 初始化基础外围数据，在initView之后
     */
    abstract fun initData()

    /**
     * 获取页面数据，在initData之后
     */
    abstract fun getData()

    /**
     * 获取viewModel
     */
    inline fun <reified VM> getViewModel(
        factory: ViewModelProvider.Factory? = null,
        noinline function: (VM.(LifecycleOwner) -> Unit)? = null
    ): Lazy<VM> where VM : ViewModel, VM : IViewModelActionEvent =
        getViewModel(VM::class.java, factory, function)

    override val lContext: Context?
        get() = this

    override val lLifecycleOwner: LifecycleOwner
        get() = this


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置保持常亮
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The no-title request above must come before setContentView below, or the platform
        // rejects it.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        if (supportActionBar != null) {
            supportActionBar?.hide()
        }
        mDatabinding = DataBindingUtil.setContentView(this, injectLayoutId())
        // Lets LiveData used in layout expressions update along with this screen's lifecycle.
        mDatabinding?.lifecycleOwner = this
        // EventBus needs at least one @Subscribe method on this class to register;
        // handleActionsFun below provides it.
        EventBus.getDefault().register(this)
        // Runs after the binding exists so subclasses can attach view models to it; initView,
        // initData and getData then follow in that order.
        bindingViewModel()
        KtUtils.transparentStatusBar(this)
        initView()
        initData()
        getData()
    }

    override val lifecycleSupportedScope: CoroutineScope
        get() = lifecycleScope


    /**
     * The job is ignored, and the dialog is shown regardless.
     */
    override fun showLoading(job: Job?) {
        dismissLoading()
        mLoadingDialog = (mLoadingDialog ?: BaseLoadingDialog.create(this))
        mLoadingDialog?.show()
    }

    fun showLoading() {
        dismissLoading()
        mLoadingDialog = (mLoadingDialog ?: BaseLoadingDialog.create(this))
        mLoadingDialog?.show()
    }

    override fun showToast(msg: String) {
        if (msg.isBlank()) {
            return
        }
        ToastUtils.toastNormal(this, msg, 0)
    }

    override fun finishView() {
        finish()
    }

    override fun dismissLoading() {
        // Only a dialog that is still showing gets dismissed; either way the field ends null.
        mLoadingDialog = (mLoadingDialog?.let { if (it.isShowing) it else null })
        mLoadingDialog?.dismiss()
        mLoadingDialog = null
    }

    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * An empty handler for String events that gives EventBus a subscriber method; it is final, so
     * subclasses cannot override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleActionsFun(event: String) {
    }

}
