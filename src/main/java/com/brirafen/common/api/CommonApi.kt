package com.brirafen.common.api

import com.brirafen.common.bean.SystemPrinterInfo
import com.brirafen.lib_net.model.BookApiBaseModel
import com.brirafen.lib_net.model.CommonBaseModel
import io.reactivex.Observable
import retrofit2.http.GET

/** The printers recommended for printing (a path of the SDK host's list), as a coroutine or an observable. */
interface CommonApi {
    @GET("/cube/sell_printers")
    suspend fun getSystemPrinters(): CommonBaseModel<List<SystemPrinterInfo>>

    @GET("/cube/sell_printers")
    fun getSystemPrinterList(): Observable<BookApiBaseModel<List<SystemPrinterInfo>>>
}
