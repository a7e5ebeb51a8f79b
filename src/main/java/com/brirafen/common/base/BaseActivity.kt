/*
 * Base activity that runs a fixed startup sequence in onCreate and keeps each instance subscribed
 * to the default EventBus until onDestroy. Loading and state-page work goes to one
 * IUiViewDelegate. Subclasses fill in the hooks initView, initData, initListener and initObserver.
 * They may also supply the state-page root and the view that gets status-bar padding. The loading
 * and state-page methods only forward to the delegate, so they all share the state it holds.
 */
package com.brirafen.common.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner
import com.brirafen.common.delegate.IUiViewDelegate
import com.brirafen.common.event.ToastEvent
import com.brirafen.tools.extension.immerseBar
import com.brirafen.tools.extension.immersionNavigationBarAddPadding
import com.brirafen.tools.extension.immersionStatusBarAddPadding
import com.brirafen.tools.extension.showOnceToast
import com.brirafen.tools.preferences.AppPreferences
import com.brirafen.tools.utils.LOG
import com.brirafen.view.multistatepage.StatePageContainer
import com.valletix.jalrorix.web.SimpleWebViewActivity
import diyi.book.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : SimpleWebViewActivity() {

    private var isFeatureNoTitle = false

    /** Whether finish plays the slide-out animation (Huawei only). */
    open var isHasSlideAnim: Boolean = false

    //避免webview 正常加载时 onBackpress事件 退出页面  这个boolean值判断当前是否正常加载
    var needBanClick: Boolean = false

    /**
     * True when onCreate received a saved Bundle, meaning the activity is being recreated rather
     * than started fresh.
     */
    var savedInstanceStateBoolean: Boolean = false

    /**
     * Holds the state page and loading UI; every loading and state-page method below forwards
     * here.
     */
    private val uiViewDelegate = IUiViewDelegate()
    var TAG = this::class.java.simpleName
    /**
     * Returning false skips all three immersion steps in initImmersionBar.
     */
    open fun isSupportImmerseBar(): Boolean{ return true }

    open fun isFeatureNoTitle(): Boolean {
        return isFeatureNoTitle
    }

    open fun statePageRootView(): View? {
        return null
    }

    open fun immersionBarView(): View? {
        return null
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun finish() {
        super.finish()
        // Close transition is applied only on Huawei devices when slide animation is enabled
        if (isHasSlideAnim && Build.MANUFACTURER.equals("HUAWEI", true)) {
            // The transition is set right after super.finish() so it replaces the default exit
            // animation.
            overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit)
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceStateBoolean = savedInstanceState != null
        // EventBus throws if the same subscriber registers twice, hence the check. Registering
        // works for any subclass because this class declares Subscribe methods, which EventBus
        // requires.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The window feature has to be requested before initView, since a subclass may set the
        // content view there and Android rejects feature requests after that.
        if (isFeatureNoTitle()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE) //无标题
        }
        // Order matters here. The content view is set up first. Then come loading and state-page
        // registration and immersion padding, which may look up views. Data, listeners and
        // observers follow last.
        initView()
        registerLoading(this)
        registerStatePage(statePageRootView())
        initImmersionBar()
        initData(savedInstanceState)
        initListener()
        initObserver()
    }

    open fun initView() {}

    open fun initImmersionBar() {
        if (isSupportImmerseBar()) {
            immerseBar()
            immersionStatusBarAddPadding(immersionBarView())
            immersionNavigationBarAddPadding()
        }
    }

    abstract fun initData(savedInstanceState: Bundle?)

    open fun initListener() {}

    open fun initObserver() {}

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering mirrors onCreate so the default bus holds no reference to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        AppPreferences.isPrivacyAgree
    }

    override fun onResume() {
        super.onResume()
        AppPreferences.isPrivacyAgree
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LOG.i(TAG, "onActivityResult $requestCode")
    }

    override fun onBackPressed() {
        // While needBanClick is true the back press is only logged and swallowed, so the page
        // stays open.
        if (needBanClick) {
            LOG.e("zkx webview 对话框已正常加载  禁掉onBackPressed事件 ")
        } else {
            super.onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleActions(event: String) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleToastEvent(event: ToastEvent) {
        // A ToastEvent with a null message is ignored.
        showOnceToast(event.message ?: return)
    }

    open fun getStatePage(): StatePageContainer? {
        return uiViewDelegate.statePage
    }

    open fun setStatePage(statePage: StatePageContainer?) {
        uiViewDelegate.statePage = statePage
    }

    open fun showBlockLoading(loadingText: String, cancelOut: Boolean) {
        uiViewDelegate.showBlockLoading(loadingText, cancelOut)
    }

    open fun showLoading() {
        uiViewDelegate.showLoading()
    }

    open fun hideBlockLoading() {
        uiViewDelegate.hideBlockLoading()
    }

    open fun hideLoading() {
        uiViewDelegate.hideLoading()
    }

    open fun registerLoading(lifecycleOwner: LifecycleOwner) {
        with(uiViewDelegate) { lifecycleOwner.registerLoading() }
    }

    open fun registerStatePage(view: View?) {
        uiViewDelegate.registerStatePage(view)
    }
}
