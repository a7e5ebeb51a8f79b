/*
 * Shows the page given by the "url" extra in a full-window activity, or an empty view when the
 * network is down. initPage reads the extras and calls init, which checks connectivity and passes
 * the result to onNetworkChecked. That method loads the page or shows the empty view, and tapping
 * the empty view restarts init. As the WebView callback, the activity logs progress, title and
 * route events and finishes when the page asks to close.
 */
package com.syvora.online53.wrongbook.ui

import android.view.View
import androidx.activity.viewModels
import com.syvora.online53.databinding.ActivityDialogWebviewBinding
import com.syvora.online53.utils.onClick
import com.syvora.online53.wrong.viewmodel.WrongBookVM
import com.blankj.utilcode.util.NetworkUtils
import com.elvishew.xlog.XLog
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wshelper.router.WSWebView
import router.Route

@Route(path = "/dialog_webview")
class DialogWebViewActivity: BaseAppActivity<WrongBookVM, ActivityDialogWebviewBinding>(
  ActivityDialogWebviewBinding::inflate),
  WSWebView.WszsWebViewCallback{

  override val mViewModel: WrongBookVM by viewModels()

  private lateinit var url: String

  private var title: String? = null

  private fun init() {
    binding.webview.callback = this@DialogWebViewActivity
    // isConnected gives a quick answer, so the slower asynchronous availability check only runs
    // when it says no.
    if (!NetworkUtils.isConnected()) {
      // The result may arrive after the activity has closed, so isDestroyed is checked before the
      // views or the destroyed WebView are touched.
      NetworkUtils.isAvailableAsync { available ->
        if (!isDestroyed) onNetworkChecked(available)
      }
    } else {
      onNetworkChecked(true)
    }
  }

  private fun onNetworkChecked(available: Boolean) {
    if (available) {
      binding.emptyView.visibility = View.GONE
      binding.webview.visibility = View.VISIBLE
      JSHookAop.loadUrl(binding.webview, url)
      binding.webview.loadUrl(url)
    }else{
      binding.emptyView.visibility = View.VISIBLE
      binding.webview.visibility = View.GONE
    }
    // Tapping the empty view reruns init, which lets the user retry once connectivity returns.
    binding.emptyView.onClick {
      init()
    }
  }

  override fun initPage() {
    // -1 is MATCH_PARENT, so the window fills the screen in both directions.
    window.setLayout(-1, -1)
    // url is lateinit and onNetworkChecked reads it, so it must be set here before init runs; a
    // missing extra gives an empty string.
    url = intent?.extras?.getString("url", "").orEmpty()
    title = intent?.extras?.getString("title", "").orEmpty()
    init()
  }

  override fun showFeedBackAlert() {

  }

  override fun onProgressChanged(newProgress: Int) {
    XLog.d("progress: $newProgress")
  }

  override fun onReceivedTitle(title: String?) {
    XLog.d("title: $title")
  }

  override fun onClickRoute(router: String?) {
    XLog.d("router: $router")
  }

  override fun onDestroy() {
    binding.webview.destroy()
    super.onDestroy()
  }

  override fun onPageFinished(url: String?) {

  }

  override fun setStatusBar(color: Int, statusBarIsBlack: Boolean) {

  }

  override fun overLay(load: Boolean) {

  }


  override fun closePage() {
    finish()
  }

  override fun showBigPic(url: String) {

  }

  override fun logout() {

  }

  override fun showHideTitleBar(hideTitleBar: Boolean) {

  }


}
