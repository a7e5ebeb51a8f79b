/*
 * Shared error handler for single duration reports that only logs the exception message and
 * notifies no listener.
 */
package com.melvonix.listenbook.vm

import com.brirafen.lib_net.exception.ResultException
import com.brirafen.tools.utils.CommonLogger

object DurationReportError :(ResultException) -> Unit {
    override fun invoke(it: ResultException) {
        CommonLogger.ifExecute(it.message.toString())
    }
}
