/*
 * Handles WebView events for the search-result page. A finished load is broadcast on the bus, and
 * requests from the page open an image viewer or a feedback dialog. Dialogs are shown on the
 * current top activity, launched in its lifecycleScope on the main dispatcher. If that activity is
 * not an AppCompatActivity, no dialog is shown.
 */
package com.evvitec.resource.ui.topic

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.syvora.bus.BusUtils
import com.syvora.util.ActivityStackUtils
import com.evvitec.resource.ui.topic.dialog.FeedbackDialog
import com.evvitec.resource.ui.topic.dialog.ImageViewDialog
import com.evvitec.wshelper.router.WsWebViewCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AiSearchResultWebViewCallback constructor(private val recordId: Long) : WsWebViewCallback() {

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        BusUtils.post("action_webview_load_finished")
    }

    override fun showBigPic(url: String) {
        super.showBigPic(url)
        // The argument is a JSON object, not a bare URL. Its url field names the image to show.
        val jsonObject = JSON.parseObject(url)
        val top = ActivityStackUtils.getTopActivity()
        if (top is AppCompatActivity) {
            top.lifecycleScope.launch(Dispatchers.Main) {
                ImageViewDialog(top, jsonObject.getString("url")!!).show()
            }
        }
    }

    override fun showFeedBackAlert() {
        super.showFeedBackAlert()
        val top = ActivityStackUtils.getTopActivity()
        if (top is AppCompatActivity) {
            top.lifecycleScope.launch(Dispatchers.Main) {
                // recordId comes from the activity's intent extra and is 0 when that extra is
                // absent.
                val fragment = FeedbackDialog.newInstance(recordId)
                fragment.show(top.supportFragmentManager, "feedbackDialog")
            }
        }
    }
}
