/*
 * Builds a deferred request: the returned suspend lambda fetches the 6-to-1 energy status for a
 * book, page and section only when invoked.
 */
package com.melvonix.listenbook.vm

import com.brirafen.common.api.ApiHandler
import com.brirafen.lib_net.model.BookApiBaseModel
import core.book.api.ApiEnergyCore
import core.book.bean.ControllerEnergyStatusRes

fun get6to1DataVm(
    bookid: String,
    page_no: Int,
    section_id: String
): suspend () -> BookApiBaseModel<ControllerEnergyStatusRes>? = {
    ApiHandler.getBaseApi(ApiEnergyCore::class.java).get6to1Data(bookid, page_no, section_id)
}
