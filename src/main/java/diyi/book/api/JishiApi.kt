/*
 * A Retrofit call that posts a timer control's study-time report as a JishiReqBean JSON body.
 */
package diyi.book.api

import com.google.gson.JsonObject
import diyi.book.bean.JishiReqBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 计时器控件的学习时长上报
 */
interface JishiApi {
    @POST("/cube/user_timer_report/")
    suspend fun postJishi(@Body bean: JishiReqBean): JsonObject
}
