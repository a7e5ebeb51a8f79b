package com.brirafen.common.api

import com.brirafen.common.bean.SystemPrinterInfo
import com.brirafen.lib_net.model.CommonBaseModel
import retrofit2.http.GET

/** The printers recommended for the print preview (a path of the SDK host's list). */
interface SystemPrinterApi {
    @GET("/cube/sell_printers")
    suspend fun getSystemPrinters(): CommonBaseModel<List<SystemPrinterInfo>>
}
