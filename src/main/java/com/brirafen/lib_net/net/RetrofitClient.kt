/*
 * Builds one Retrofit instance over the helper's general OkHttp client and hands out service
 * implementations from it. Creating it initializes OkHttpClientHelper first, because
 * getOkHttpBuilder depends on the context and user agent that init stores.
 */
package com.brirafen.lib_net.net

import android.content.Context
import com.brirafen.lib_net.converter.NullSafeConverterFactory
import com.brirafen.lib_net.converter.getGson
import com.brirafen.tools.app.ActivityUtil
import com.google.gson.Gson
import com.jalrorix.util.network.WeakNetworkManager
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient private constructor(val context: Context) {

    private var retrofit: Retrofit

    init {
        OkHttpClientHelper.getInstance().init(context)
        // Converter factories are tried in the order added, so NullSafeConverterFactory gets the
        // first chance before Gson.
        val retrofitBuilder = Retrofit.Builder()
                .baseUrl(WeakNetworkManager.getInstance().baseUrl)
                .addConverterFactory(NullSafeConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpClientHelper.getInstance().getOkHttpBuilder
                (true, true).build())
        retrofit = retrofitBuilder.build()
    }

    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }

    companion object {

        val gson: Gson by lazy { Gson() }

        /**
         * Created on first access with the application from ActivityUtil; later calls reuse the
         * same instance.
         */
        val instance: RetrofitClient by lazy { RetrofitClient(ActivityUtil.application) }

        fun <T> getBaseApi(c: Class<T>?): T {
            return instance.retrofit.create(c)
        }
    }
}
