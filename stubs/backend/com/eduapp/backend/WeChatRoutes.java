// Stand-in for WeChat's sign-in server (api.weixin.qq.com, the sns/ calls WXManager makes), which
// is not rebuilt; the app is pointed at it by its setting "wx_api_host". A sign-in code, which the
// WeChat app hands the app once its user agrees, stands for the WeChat user it names: it is
// exchanged for an access token, and that token reads the user's profile. Answers are WeChat's
// bare JSON; refusals carry errcode and errmsg.
package com.eduapp.backend;

import com.eduapp.backend.BackendServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class WeChatRoutes {

    /** Access token -> the openid it reads. */
    private static final Map<String, String> TOKENS = new HashMap<>();

    private WeChatRoutes() {
    }

    static synchronized JsonObject answer(Call c) {
        JsonObject o = new JsonObject();
        if (c.path.equals("sns/oauth2/access_token") && !c.str("code").isEmpty()) {
            String token = "wx" + Long.toHexString(System.nanoTime());
            TOKENS.put(token, "o" + c.str("code"));
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 7200);
            o.addProperty("openid", "o" + c.str("code"));
            o.addProperty("scope", "snsapi_userinfo");
            o.addProperty("unionid", "u" + c.str("code"));
        } else if (c.path.equals("sns/userinfo") && c.str("openid").equals(TOKENS.get(c.str("access_token")))) {
            String openId = c.str("openid");
            o.addProperty("openid", openId);
            o.addProperty("nickname", "微信用户" + openId.substring(1));
            o.addProperty("sex", 1);
            o.addProperty("province", "北京");
            o.addProperty("city", "北京");
            o.addProperty("country", "中国");
            o.addProperty("headimgurl", "");
            o.add("privilege", new JsonArray());
            o.addProperty("unionid", "u" + openId.substring(1));
        } else {
            o.addProperty("errcode", 40029);
            o.addProperty("errmsg", "invalid code or access token");
        }
        return o;
    }
}
