/*
 * Blocks a repeat call to any path in FILTER_ARRAY that comes less than 2000 ms after the last
 * call to that path, returning a locally built 404 response with REPEAT_MSG instead of going to
 * the network. Calls to other paths always proceed. The timestamps live in the companion map, so
 * every instance shares them.
 */
package com.brirafen.lib_net.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

/**
 *  Description : 重复点击 拦截器
 */
class RepeatRequestInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        if (FILTER_ARRAY.contains(request.url.encodedPath)) {
            val path = request.url.encodedPath
            // put stores the new time and returns the previous one in one locked step; blocked
            // calls also refresh the stored time.
            val original = synchronized(requestMap) {
                requestMap.put(path, System.currentTimeMillis())
            }

            // -1 marks the first call for a path; for example, a previous time of 1000 and a
            // current time of 2500 give 1500, which is blocked.
            val interval = if (original == null) -1L else System.currentTimeMillis() - original

            "===interval===$interval"

            if (interval < 2000 && interval != -1L) {
                "====重复请求==$path"

                // This response never reaches the server, so callers see code 404 with REPEAT_MSG
                // as both message and body.
                return Response.Builder().code(404)
                        .message(REPEAT_MSG)
                        .protocol(Protocol.HTTP_1_1)
                        .request(request) 
                        .body(ResponseBody.create("text/plain;charset=utf-8".toMediaTypeOrNull(),
                                REPEAT_MSG))
                        .build()
            } else {
                "====无重复请求==$path"
            }
        }

        return chain.proceed(request)
    }

    companion object {
        // 去除掉连续点击问题
        val FILTER_ARRAY: List<String> = arrayListOf(
                "/reading/read_duration_report",
                "/study/post_user_book_daily_duration")

        @Volatile
        private var requestMap = HashMap<String, Long>()


        const val REPEAT_MSG = "重复请求"
    }
}
