/*
 * Shared error handler for mass duration reports that only logs the exception message, with no
 * listener to notify.
 */
package com.melvonix.listenbook.vm

import com.brirafen.lib_net.exception.ResultException
import com.brirafen.tools.utils.CommonLogger

object DurationReportMassError:(ResultException) -> Unit {
    override fun invoke(it: ResultException) {
        CommonLogger.ifExecute(it.message.toString())
    }
}
