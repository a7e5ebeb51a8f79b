/*
 * Serves as a web page activity that holds a pop-up view, the audio play fragment and receiver,
 * and a cover bitmap for the audio notification. When the pop view's animation ends, a chain of
 * runnables posts to a content view and then hops to the UI thread to remove the pop view and null
 * its reference. A JavaScript result callback takes a cover URL from the page, loads it as a
 * bitmap and refreshes the audio notification with it. The record callback reports evaluation
 * start and stop, widget height and upload results back to the page as JSON through the fragment's
 * appJS.
 */
package com.valletix.jalrorix.web

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import app.support.Logger2
import com.brirafen.core_evaluation.bean.EvalResult
import com.google.gson.Gson
import com.jalrorix.commonlib.activity.AbsFunctionActivity
import com.jalrorix.commonlib.audioplay.AudioPlayReceiver
import com.jalrorix.commonlib.fragment.AbsFragment
import com.jalrorix.commonlib.model.CmdAudioScore
import com.jalrorix.commonlib.view.RecordViewContainer
import com.jalrorix.tools.ActivityTracker
import com.jalrorix.tools.GlideUtil
import java.util.HashMap
import media.AudioPlayNotificationHelper
import android.webkit.ValueCallback

open class SimpleWebViewActivity : AbsFunctionActivity() {
    companion object {
        private val TAG = "SimpleWebViewActivity"
    }
    private var mPopView: View? = null
    private var audioFragment: AudioPlayFragment? = null
    private var mAudioPlayReceiver: AudioPlayReceiver? = null
    /**
     * Previous and next button states passed to the notification each time the cover is refreshed.
     */
    private var mPreviousEnabled: Boolean = false
    private var mNextEnabled: Boolean = false
    private var mBitmapCover: Bitmap? = null

    private inner class PopViewAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        private inner class RemovePopViewTask(private val activity: ViewGroup, private val target: Activity) : Runnable {
            override fun run() {
                // Checks this activity's own mPopView against the given group; indexOfChild
                // returns -1 when it is absent or null, so nothing is removed twice.
                if (activity.indexOfChild(mPopView) >= 0) {
                    activity.removeView(mPopView)
                    (target as SimpleWebViewActivity).mPopView = null
                    mPopView = null
                }
            }
        }

        private inner class PostRemovePopViewTask(private val group: ViewGroup, private val target: Activity) : Runnable {
            override fun run() {
                runOnUiThread(RemovePopViewTask(group, target))
            }
        }

        // Removes the pop view from the content view of the top activity, or of this one otherwise
        override fun onAnimationEnd(animation: Animation){
            val topActivity = ActivityTracker.getTopActivity()
            // Uses the top activity only when it is a different SimpleWebViewActivity; otherwise
            // this activity's own content view is used.
            if (topActivity !== this@SimpleWebViewActivity && topActivity is SimpleWebViewActivity) {
                val group = topActivity.findViewById<ViewGroup>(android.R.id.content)
                group.post(PostRemovePopViewTask(group, topActivity))
            } else {
                val group = findViewById<ViewGroup>(android.R.id.content)
                group.post(PostRemovePopViewFallbackTask(group))
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}

        private inner class RemovePopViewFallbackTask(private val target: ViewGroup) : Runnable {
            override fun run() {
                // Same guard as RemovePopViewTask, but only this activity's reference is cleared.
                if (target.indexOfChild(mPopView) >= 0) {
                    target.removeView(mPopView)
                    mPopView = null
                }
            }
        }

        private inner class PostRemovePopViewFallbackTask(private val target: ViewGroup) : Runnable{
            override fun run() {
                runOnUiThread(RemovePopViewFallbackTask(target))
            }

        }
    }

