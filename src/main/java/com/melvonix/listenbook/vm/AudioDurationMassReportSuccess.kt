/*
 * Success callback for the mass audio-duration report that hands the whole response model,
 * unchanged, to the listener's onSuccess.
 */
package com.melvonix.listenbook.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.model.BookApiBaseModel

class AudioDurationMassReportSuccess(private val listener: NetJavaListener<Any>) :
    (BookApiBaseModel<Any>) -> Unit {
    override fun invoke(it: BookApiBaseModel<Any>) {
        it.data
        listener.onSuccess(it)
    }
}
