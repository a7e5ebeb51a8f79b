/*
 * Error callback for the mass audio-duration report: logs the exception message, then forwards the
 * same exception to the listener's onError.
 */
package com.melvonix.listenbook.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException
import com.brirafen.tools.utils.CommonLogger

class AudioDurationMassReportError(private val listener: NetJavaListener<Any>) :
    (ResultException) -> Unit {
    override fun invoke(it: ResultException) {
        CommonLogger.ifExecute(it.message.toString())
        listener.onError(it)
    }
}
