/*
 * Error callback for the read-section report that passes the exception to a JsonObject-typed
 * listener without logging it.
 */
package com.melvonix.listenbook.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException
import com.google.gson.JsonObject

class ReadSectionReportError(private val listener: NetJavaListener<JsonObject>) :
    (ResultException) -> Unit {
    override fun invoke(it: ResultException) {
        listener.onError(it)
    }
}
