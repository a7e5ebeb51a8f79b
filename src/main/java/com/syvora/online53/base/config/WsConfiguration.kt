/*
 * Builds the app-wide GlobalConfig. It initializes toasts and sets the network policy, toast and
 * display factories. It configures OkHttp and Retrofit through callbacks: OkHttp gets timeouts, a
 * custom SSL trust manager and hostname verifier, four interceptors and no proxy, and Retrofit
 * gets Gson conversion and RxJava2 call adapters. HTTP log lines go to XLog in pieces of at most
 * maxLogLength characters.
 */
package com.syvora.online53.base.config

import android.app.Application
import com.syvora.online53.base.network.HeaderInterceptor
import com.syvora.online53.base.network.RespCode_500Interceptor
import com.syvora.online53.base.network.TokenInterceptor
import com.elvishew.xlog.XLog
import com.hjq.toast.ToastUtils
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.config.DefaultToastFactory
import com.evvitec.foundation.config.GlobalConfig
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ssl.SslTrustManager

/** 单次最多打印的日志长度 */
const val maxLogLength = 4000

val wsConfiguration: GlobalConfig = GlobalConfig.create {
    // Foundation's context must be an Application by the time this value is first read, or the
    // cast throws.
    ToastUtils.init(Foundation.getContext() as Application)

    //定义解决网络问题的策略
    netPolicyProvider = WsNetPolicyProvider()
    //配置httpClient的超时、SSL和拦截器
    okHttpConfigCallback = {
        with(it) {
            connectTimeout(30, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            sslSocketFactory(SslTrustManager.createSSLSocketFactory(), SslTrustManager())
                .hostnameVerifier(SslTrustManager.SslHostnameVerifier())
            // Interceptors run in the order they are added. The header and token interceptors
            // change the request before logging sees it, and RespCode_500Interceptor, added last,
            // sees the response first on the way back.
            addInterceptor(HeaderInterceptor())
            addInterceptor(TokenInterceptor())
            addInterceptor(loggerInterceptor)
            addInterceptor(RespCode_500Interceptor())

            //不走代理
            if ("release".equals(
                    "release",
                    true
                )
            ) {
                proxy(Proxy.NO_PROXY)
            }
            this
        }
    }
    //retrofit支持 gson解析和rxjava
    retrofitConfigCallback = {
        with(it) {
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }
    }
    //设置toast样式
    toastFactory = DefaultToastFactory.instance
    displayDelegateFactory = WsDisplayDelegateFactory()
}

/** OkHttp的logger 拦截器 */
private val loggerInterceptor =
    HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->

        /**
         * android 的 Logcat默认单次打印的日志最多为 4096 个字符
         * 这里按长度分段打印
         * */
        if (message.length > maxLogLength) {
            // Splits long messages into chunks. For example, a 9000-character message prints as
            // characters 0–4000, 4000–8000 and 8000–9000.
            var index = 0
            while (index < message.length) {
                val endIndex = index + maxLogLength
                if (endIndex < message.length) {
                    XLog.d(message.substring(index, endIndex))
                } else {
                    XLog.d(message.substring(index, message.length))
                }
                index += maxLogLength
            }
        } else {
            XLog.d(message)
        }
    }).apply {
        // This is the same self-comparison, so the level is always NONE and the logger above
        // receives nothing.
        level = if ("release".equals(
                "release",
                true
            )
        ) {
            //正式版不打印日志
            HttpLoggingInterceptor.Level.NONE
        } else {
            //测试版全部打印
            HttpLoggingInterceptor.Level.BODY
        }
    }
