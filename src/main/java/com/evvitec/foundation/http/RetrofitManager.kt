package com.evvitec.foundation.http

import com.evvitec.foundation.Foundation
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds one OkHttpClient and one Retrofit from the global configuration (its netPolicyProvider
 * gives the base URL, its callbacks the timeouts, interceptors and converters) and caches one
 * service instance per interface.
 */
object RetrofitManager {

    private val services = ConcurrentHashMap<Class<*>, Any>()

    private var baseUrl: HttpUrl? = null

    private val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        (Foundation.globalConfig.okHttpConfigCallback?.invoke(builder) ?: builder).build()
    }

    private var retrofit: Retrofit? = null

    @Synchronized
    private fun retrofit(): Retrofit = retrofit ?: run {
        val config = Foundation.globalConfig
        val builder = Retrofit.Builder().client(okHttpClient)
        val url = baseUrl
        if (url != null) {
            builder.baseUrl(url)
        } else {
            builder.baseUrl(config.netPolicyProvider!!.netPolicy.apiBaseUrl)
        }
        (config.retrofitConfigCallback?.invoke(builder) ?: builder).build().also { retrofit = it }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> obtainService(service: Class<T>): T =
        services.getOrPut(service) { retrofit().create(service) } as T

    /**
     * Points every service obtained from now on at another server.
     */
    @Synchronized
    fun changeServer(url: HttpUrl) {
        baseUrl = url
        retrofit = null
        services.clear()
    }
}
