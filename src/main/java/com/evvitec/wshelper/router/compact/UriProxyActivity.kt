/*
 * Activity that passes itself to UriRequestLauncher.startFromProxyActivity and finishes when
 * routing succeeds or fails, so it exists only for that routing call.
 */
package com.evvitec.wshelper.router.compact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import routing.UriRequestLauncher

class UriProxyActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UriRequestLauncher.startFromProxyActivity(this, object : OnCompleteListener {
            override fun onSuccess(request: UriRequest) {
                finish()
            }

            // An error is treated like success: the activity just closes, whatever the errorCode.
            override fun onError(request: UriRequest, errorCode: Int) {
                finish()
            }
        })
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent that reaches the running activity is only reported to the push tracking
        // helper and is not routed again.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