    // Loads the cover image whose URL the page returned
    private inner class JsResultCallback : ValueCallback<Any> {
        override fun onReceiveValue(value: Any?) {
            var coverUrl = value as String
            // Removes every double quote, so a value of "\"cover.jpg\"" becomes cover.jpg before
            // loading.
            coverUrl = coverUrl.replace("\"", "")
            GlideUtil.loadBitmap(this@SimpleWebViewActivity, coverUrl, CoverBitmapCallback())
        }

        private inner class CoverBitmapCallback : GlideUtil.BitmapCallback() {
            override fun onReady(bitmap: Bitmap?) {
                // The notification is refreshed and the bitmap cached only while a fragment with a
                // non-empty audio title and a receiver exist; otherwise the loaded bitmap is
                // dropped.
                if (audioFragment != null && !TextUtils.isEmpty(audioFragment!!.getAudioTitle()) && mAudioPlayReceiver != null){
                    AudioPlayNotificationHelper.updateNotification(this@SimpleWebViewActivity, true, mPreviousEnabled, mNextEnabled, bitmap, audioFragment!!.getAudioTitle())
                    mBitmapCover = bitmap
                }
            }
        }
    }

    private inner class EvalRecordCallback(
        private val fragment: AbsFragment,
        private val score: CmdAudioScore
    ) : RecordViewContainer.RecordCallback {

        override fun cancel(userCancel: Boolean) {
            // Records whether the user cancelled before the engine is cancelled; start resets it
            // to false.
            userCanceled = userCancel
            fragment.showProgress("正在处理...")
            val obj = HashMap<String, String>()
            obj["command"] = "dy_eval_status"
            obj["status"] = "stop"
            // Tells the page recording has stopped with
            // {"command":"dy_eval_status","status":"stop"}, the same message stop sends; the two
            // differ only in cancelling the engine instead of stopping scoring.
            fragment.appJS(Gson().toJson(obj))
            cancelEngine()
        }

        override fun start() {
            val obj = HashMap<String, String>()
            obj["command"] = "dy_eval_status"
            obj["status"] = "start"
            fragment.appJS(Gson().toJson(obj))
            // Reset before onStartAudioScore so a new session does not keep the previous cancel
            // flag.
            userCanceled = false
            this@SimpleWebViewActivity.onStartAudioScore(score)
        }

        override fun stop() {
            fragment.showProgress("正在处理...")
            val obj = HashMap<String, String>()
            obj["command"] = "dy_eval_status"
            obj["status"] = "stop"
            fragment.appJS(Gson().toJson(obj))
            this@SimpleWebViewActivity.onStopAudioScore()
        }

        override fun onSizeChanged(height: Int) {
            // Typed Any so Gson writes the height as a number, for example
            // {"command":"postwidgetheight","height":120}.
            val obj = HashMap<String, Any>()
            obj["command"] = "postwidgetheight"
            obj["height"] = height
            fragment.appJS(Gson().toJson(obj))
        }

        override fun uploadEvalResult(evalResult: EvalResult, videoType: Int) {
            // With no upload helper nothing happens, and no result reaches the page.
            audioFileUploadHelper?.let {
                audioFileUploadHelper!!.uploadFileWithKey(
                    this@SimpleWebViewActivity, evalResult.localpath, "sdk/question_bank_eval",
                    object : FileUploadHelper.UploadCallback {
                        override fun onSuccess(url: String?) {
                            Logger2.log(TAG, Log.VERBOSE, "uploadEvalResult onUploadSuccess")
                            evalResult.audiopath = url
                            sendResultToJs(evalResult)
                        }

                        override fun onError(s: String?) {
                            Logger2.log(TAG, Log.VERBOSE, "uploadEvalResult onUploadFail,error : $s")
                            // On failure the result is still sent, with audiopath left unchanged.
                            sendResultToJs(evalResult)
                        }
                    }
                )
            }
        }

        private fun sendResultToJs(result: EvalResult?) {
            if (result != null) {
                // The whole EvalResult is serialized and passed to the page; a null result is only
                // logged.
                val evalResultJson = Gson().toJson(result)
                fragment.appJS(evalResultJson)
            } else {
                Logger2.error(TAG,null,"Failed to appJS,result is null!!!")
            }
        }
    }

}
