/*
 * Handles "/pop_input_conversion_code" by showing a new InputConversionCodeDialog over the top
 * activity with the fragment tag "InputConversionCodeDialog".
 */
package com.evvitec.wshelper.router.compact

import androidx.appcompat.app.AppCompatActivity
import com.syvora.util.ActivityStackUtils
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult

class ActionPopInputConversionCodeDialog : ActionProcessor {
    override val actionCode: String
        get() = "/pop_input_conversion_code"

    override fun handleAction(request: UriRequest, callback: UriCallback) {
        val activity = ActivityStackUtils.getTopActivity()
        // The dialog needs a supportFragmentManager, so it is shown only when the top activity is
        // an AppCompatActivity. Otherwise nothing appears, but success is still reported.
        if (activity is AppCompatActivity) {
            val inputConversionCodeDialog = InputConversionCodeDialog.newInstance()
            inputConversionCodeDialog.show(activity.supportFragmentManager, "InputConversionCodeDialog")
        }
        callback.onComplete(UriResult.CODE_SUCCESS)
    }
}
