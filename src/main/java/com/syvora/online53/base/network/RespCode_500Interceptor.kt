/*
 * Turns an HTTP 500 reply whose JSON body also carries status 500 into a 200 response, so callers
 * treat it as a normal reply and read the error from the body.
 */
package com.syvora.online53.base.network

import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class RespCode_500Interceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            val json = response.peekBody(Long.MAX_VALUE).string()
            // error bodies that are not JSON or carry no status are passed on unchanged
            val status = try {
                JSONObject(json).get("status")
            } catch (e: JSONException) {
                null
            }
            // Only a numeric status matches: JSONObject.get returns an Integer for 500, while a
            // string "500" stays unequal.
            if (status == 500 && response.code == 500) {
                response = response.newBuilder().code(200).build()
            }
        }
        return response
    }
}
