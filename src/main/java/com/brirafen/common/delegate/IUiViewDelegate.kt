/*
 * Implements IUiView for an activity or fragment owner: it shows and hides one loading dialog and
 * binds a multi-state page to a layout. registerLoading must run before the show methods or
 * context, because it stores the owner they read. For an owner that is still alive, it also adds
 * an observer that hides the dialog on destroy.
 */
package com.brirafen.common.delegate

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.brirafen.common.base.dialog.IUiView
import com.brirafen.common.dialog.LoadingGifDialog
import com.brirafen.view.multistatepage.MultiStatePage
import com.brirafen.view.multistatepage.StatePageContainer

class IUiViewDelegate : IUiView {
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private lateinit var owner: LifecycleOwner

    override var statePage: StatePageContainer? = null

    private var loadingDialog: LoadingGifDialog.LoadingDialog? = null

    /**
     * Any owner that is not a Fragment is cast to FragmentActivity, so another kind of
     * LifecycleOwner fails here with a ClassCastException.
     */
    private val context: Context
        get() {
            if (owner is Fragment) return (owner as Fragment).requireContext()
            return owner as FragmentActivity
        }

    override fun hideBlockLoading() {
        loadingDialog?.dismissAllowingStateLoss()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun LifecycleOwner.registerLoading() {
        owner = this
        // An owner that is already destroyed gets no observer.
        val lifecycle: Lifecycle? = when (this.lifecycle.currentState) {
            Lifecycle.State.DESTROYED -> null
            else -> {
                // A fragment is watched through its view lifecycle, so the dialog closes with its
                // view; this throws if the view is not yet created.
                if (this is Fragment) viewLifecycleOwner.lifecycle else this.lifecycle
            }
        }
        lifecycle?.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Posting to the main looper runs both hides on the main thread after the
                    // destroy callback returns.
                    handler.post {
                        //页面销毁时关闭加载框
                        hideBlockLoading()
                        hideLoading()
                    }
                }
            }
        )
    }

    override fun registerStatePage(view: View?) {
        when (view) {
            // A null view leaves statePage as it was; view types other than FrameLayout or
            // ConstraintLayout throw.
            null -> return
            is FrameLayout -> statePage = MultiStatePage.bindFrameState(view)
            is ConstraintLayout -> statePage = MultiStatePage.bindConstrainState(view)
            else -> throw IllegalStateException("不支持的View类型 $this,请修改；")
        }
    }

    override fun showBlockLoading(loadingText: String, cancelable: Boolean) {
        // An owner of neither type gives null: the old dialog is still dismissed and loadingDialog
        // becomes null.
        val activity = when (owner) {
            is FragmentActivity -> owner as FragmentActivity
            is Fragment -> (owner as Fragment).requireActivity()
            else -> null
        }
        loadingDialog?.dismiss()
        loadingDialog =
            activity?.let { LoadingGifDialog.showLoadingGifDialog(it, loadingText, cancelable) { } }
    }

    override fun showLoading() {
        val activity = when (owner) {
            is FragmentActivity -> owner as FragmentActivity
            is Fragment -> (owner as Fragment).requireActivity()
            else -> null
        }
        loadingDialog?.dismiss()
        loadingDialog = activity?.let { LoadingGifDialog.showLoadingGifDialog(it, "", true) { } }
    }
}
