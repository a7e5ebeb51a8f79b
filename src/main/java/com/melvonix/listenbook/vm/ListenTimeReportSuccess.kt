/*
 * Success callback for the listen-time report: logs a completion message, then runs the caller's
 * onSuccess lambda without looking at the response.
 */
package com.melvonix.listenbook.vm

import com.brirafen.lib_net.model.BookApiBaseModel
import com.brirafen.tools.utils.CommonLogger

class ListenTimeReportSuccess(private val onSuccess: () -> Unit) :
    (BookApiBaseModel<Any>) -> Unit {
    override fun invoke(data: BookApiBaseModel<Any>) {
        CommonLogger.commonLogger("上报完成")
        onSuccess()
    }
}
