/*
 * Success callback for the mass reading-rate report; the listener's onSuccess receives the entire
 * response model as is.
 */
package com.melvonix.listenbook.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.model.BookApiBaseModel

class RateMassReportSuccess(private val listener: NetJavaListener<Any>) :
    (BookApiBaseModel<Any>) -> Unit {
    override fun invoke(it: BookApiBaseModel<Any>) {
        it.data
        listener.onSuccess(it)
    }
}
