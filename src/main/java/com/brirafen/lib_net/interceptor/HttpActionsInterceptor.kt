/*
 * Inspects text-like response bodies of requests that carry no request_action query parameter,
 * looking for a request_native_actions field, and logs when one is found. Reading consumes the
 * body, so the bytes are read once and put back in a new body with the same content type. Other
 * responses, and any response whose handling throws, are returned as received.
 */
package com.brirafen.lib_net.interceptor

import android.text.TextUtils
import com.brirafen.tools.utils.LOG
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.promisesBody
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale

class HttpActionsInterceptor() : Interceptor {
    companion object {
        private val UTF8: Charset = Charset.forName("UTF-8")
    }

    /**
     * 针对返回结果进行处理
     */
    private fun actionsForResponse(request: Request, response: Response): Response {

        try {
            //获取响应结果
            val bodyResponse = response.newBuilder().build()
            val responseBody = bodyResponse.body
            // promisesBody is false for HEAD requests and for 204 or 304 responses, which pass
            // through untouched.
            if (bodyResponse.promisesBody()) {
                if (responseBody == null) {
                    LOG.d("responseBody\u4e3a\u7a7a\uff0cHttpActionsInterceptor\u4e0d\u505a\u5904\u7406")
                    return response
                }
                val contentType = responseBody.contentType()
                if (contentType != null
                    && (contentType.type != null && contentType.type == "text"
                    || contentType.subtype
                        ?.lowercase(Locale.getDefault())
                        ?.let { subtype ->
                            subtype.contains("x-www-form-urlencoded")
                                || subtype.contains("json")
                                || subtype.contains("xml")
                                || subtype.contains("html")
                        } == true)
                ) {
                    // 表明内容是文本格式
                    // charset: utf-8
                    if (TextUtils.isEmpty(request.url.queryParameter("request_action"))) {
                        val bytes = responseBody.byteStream().readBytes()
                        val contentType = responseBody.contentType()
                        // Uses the charset from Content-Type, falling back to UTF-8 when none is
                        // given.
                        val charset = contentType?.charset(UTF8) ?: UTF8
                        val bodyString = String(bytes, charset)
                        // A plain substring test avoids JSON parsing for most bodies; a parse
                        // failure is only printed, and the original bytes are still returned.
                        if (bodyString.contains("\"request_native_actions\":")) {
                            try {
                                val jo = Gson().fromJson(bodyString, JsonObject::class.java)
                                var actionObj: JsonObject? = null
                                if (jo.has("request_native_actions")) {
                                    actionObj = jo["request_native_actions"].asJsonObject
                                }
                                LOG.d("查找到request_native_actions，需要拦截处理\n内容:$bodyString")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            LOG.d("HttpActionsInterceptor\u4e0d\u505a\u5904\u7406")
                        }
                        //重新封装为ResponseBody
                        val body = ResponseBody.create(responseBody.contentType(), bytes)
                        return response.newBuilder().body(body).build()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        LOG.d("responseBody\u4e0d\u662f\u6587\u672c\u7c7b\u578b\uff0cHttpActionsInterceptor\u4e0d\u505a\u5904\u7406")
        return response
    }


    /**
     * 执行请求并对返回结果进行处理
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        return actionsForResponse(request, response)
    }
}
