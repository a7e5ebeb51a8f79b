/*
 * Registered as activity lifecycle callbacks, it requests a server-chosen dialog when an activity
 * is created, at most once per screen route per day string. For a created BaseAppActivity that is
 * not in the whitelist and has a screen route, it compares the stored date for that route with
 * today's and then saves today's. It then observes a fresh ResourceHotFileViewModel's dialog
 * response and asks that view model for dialogs matching the current grade and the route without
 * its query string. The other lifecycle callbacks do nothing.
 */
package com.syvora.online53.overall

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.syvora.online53.overall.dialog.OverallDialog
import com.elvishew.xlog.XLog
import com.evvitec.foundation.ext.observe
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.util.DateUtil
import com.evvitec.resource.viewModel.ResourceHotFileViewModel
import com.evvitec.wshelper.router.UserPrefs

object OverallDialogManager: Application.ActivityLifecycleCallbacks {

    /**
     * Holds activity class names that never trigger a request, matched against the runtime class
     * name.
     */
    private val whiteList = mutableListOf("com.syvora.online53.HomeActivity");

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is BaseAppActivity<*, *>) {
            if (!whiteList.contains(activity.javaClass.name)) {
                activity.screenUrl?.apply {
                    // The date is saved before the request, so an empty or failed response still
                    // blocks further requests for this route until the date string changes.
                    if (needOverallDialogTime(this)) { //判断需不需要显示通栏搜题的
                        //修改时间
                        UserPrefs.getUserInstance().saveOverallDialogDate(this)
                        //请求网络，获取一个弹窗列表，然后展示
                        val resourceHotFileViewModel = ResourceHotFileViewModel()
                        activity.observe(resourceHotFileViewModel.overallDialogResponse){
                            // A dialog appears only for a non-empty list and starts at index 0.
                            if (it.dialogList?.isNotEmpty() == true) {
                                //此处展示弹窗
                                OverallDialog(activity, it.dialogList!!, 0).show()
                            }
                        }

                        XLog.e("router:${this}")
                        // Strips the query, so "a/b?id=1" is looked up as "a/b", while the saved
                        // date stays keyed by the full route "a/b?id=1".
                        if (this.contains("?")) {
                            val lastRouter= this.substring(0,this.indexOf("?"))
                            resourceHotFileViewModel.findDialogByPosition(UserPrefs.getUserInstance().currentGradeId,lastRouter)
                        }else {
                            resourceHotFileViewModel.findDialogByPosition(UserPrefs.getUserInstance().currentGradeId,this)

                        }
                    }

                }
            }
        }
    }

    /**
     * Any difference between the stored date string and today's counts as due, not only an earlier
     * date.
     */
    fun needOverallDialogTime(router:String):Boolean{
        val lastDateStr = UserPrefs.getUserInstance().getOverallDialogDate(router)
        val currentDateStr = DateUtil.currentDateToString()
        return !lastDateStr!!.contentEquals(currentDateStr)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
