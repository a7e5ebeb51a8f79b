/*
 * Forwards service interface lookups to RetrofitClient as static calls for Java, with a shortcut
 * getter for BaseApi.
 */
package com.brirafen.common.api

import com.brirafen.lib_net.net.RetrofitClient

object ApiHandler {

    @JvmStatic
    fun <T> getBaseApi(cls: Class<T>): T {
        return RetrofitClient.getBaseApi(cls)
    }

    @JvmStatic
    val baseApi: BaseApi
        get() = getBaseApi(BaseApi::class.java)

}
