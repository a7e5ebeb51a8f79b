/*
 * Success callback for the read-section report that forwards the raw JsonObject response straight
 * to the listener.
 */
package com.melvonix.listenbook.vm

import com.brirafen.common.nonView.NetJavaListener
import com.google.gson.JsonObject

class ReadSectionReportSuccess(private val listener: NetJavaListener<JsonObject>) :
    (JsonObject) -> Unit {
    override fun invoke(it: JsonObject) {
        listener.onSuccess(it)
    }
}
