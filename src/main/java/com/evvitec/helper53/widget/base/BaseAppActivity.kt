/*
 * Base activity that reports page views to Sensors Data, keyed by the route string in the intent
 * extra named ROUTER_KEY. The screen URL, the track properties and the view-screen event all read
 * that same extra. They share PageUrlToNameUtil's table, so a route missing from it is never sent
 * as a view screen.
 */
package com.evvitec.helper53.widget.base

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.base.BaseViewModel

import org.json.JSONObject

abstract class BaseAppActivity<VM : BaseViewModel, VB : ViewBinding>(
    inflate: (LayoutInflater) -> VB
) : BaseActivity<VM, VB>(inflate), ScreenAutoTracker {

    private val ROUTER_KEY: String = "ROUTER_KEY"

    override fun getScreenUrl(): String? {
        return intent.getStringExtra(ROUTER_KEY)
    }

    override fun getTrackProperties(): JSONObject? {
        val page = intent.getStringExtra(ROUTER_KEY)
        page?.apply {
            // A null or empty route gives no properties. Otherwise $screen_name and $title both
            // get the mapped name, or the raw route if it is unmapped.
            if (page.isNotEmpty()) {
                val properties = JSONObject()
                val pageName = PageUrlToNameUtil.transformUrlToName(page)
                properties.put("\$screen_name", pageName)
                properties.put("\$title", pageName)
                return properties
            }
        }
        return null
    }

    override fun onActivityResume() {
        val page = intent.getStringExtra(ROUTER_KEY)
        // A missing extra becomes an empty string, which contains no table key, so nothing is
        // tracked.
        if (PageUrlToNameUtil.needTraceViewScreen(page ?: "")) {
            SensorsDataAPI.sharedInstance().trackViewScreen(this)
        }
    }

}
