/*
 * Fragment root that forwards lifecycle and visibility changes to the analytics autotrack helper
 * and offers pageEnter for a manual page-view event. Each override calls super first and then
 * reports the fragment.
 */
package com.brirafen.common.base

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.brirafen.lib_tga.Events
import com.brirafen.lib_tga.TgaHelper
import com.brirafen.tools.app.ActivityUtil
import com.jalrorix.util.Utils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class BaseGeneralFragment : Fragment() {

    fun pageEnter(name: String) {
        // Builds the event properties and sends them under one fixed event name. They are the
        // caller's page name, isdefault always false, a fixed city value, the formatted app
        // version and the OS release string.
        val t = HashMap<String, String>()
        t["page"] = name
        t["isdefault"] = "false"
        t["city"] = "上海用户"
        t["appver"] = Utils.formatVersion(ActivityUtil.getAppVersion())
        t["appos"] = Build.VERSION.RELEASE
        TgaHelper.trackEvent(Events.TA_EVENT_NB_APP_VIEW_ENTER, t)
    }

    open fun onActivityResume() {
        //回到页面的回调
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
