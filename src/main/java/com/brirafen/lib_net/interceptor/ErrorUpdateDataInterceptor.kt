/*
 * Reports session and client-error conditions over EventBus as JsonObject events that carry an
 * action field. Before sending, it flags logged-in requests whose cookie lacks sessionid. After
 * the response arrives it reports each 4xx response and posts jsonSessionFail for session
 * failures. It also turns 400 responses into 200 responses whose JSON body lacks its data field.
 */
package com.brirafen.lib_net.interceptor

import android.content.Context
import android.text.TextUtils
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.GsonUtil
import com.brirafen.tools.utils.LOG
import com.brirafen.tools.utils.UserUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalrorix.util.network.WeakNetworkManager
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import java.io.IOException

class ErrorUpdateDataInterceptor(var context: Context) : Interceptor {

    @Throws(IOException::class)
    private fun getResponse400(request: Request, response: Response): Response {
        val gson = Gson()
        var jo: JsonObject
        // The body can be read only once, so its text is kept and reused for the fallback below.
        val s = response.body!!.string()
        if (TextUtils.isEmpty(s)) {
            jo = JsonObject().apply {
                addProperty("retcode", "FAIL")
                addProperty("message", "")
                addProperty("error", "")
            }
        } else {
            jo = try {
                gson.fromJson(s, JsonObject::class.java)
            } catch (e: Exception) {
                // Non-JSON text is passed back under the original status, wrapped in a new body
                // because the original stream is already consumed.
                return response.newBuilder()
                    .body(ResponseBody.create(response.body!!.contentType(), s))
                    .build()
            }
            jo.remove("data")
        }
        val body = ResponseBody.create(
            "text/plain;charset=utf-8".toMediaTypeOrNull(),
            gson.toJson(jo)
        )
        // The rewritten response reports code 200, so callers treat it as success and parse the
        // body; headers from the original response are not copied.
        return Response.Builder()
            .code(200)
            .message("response code 400")
            .protocol(Protocol.HTTP_1_1)
            .request(request)
            .body(body)
            .build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = null

        return try {
            var cookie = request.header("Cookie")
            LOG.i(">>>>>>>>url: ${request.url}")//打印请求链接
            LOG.i(">>>>>cookie: ${if (TextUtils.isEmpty(cookie)) "" else "***"}")
            // A logged-in request whose cookie lacks sessionid is reported as an error event but
            // is still sent.
            if (UserUtils.isLogin() && !TextUtils.isEmpty(cookie)) {
                if (!cookie!!.contains("sessionid")) {
                    val obj = JsonObject()
                    obj.addProperty("action", "error")
                    obj.addProperty("url", request.url.toString())
                    obj.addProperty("cookie", cookie)
                    EventBus.getDefault().post(obj)
                }
            }
            response = chain.proceed(request)

            val url = request.url
            WeakNetworkManager.init()
            val mainUrl: String = WeakNetworkManager.getGazeUrl()
            val mainHost =
                mainUrl.split("//".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()[1]
            val isMainUrl = url.toUrl().host == mainHost
            if (response != null && !response.isSuccessful && response.code >= 400 && response.code < 500) {
                val obj = JsonObject()
                obj.addProperty("action", "response")
                obj.addProperty("url", request.url.toString())
                obj.addProperty("cookie", cookie)
                obj.addProperty("code", response.code)
                EventBus.getDefault().post(obj)

                // By operator precedence a 401 counts only from the main host, while a 403 counts
                // from any host.
                if (isMainUrl && response.code == 401 || response.code == 403) {
                    // The daily sign request is returned untouched, so its 401 or 403 does not
                    // trigger a logout event.
                    if (url.toString().startsWith("$mainUrl/reading/read_daily_sign?")) {
                        return response
                    }
                    CommonLogger.commonLogger("logout", "ErrorUpdateDataInterceptor:jsonSessionFail", "json "+GsonUtil.createGsonString(obj))
                    val objLogout = JsonObject()
                    objLogout.addProperty("action", "jsonSessionFail")
                    EventBus.getDefault().post(objLogout)
                } else if (response.code == 400) {
                    response = getResponse400(request, response)
                }
            }
            response!!

        } catch (e: Exception) {
            e.printStackTrace()
            // An IOException before any response exists is rethrown to the caller. Otherwise the
            // response already obtained is returned, or the request is sent now if the failure
            // came before sending.
            if (response == null && e is IOException) throw e
            response ?: chain.proceed(request)
        }


    }
}
