/*
 * Holds a created order's number and its raw payment JSON, and reads the nested "payParams" entry
 * out of that JSON for Alipay or WeChat Pay.
 */
package com.milavik.wshelper.user.entity.response

import com.evvitec.foundation.manager.entity.OrderPayInfo
import org.json.JSONObject

data class OrderPayResp(val orderNo: Long, val payParams: String, val successUrl: String?) {


    fun getAliPayParams(): String? {
        if (payParams.isNotEmpty()) {
            // Malformed JSON throws JSONException here; an absent key gives an empty string, not
            // null.
            val json = JSONObject(payParams);
            return json.optString("payParams");
        }

        return null;
    }

    fun getWxPayParams(): OrderPayInfo {
        // Starts with all seven fields empty, so an empty payParams or a non-object entry yields a
        // blank OrderPayInfo rather than null.
        val wxPayInfo = OrderPayInfo("", "", "", "", "", "", "");
        if (payParams.isNotEmpty()) {
            val jsonObject = JSONObject(payParams);
            val wxPayParamsJson = jsonObject.optJSONObject("payParams");
            wxPayParamsJson?.apply {
                wxPayInfo.appid = optString("appid");
                wxPayInfo.packageValue = optString("package");
                wxPayInfo.sign = optString("sign");
                wxPayInfo.prepayId = optString("prepayid");
                wxPayInfo.partnerId = optString("partnerid");
                wxPayInfo.nonceStr = optString("noncestr");
                wxPayInfo.timeStamp = optString("timestamp");
            }
        }
        return wxPayInfo;
    }
}
