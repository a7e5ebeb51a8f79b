package com.syvora.online53.base.network

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 统一处理 abend 请求
 */
class TokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val oldResponse = chain.proceed(chain.request())
        // bytes() reads the whole body into memory and closes it. A missing body becomes empty.
        val contentType = oldResponse.body?.contentType()
        val bodyBytes = oldResponse.body?.bytes() ?: ByteArray(0)
        val requestBody = String(bodyBytes, contentType?.charset() ?: Charsets.UTF_8)
        // Runs on the OkHttp call thread. Any UI work is posted to the main thread inside the
        // handler.
        TokenErrorHandler.instance.handleTokenError(requestBody)
        // 此处 Body 因为是用完之后自动关闭，这里需要重新创建一个 Body 返回给外部调用的地方，
        return oldResponse.newBuilder()
            .body(
                bodyBytes.toResponseBody(contentType)
            )
            .build()
    }
}
