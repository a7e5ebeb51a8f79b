/*
 * Points requests for selected API paths at a different base URL. The init block fills
 * dyHostGazeApis once per instance. For each call, intercept copies the request into a builder,
 * and applyUrlHostGiza may replace its URL with the base URL from WeakNetworkManager. The method
 * and body are then set again and the request is built. If any step throws, the exception is
 * printed and logged, and the untouched original request proceeds, so this interceptor never fails
 * a call by itself.
 */
package com.brirafen.lib_net.interceptor

import android.content.Context
import com.brirafen.tools.utils.LOG
import com.jalrorix.util.network.WeakNetworkManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 *  Description :   动态配置接口域名
 */
public class UrlMelvonixInterceptor(var context: Context) : Interceptor {

    /**
     * Entries are matched as substrings anywhere in the full URL string, query included, and are
     * checked in the order they were added.
     */
    private val dyHostGazeApis: MutableList<String> = ArrayList()

    //需要配置该地址的api
    init {
        dyHostGazeApis.add("/sdk/token")
        dyHostGazeApis.add("/sdk/sdk_initialize_v3")
        dyHostGazeApis.add("/sdk/eval_report")
        dyHostGazeApis.add("/sdk/eval_list")
        dyHostGazeApis.add("/sdk/sdk_action_report")
        dyHostGazeApis.add("/sdk/sdk_error_report")
        dyHostGazeApis.add("/study/post_user_book_daily_duration")
        dyHostGazeApis.add("/study/user_open_record")
        dyHostGazeApis.add("/cube/sell_printers")
        dyHostGazeApis.add("/reading/listen_detail")
        dyHostGazeApis.add("/reading/read_duration_report")
        dyHostGazeApis.add("/reading/read_rate_report")
        dyHostGazeApis.add("/cube/user_video_duration_report")
        dyHostGazeApis.add("/cube/user_audio_duration_report")
        dyHostGazeApis.add("/cube/super_node_data")
        dyHostGazeApis.add("/cube/user_exercise_statistic_report/")
        dyHostGazeApis.add("/cube/user_timer_report/")
        dyHostGazeApis.add("/cnread/exercise_result_report")
        dyHostGazeApis.add("/dashboard/dy_users/set_answer_password/")
        dyHostGazeApis.add("/dashboard/dy_users/verify_answer_password/")
        dyHostGazeApis.add("/dashboard/dy_users/reset_answer_password/")
        dyHostGazeApis.add("/dashboard/dy_users/has_answer_password/")

        //智能评测
        dyHostGazeApis.add("/cube/follow_eval/report")
        dyHostGazeApis.add("/cube/report_recite_eval")
        dyHostGazeApis.add("/cube/follow_eval/get_result")

        //智能点读机
        dyHostGazeApis.add("/cube/practice_eval/report")
        dyHostGazeApis.add("/cube/report_read_section")
        dyHostGazeApis.add("/study/post_click_read")

        dyHostGazeApis.add("/cube/user_practice_record/practic_delete")
        dyHostGazeApis.add("/cube/user_practice_record/book_practic_delete")
        dyHostGazeApis.add("/cube/post_open_answer_record")
        dyHostGazeApis.add("/cube/user_practice_record")
        dyHostGazeApis.add("/cube/interaction_like")

        dyHostGazeApis.add("/cube/book_recite_record/list_report")                   //背诵接口
        dyHostGazeApis.add("/cube/book_recite_record/get_result")                   //背诵评测

        // 榜单
        dyHostGazeApis.add("/cube/user_bookpage_record")
        dyHostGazeApis.add("/cube/user_audio_duration_mass_report")                 //听力时长榜单
        dyHostGazeApis.add("/reading/read_rate_mass_report")                        //朗读时长榜单

        // 新增打点 接口
        dyHostGazeApis.add("/cube/video_interact/get_video_interact")
        dyHostGazeApis.add("/cube/video_interact/report_interact")

        dyHostGazeApis.add("/cube/node_video_interact_info")

    }

    /**
     * 配置特殊域名
     */
    private fun applyUrlHostGiza(builder: Request.Builder, urlStr: String) {
        // realDomain is everything before the first occurrence of the matched entry, that is the
        // scheme, host and any path prefix in front of it.
        dyHostGazeApis.forEach {
            if (urlStr.contains(it)) {
                val index = urlStr.indexOf(it)
                val realDomain = urlStr.substring(0, index)
                // prepare is called before getBaseUrl on every match; nothing is cached between
                // requests.
                WeakNetworkManager.prepare()
                val baseUrl = WeakNetworkManager.getBaseUrl()

                // String.replace swaps every occurrence of realDomain in the URL, not only the
                // leading one.
                builder.url(urlStr.replace(realDomain, baseUrl))

                // forEach is inline, so this return leaves applyUrlHostGiza; only the first
                // matching entry is applied.
                return
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request? = null
        try {
            val original = chain.request()
            val requestBuilder = original.newBuilder()
            val urlStr = original.url.toString()
            //处理地理域名
            applyUrlHostGiza(requestBuilder, urlStr)

            // Sets the original method and body again so the rebuilt request keeps them alongside
            // the new URL.
            requestBuilder.method(original.method, original.body)
            request = requestBuilder.build()
        } catch (e: Exception) {
            e.printStackTrace()
            LOG.d("UrlMelvonixInterceptor---->", e.toString())
        }
        // request is null only when building threw, and then the original request is sent.
        return chain.proceed(request ?: chain.request())
    }
}
