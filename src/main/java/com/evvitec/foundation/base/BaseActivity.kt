package com.evvitec.foundation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.viewbinding.ViewBinding
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.arch.DisposableManager
import com.evvitec.foundation.arch.IDisplayDelegate
import com.evvitec.foundation.arch.IDisposableManager
import com.evvitec.foundation.arch.LoadingState
import com.evvitec.foundation.ext.observe

/**
 * Base activity: builds its ViewBinding from the constructor-supplied factory, sends the view
 * model's loading state to a display delegate, then lets the screen subscribe and set itself up.
 * The activity counterpart of BaseFragment.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : AppCompatActivity(), IView {
    private var _vb: VB? = null

    /**
     * Throws while _vb is null: before prepareContentView runs, when a screen replaced it, and
     * after onDestroy.
     */
    val binding: VB get() = _vb ?: throw IllegalArgumentException("The property of binding has been destroyed.")

    abstract val mViewModel: VM

    private val displayDelegate: IDisplayDelegate by lazy {
        Foundation.globalConfig.displayDelegateFactory.invoke()
    }

    private val disposableManager: IDisposableManager by lazy { DisposableManager() }

    override fun getMDisplayDelegate() = displayDelegate

    override fun getMDisposableManager() = disposableManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDisposableManager.init(this)
        mDisplayDelegate.init(this)
        beforeSetContent(savedInstanceState)
        val root = prepareContentView()
        setContentView(root)
        afterSetContent(root, savedInstanceState)
        subscribeLiveData()
        initPage()
    }

    /**
     * Runs before the content view is set (window flags, intent extras).
     */
    open fun beforeSetContent(savedInstanceState: Bundle?) {}

    /**
     * The view set as content; by default the binding's root.
     */
    open fun prepareContentView(): View {
        _vb = inflate(layoutInflater)
        return binding.root
    }

    /**
     * Runs once the content view is set, before the live data is subscribed and initPage.
     */
    open fun afterSetContent(root: View, savedInstanceState: Bundle?) {}

    abstract fun initPage()

    open fun subscribeLiveData() {
        subscribeLoading(mViewModel)
    }

    fun subscribeLoading(viewModel: BaseViewModel) {
        observe(viewModel.loading) {
            when (it) {
                is LoadingState.Loading -> mDisplayDelegate.showLoadingDialog(it.message)
                is LoadingState.Hide -> mDisplayDelegate.dismissLoadingDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        onActivityResume()
    }

    /**
     * Called on every resume; BaseAppActivity tracks the screen here.
     */
    open fun onActivityResume() {}

    override fun onDestroy() {
        super.onDestroy()
        _vb = null
    }

    /** Runs [work] off the main thread while this screen lives, then hands its result to [onResult] on the main thread. */
    fun <T> runOnOtherThread(work: () -> T, onResult: (T) -> Unit) {
        lifecycleScope.launch {
            onResult(withContext(Dispatchers.IO) { work() })
        }
    }
}
