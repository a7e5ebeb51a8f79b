/*
 * Creating this service initializes the shared OkHttpClientHelper with the application; each
 * getImageOkhttp call then builds a fresh client from the helper's image builder.
 */
package com.brirafen.lib_net

import com.brirafen.lib_net.net.OkHttpClientHelper
import com.brirafen.router.INetHttpsService
import com.brirafen.tools.app.AppUtil
import okhttp3.OkHttpClient

class NetHttpsServiceImpl : INetHttpsService {

    init {
        OkHttpClientHelper.getInstance().init(AppUtil.app)
    }



    override fun getImageOkhttp(): OkHttpClient {
        val okHttpClientHelper = OkHttpClientHelper.getInstance()
        return okHttpClientHelper!!.loadImageOkHttpBuilder().build()
    }


}
