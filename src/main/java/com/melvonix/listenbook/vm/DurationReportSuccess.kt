/*
 * Shared success handler for single duration reports that notifies no listener.
 */
package com.melvonix.listenbook.vm

import com.brirafen.lib_net.model.BookApiBaseModel

object DurationReportSuccess :(BookApiBaseModel<Any>) -> Unit {
    override fun invoke(it: BookApiBaseModel<Any>) {
        it.data
    }
}
