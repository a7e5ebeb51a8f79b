/*
 * A dialog-chain step that looks at the clipboard whenever the home window gains focus. If the
 * clipboard holds JSON with a "type" key, it sends that text to the view model. The router URI
 * returned in the response supplies the query parameters for an IconDialog, and showing that
 * dialog also clears the clipboard. The chain itself is advanced only through handOn, which uses
 * hasTurn so that only the first completion during this step's turn calls process.
 */
package com.syvora.online53.home.dialog.chain

import android.net.Uri
import androidx.lifecycle.whenResumed
import com.syvora.online53.home.entity.GuidePopUpsAppRequest
import com.syvora.online53.home.entity.GuidePopUpsAppResponse
import com.syvora.online53.home.viewmodel.HomeActivityVM
import com.syvora.online53.utils.ChannelUtil
import com.syvora.online53.utils.ClipboardUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvitec.foundation.ext.observe
import com.evvitec.helper53.widget.dialog.IconDialog
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.service.SensorsDataService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class CopyMessageOpenDialogInterceptor(private val homeVM: HomeActivityVM) :
    RequestServerInterceptor() {

    /**
     * The service is looked up by its route on first use, which happens when a guide dialog is
     * being shown.
     */
    private val trackService: SensorsDataService by lazy {
        AppRouter.getService(
            SensorsDataService::class.java,
            "/wsSensorsService"
        )
    }
    private val logTag = this::class.java.simpleName

    // Set while the chain waits here: the check that follows hands the chain on once. A focus gain
    // at another time checks the clipboard too, but leaves the chain where it is.
    private var hasTurn = false

    /**
     * hasTurn is set before the base class runs, so any handOn reached from then on advances the
     * chain.
     */
    override fun intercept(chain: DialogChain) {
        hasTurn = true
        super.intercept(chain)
    }

    private fun handOn(chain: DialogChain) {
        if (hasTurn) {
            // The flag is cleared before process is called, so a later response, error or dismiss
            // cannot advance the chain a second time.
            hasTurn = false
            chain.process()
        }
    }

    /**
     * Every path either calls handOn or starts a request whose response or error observer calls
     * handOn.
     */
    private fun actionWithFocus(chain: DialogChain) {
        val clipboardText = ClipboardUtil.getInstance().getClipboardText(chain.activity)
        if (clipboardText.isNullOrEmpty()) {
            handOn(chain)
            return
        }
        // consumeFirstUse is evaluated first, so it is called for every non-empty clipboard,
        // whatever the text contains. The install event is sent only if the text also holds the
        // marker.
        if (UserPrefs.getUserInstance().consumeFirstUse() && clipboardText.contains("错题本")) {
            traceEvent("AppInstall", mutableMapOf("source" to "错题本", "DownloadChannel" to ChannelUtil.getChannel()))
        }
        try {
            // Text that is not a JSON object, such as a plain link, throws here and is handled by
            // the catch block, which hands the chain on.
            val jsonObject = JSONObject(clipboardText)
            if (jsonObject.has("type")) { //有type，那么执行请求
                chain.log("$logTag 剪切板有type，那么执行请求")
                val request = GuidePopUpsAppRequest()
                request.text = clipboardText
                // The chain now waits until guidePopUpsAppResponse or requestGuidePopUpError
                // delivers a result, and that observer calls handOn.
                homeVM.guidePopUpsApp(request)
            } else {
                chain.log("$logTag 剪切板没有type，继续向下执行")
                handOn(chain)
            }
        } catch (e: Exception) {
            chain.log("$logTag 剪切板处理报错，继续向下执行")
            handOn(chain)
        }
    }

    /**
     * Left empty because the work is started by the focus observer in subscribeObserver, not by
     * the chain.
     */
    override fun realIntercept(chain: DialogChain) {
    }

    private fun showGuideDialog(router: String?, chain: DialogChain) {
        if (router.isNullOrEmpty()) {
            chain.log("$logTag resp router is null, not show dialog")
            handOn(chain)
            return
        }
        val parse = Uri.parse(router)
        val title: String? = parse.getQueryParameter("title")
        val desc: String? = parse.getQueryParameter("desc")
        val icon: String? = parse.getQueryParameter("icon")
        val bg: String? = parse.getQueryParameter("bg")
        val confirmText: String? = parse.getQueryParameter("confirmText")
        val action: String? = parse.getQueryParameter("action")
        val type: String? = parse.getQueryParameter("type")
        trackService.refreshUserSource(type ?: "")
        // This becomes true once confirm has opened a page, so dismissing the dialog leaves the
        // hand-on to the resume coroutine.
        var resumeContinues = false
        val dialog = IconDialog(
            chain.activity, title, desc, icon, bg, confirmText,
            confirmAction = {
                UnifyEventTracer.traceDialog(type ?: "", "继续")
                action?.let {
                    AppRouter.open(chain.activity, it)
                    resumeContinues = true
                    // Continue the chain once the activity is resumed again
                    GlobalScope.launch {
                        // This suspends until the activity is resumed again, typically after the
                        // user returns from the opened page, and only then continues the chain.
                        chain.activity.lifecycle.whenResumed {
                            handOn(chain)
                        }
                    }
                }
            },
            cancelAction = {
                UnifyEventTracer.traceDialog(type ?: "", "关闭")
            },
            dismissAction = {
                chain.log("$logTag  复制打开图书弹窗关闭--")
                if (!resumeContinues) {
                    // This covers cancel, confirm without an action, and any other dismissal.
                    handOn(chain)
                }
            }
        )
        dialog.show()
        chain.increaseShowDialogCount()
        // Clearing the clipboard stops the next focus gain from finding the same text and sending
        // the request again.
        ClipboardUtil.getInstance().clearClipboard(chain.activity)
        chain.log("$logTag  show dialog")
        UnifyEventTracer.traceDialog(type ?: "", "曝光")
    }

    private fun traceEvent(event: String, map: Map<String, Any?>) {
        // Entries with null values are dropped, so a null channel leaves the "DownloadChannel" key
        // out of the event.
        val filter = map.filterValues {
            it != null
        }
        val jsonObject = JSONObject(filter)
        SensorsDataAPI.sharedInstance().track(event, jsonObject)
    }

    override fun subscribeObserver(chain: DialogChain) {
        val activity = chain.activity
        activity.observe(
            homeVM.guidePopUpsAppResponse,
            { resp: GuidePopUpsAppResponse ->
                showGuideDialog(resp.router, chain)
            }
        )
        activity.observe(
            homeVM.requestGuidePopUpError,
            {
                chain.log("$logTag req error, not show dialog")
                handOn(chain)
            }
        )
        activity.observe(
            homeVM.onWindowObtainFocus,
            { hasFocus: Boolean ->
                if (hasFocus) {
                    // Every focus gain runs the clipboard check, but only one made while this step
                    // holds its turn can advance the chain.
                    actionWithFocus(chain)
                }
            }
        )
    }

}
