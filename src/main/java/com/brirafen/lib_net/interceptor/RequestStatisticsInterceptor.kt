/*
 * Runs the request first and returns its response unchanged. Only when the host equals
 * PreferenceUtil.getEnv() and the "request_frequency" preference is true, it records the current
 * time for each encoded path in the "request_list" preferences. When the same path repeats within
 * 2000 ms, it formats the status code, interval and path for showInfoDialog.
 */
package com.brirafen.lib_net.interceptor

import android.content.Context
import android.text.TextUtils
import com.brirafen.tools.utils.PreferenceUtil
import com.brirafen.tools.utils.StringUtil
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

public class RequestStatisticsInterceptor(var context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val httpUrl = request.url
        val response = chain.proceed(request)
        val host = httpUrl.host

        //日志开关
        if (TextUtils.equals(host, PreferenceUtil.getEnv())) {
            val readPermission: Boolean? = PreferenceUtil.getSharePref(
                    "request_frequency", false)
            if (readPermission!!) {
                val preferences = PreferenceUtil.getSP("request_list")

                val lastTime: Long = preferences?.getLong(httpUrl.encodedPath, 0) ?: 0

                // A stored 0 means the path has no earlier record, and the interval is then 0.
                val interval = if (lastTime == 0L) 0L else System.currentTimeMillis() - lastTime

                PreferenceUtil.getSP("request_list").edit().putLong(httpUrl.encodedPath,
                        System.currentTimeMillis()).apply()

                val code = response.code

                // For example, a call 800 ms after the previous one to the same path gives
                // interval 800 and a message; the first call gives 0 and no message.
                if (interval < 2000 && interval != 0L) {
                    val content = StringUtil.format("请求结果: %d,\n两次请求间隔: %d ms,\n请求路径 :%s",
                            code, interval, httpUrl.encodedPath)

                    showInfoDialog(content)
                }
            }
        }

        return response
    }

    private fun showInfoDialog(content: String) {
    }

}
