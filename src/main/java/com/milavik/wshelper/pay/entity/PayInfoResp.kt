/*
 * Holds the server's payment reply and parses its payParams JSON text into Alipay or WeChat
 * parameters, both read from the nested "payParams" key.
 */
package com.milavik.wshelper.pay.entity

import com.evvitec.foundation.manager.entity.OrderPayInfo
import java.io.Serializable
import org.json.JSONObject

data class PayInfoResp(
        var successUrl: String?,
        var orderNo: String?,
        //返回的支付参数
        var payParams: String?,
        var payChannel: Int? = -1

) : Serializable {
    // ali pay
    fun getAliPayParams(): String? {
        // Null for null or empty payParams; a missing key gives an empty string, and malformed
        // JSON throws JSONException.
        payParams?.let {
            if (it.isNotEmpty()) {
                val jsonObject: JSONObject = JSONObject(it)
                return jsonObject.optString("payParams")
            }
        }
        return null
    }

//    wx pay
    fun getWxPayParams(): OrderPayInfo {
        // All seven fields start empty, so callers get empty strings when parsing finds nothing.
        val orderPayInfo = OrderPayInfo("", "", "", "", "", "", "")
        payParams?.let {
            if (it.isNotEmpty()) {
                val jsonObject: JSONObject = JSONObject(it)
                val payParamsObject = jsonObject.optJSONObject("payParams")

                // Fields keep their empty defaults unless the nested "payParams" value is a JSON
                // object.
                payParamsObject?.let {obj->
                    orderPayInfo.appid = obj.optString("appid")
                    orderPayInfo.packageValue = obj.optString("package")
                    orderPayInfo.sign = obj.optString("sign")
                    orderPayInfo.prepayId = obj.optString("prepayid")
                    orderPayInfo.partnerId = obj.optString("partnerid")
                    orderPayInfo.nonceStr = obj.optString("noncestr")
                    orderPayInfo.timeStamp = obj.optString("timestamp")
                }
            }
        }



        return orderPayInfo

    }

}
