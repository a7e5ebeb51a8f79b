/*
 * Error callback for a single reading-rate report that forwards the exception to its Long-typed
 * listener without logging it.
 */
package com.melvonix.listenbook.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException

class RateReportError(private val listener: NetJavaListener<Long>) :
    (ResultException) -> Unit {
    override fun invoke(it: ResultException) {
        listener.onError(it)
    }
}
