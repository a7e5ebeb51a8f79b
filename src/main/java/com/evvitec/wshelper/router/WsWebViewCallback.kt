package com.evvitec.wshelper.router

/**
 * Gives empty bodies for the WszsWebViewCallback methods, except shareImage and
 * showDownloadAlertView, which call the interface's own implementation. Subclasses therefore
 * override only the events they handle.
 */
open class WsWebViewCallback : WSWebView.WszsWebViewCallback {
    override fun onReceivedTitle(title: String?) {
    }

    override fun onProgressChanged(newProgress: Int) {
    }

    override fun shareImage(url: String?) {
        super.shareImage(url)
    }

    override fun showDownloadAlertView(url: String, i: Int) {
        super.showDownloadAlertView(url, i)
    }

    override fun onPageFinished(url: String?) {
    }

    override fun onClickRoute(route: String?) {
    }

    override fun closePage() {
    }

    override fun overLay(show: Boolean) {

    }

    override fun logout() {

    }

    override fun showFeedBackAlert() {

    }

    override fun showBigPic(url: String) {

    }

    override fun showHideTitleBar(show: Boolean) {

    }

    override fun setStatusBar(mode: Int, contentColor: Boolean) {

    }
}
