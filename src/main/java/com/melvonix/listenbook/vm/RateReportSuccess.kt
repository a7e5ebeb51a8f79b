/*
 * Success callback for a single rate report; the response is ignored, and the listener receives
 * the device clock in milliseconds at completion instead.
 */
package com.melvonix.listenbook.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.model.BookApiBaseModel

class RateReportSuccess(private val listener: NetJavaListener<Long>) :
    (BookApiBaseModel<Any>) -> Unit {
    override fun invoke(it: BookApiBaseModel<Any>) {
        listener.onSuccess(System.currentTimeMillis())
    }
}
