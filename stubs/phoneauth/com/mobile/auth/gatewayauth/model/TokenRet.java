// Stand-in for the Aliyun phone-number (one-key) sign-in SDK: a token result.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONObject;

/**
 * Unparsable JSON gives empty code and msg and a null token.
 */
public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        TokenRet ret = new TokenRet();
        try {
            JSONObject o = new JSONObject(json);
            ret.code = o.optString("code");
            ret.msg = o.optString("msg");
            ret.token = o.optString("token", null);
        } catch (Exception e) {
            ret.code = "";
            ret.msg = "";
        }
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
