// Stand-in for the gateway's user services: SMS code and WeChat sign-in, profile, identity, grade, the
// "Mine" page and delivery addresses (zs-user-api, message-api/sms, order-api/.../address).
package com.eduapp.backend;

import com.eduapp.backend.BackendServer.ApiError;
import com.eduapp.backend.BackendServer.Call;
import com.eduapp.backend.BackendServer.Route;
import com.eduapp.backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(Map<String, Route> r, Store s) {
        WECHAT_USERS.clear();
        WECHAT_BINDING.clear();
        r.put("message-api/sms/sendCode", c -> {
            String phone = c.str("phone");
            if (phone.isEmpty()) {
                User u = s.optUser(c.header("AUTH-TOKEN"));
                if (u != null) phone = u.phone;
            }
            if (!phone.matches("1\\d{10}")) throw new ApiError(Store.TOAST, "请输入正确的手机号");
            s.issueCode(phone);
            return new JsonPrimitive(true);
        });
        r.put("zs-user-api/zhushou/login", c -> login(s, c));
        // A WeChat sign-in's token binds a phone (its SMS code checked): the phone's user, new or
        // not, is bound to that WeChat account and signed in.
        r.put("zs-user-api/bind/phone", c -> {
            String token = c.header("AUTH-TOKEN").replaceFirst("^Bearer ", "");
            JsonObject wx = WECHAT_BINDING.get(token);
            if (wx == null) throw new ApiError(Store.TOAST, "登录信息已失效，请重新登录");
            String phone = c.str("phone");
            if (!phone.matches("1\\d{10}")) throw new ApiError(Store.TOAST, "请输入正确的手机号");
            if (!s.takeCode(phone, c.str("code"))) throw new ApiError(Store.TOAST, "验证码错误或已过期");
            User u = s.userByPhone(phone);
            if (u != null && u.bindWeChat) throw new ApiError(Store.TOAST, "该手机号已绑定其他微信");
            boolean registerNew = u == null;
            if (u == null) u = s.newUser(phone);
            WECHAT_BINDING.remove(token);
            WECHAT_USERS.put(wx.get("unionId").getAsString(), u.uuid);
            u.bindWeChat = true;
            return signedIn(s, u, registerNew);
        });
        r.put("zs-user-api/bind/verify", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            if (!s.takeCode(u.phone, c.str("code"))) throw new ApiError(Store.TOAST, "验证码错误或已过期");
            u.list("phoneVerified").clear();
            JsonObject mark = new JsonObject();
            mark.addProperty("until", System.currentTimeMillis() + 10 * 60 * 1000);
            u.list("phoneVerified").add(mark);
            return new JsonPrimitive(true);
        });
        r.put("zs-user-api/bind/update/phone", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            List<JsonObject> v = u.list("phoneVerified");
            if (v.isEmpty() || v.get(0).get("until").getAsLong() < System.currentTimeMillis()) {
                throw new ApiError(Store.TOAST, "请先验证原手机号");
            }
            String phone = c.str("newPhone");
            if (!phone.matches("1\\d{10}")) throw new ApiError(Store.TOAST, "请输入正确的手机号");
            User other = s.userByPhone(phone);
            if (other != null && other != u) throw new ApiError(Store.TOAST, "该手机号已绑定其他账号");
            if (!s.takeCode(phone, c.str("newCode"))) throw new ApiError(Store.TOAST, "验证码错误或已过期");
            u.phone = phone;
            v.clear();
            return new JsonPrimitive(true);
        });
        r.put("zs-user-api/bind/unbind", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            String type = c.str("type");
            if ("5".equals(type)) u.bindWeChat = false;
            else if ("7".equals(type)) u.bindQq = false;
            else throw new ApiError(Store.TOAST, "未知的解绑类型");
            return new JsonPrimitive(true);
        });
        r.put("zs-user-api/53user/update", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject b = c.body;
            if (b.has("nickname") && !b.get("nickname").isJsonNull()) {
                String n = b.get("nickname").getAsString().trim();
                if (n.isEmpty() || n.length() > 16) throw new ApiError(Store.TOAST, "昵称需为1-16个字");
                u.nickname = n;
            }
            if (has(b, "schoolName")) u.schoolName = b.get("schoolName").getAsString();
            if (has(b, "avatarImg")) u.avatarImg = b.get("avatarImg").getAsString();
            if (has(b, "gender")) u.gender = b.get("gender").getAsString();
            if (has(b, "grade")) u.grade = b.get("grade").getAsString();
            if (has(b, "gradeName")) u.gradeName = b.get("gradeName").getAsString();
            if (has(b, "term")) u.term = b.get("term").getAsString();
            if (has(b, "termName")) u.termName = b.get("termName").getAsString();
            if (has(b, "city")) u.city = b.get("city").getAsString();
            return userInfo(u);
        });
        r.put("zs-user-api/53user/index", c -> userInfo(s.requireUser(c.header("AUTH-TOKEN"))));
        // profile rewards still open to the user: 6 address, 7 school, 8 WeChat, 9 QQ
        r.put("zs-user-api/53user/reward/setting", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            boolean[] open = {u.list("addresses").isEmpty(), u.schoolName.isEmpty(), !u.bindWeChat, !u.bindQq};
            String[] what = {"收货地址", "学校", "微信", "QQ"};
            JsonArray list = new JsonArray();
            for (int i = 0; i < open.length; i++) {
                if (!open[i]) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", 6 + i);
                o.addProperty("rewardTipsTxt", "+20积分");
                o.addProperty("onceRewardTipsText", "首次设置" + what[i] + "可获得20积分");
                list.add(o);
            }
            return list;
        });

        r.put("zs-user-api/53user/switchStudent", c -> {
            s.requireUser(c.header("AUTH-TOKEN")).identity = 0;
            return new JsonPrimitive(true);
        });
        r.put("zs-user-api/53user/authentication", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject o = new JsonObject();
            String why = checkAdultIdCard(c.str("idcard"));
            if (c.str("name").trim().length() < 2) why = "请填写真实姓名";
            o.addProperty("result", why == null ? 1 : 0);
            o.addProperty("msg", why == null ? "认证成功" : why);
            if (why == null) {
                u.identity = 1;
                u.idName = c.str("name").trim();
                u.idCard = c.str("idcard");
            }
            return o;
        });
        r.put("zs-user-api/53user/home/page", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            JsonObject o = s.data("mine_menu").getAsJsonObject();
            JsonObject points = new JsonObject();
            points.addProperty("nowPoints", u == null ? "0" : String.valueOf(u.points));
            points.addProperty("expirePoints", 0);
            points.addProperty("router", "wszs://page/interation_score_list?needLogin=1");
            o.add("myPointsRespVO", points);
            JsonObject beans = new JsonObject();
            beans.addProperty("nowStudyBean", u == null ? "0" : String.valueOf(u.studyBeans));
            beans.addProperty("rechargeRouter", "wszs://page/learn_beans?needLogin=1");
            beans.addProperty("detailRouter", "wszs://page/pay_records_beans?needLogin=1");
            beans.addProperty("expireStudyBean", 0);
            o.add("myStudyBeanRespVO", beans);
            return o;
        });

        // conversion codes: none ships; each code a test adds (Store.addExchangeCode) is redeemed once, by one user
        r.put("marketing-center-api/activity/exchange", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            String code = c.str("code").trim();
            JsonObject hit = null;
            for (JsonObject e : s.shared("exchangeCodes")) {
                if (e.get("code").getAsString().equalsIgnoreCase(code)) hit = e;
            }
            JsonObject o = new JsonObject();
            List<JsonObject> used = s.shared("usedExchangeCodes");
            String why = hit == null ? "兑换码不存在" : find(used, hit.get("code").getAsString()) != null ? "兑换码已被使用" : null;
            o.addProperty("result", why == null);
            o.addProperty("errorMsg", why == null ? "" : why);
            if (why != null) return o;
            JsonObject mark = new JsonObject();
            mark.addProperty("id", hit.get("code").getAsString());
            mark.addProperty("userId", u.uuid);
            used.add(mark);
            if ("member".equals(hit.get("grant").getAsString())) {
                u.isMember = 1;
            } else {
                int beans = hit.get("amount").getAsInt();
                u.studyBeans += beans;
                JsonObject t = new JsonObject();
                t.addProperty("orderNo", "");
                t.addProperty("amount", beans);
                t.addProperty("desc", "兑换码兑换");
                t.addProperty("at", System.currentTimeMillis());
                u.list("beanTrades").add(t);
            }
            return o;
        });

        r.put("message-api/device/saveOrUpdate", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            String id = c.str("utdid").isEmpty() ? c.str("deviceId") : c.str("utdid");
            if (id.isEmpty()) throw new ApiError(Store.TOAST, "缺少设备标识");
            if (u != null) {
                JsonObject d = find(u.list("devices"), id);
                if (d == null) {
                    d = new JsonObject();
                    d.addProperty("id", id);
                    u.list("devices").add(d);
                }
                for (String k : new String[]{"model", "appChannel", "appVersion", "pushChannel", "platform", "mobId"}) {
                    if (!c.str(k).isEmpty()) d.addProperty(k, c.str(k));
                }
            }
            return new JsonPrimitive(true);
        });

        // delivery addresses
        r.put("order-api/order/shopping/address/list", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonArray list = new JsonArray();
            for (JsonObject a : u.list("addresses")) {
                JsonObject v = new JsonObject();
                v.addProperty("id", a.get("id").getAsString());
                v.addProperty("name", a.get("name").getAsString());
                v.addProperty("phone", a.get("phone").getAsString());
                v.addProperty("address", a.get("prefix").getAsString() + a.get("address").getAsString());
                v.addProperty("defaultAddress", a.get("defaultAddress").getAsBoolean());
                v.addProperty("router", "wszs://page/address_create?id=" + a.get("id").getAsString());
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("shippingAddressVoList", list);
            return o;
        });
        r.put("order-api/order/shopping/address/addUpdate", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            if (c.str("name").trim().isEmpty()) throw new ApiError(Store.TOAST, "请填写收货人");
            if (!c.str("phone").matches("1\\d{10}")) throw new ApiError(Store.TOAST, "请填写正确的手机号");
            if (c.str("address").trim().isEmpty()) throw new ApiError(Store.TOAST, "请填写详细地址");
            String[] names = areaNames(s, c.str("provinceId"), c.str("cityId"), c.str("areaId"));
            List<JsonObject> all = u.list("addresses");
            JsonObject a = null;
            if (!c.str("id").isEmpty()) {
                a = find(all, c.str("id"));
                if (a == null) throw new ApiError(Store.TOAST, "地址不存在");
            } else {
                if (all.size() >= 20) throw new ApiError(Store.TOAST, "最多保存20个地址");
                a = new JsonObject();
                a.addProperty("id", s.nextId());
                all.add(a);
            }
            for (String k : new String[]{"name", "phone", "address", "provinceId", "cityId", "areaId"}) {
                a.addProperty(k, c.str(k));
            }
            a.addProperty("province", names[0]);
            a.addProperty("city", names[1]);
            a.addProperty("area", names[2]);
            a.addProperty("prefix", names[0] + names[1] + names[2]);
            boolean dflt = "true".equals(c.str("defaultAddress")) || all.size() == 1;
            a.addProperty("defaultAddress", false);
            if (dflt) makeDefault(all, a);
            else if (all.stream().noneMatch(x -> x.get("defaultAddress").getAsBoolean())) makeDefault(all, all.get(0));
            return result(new JsonPrimitive(a.get("id").getAsString()));
        });
        r.put("order-api/order/shopping/address/delete", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            List<JsonObject> all = u.list("addresses");
            JsonObject a = find(all, c.str("id"));
            if (a == null) throw new ApiError(Store.TOAST, "地址不存在");
            all.remove(a);
            if (a.get("defaultAddress").getAsBoolean() && !all.isEmpty()) makeDefault(all, all.get(0));
            return result(new JsonPrimitive(true));
        });
        r.put("order-api/order/shopping/address/update/default", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject a = find(u.list("addresses"), c.str("id"));
            if (a == null) throw new ApiError(Store.TOAST, "地址不存在");
            makeDefault(u.list("addresses"), a);
            return result(new JsonPrimitive(true));
        });
        r.put("order-api/order/shopping/address/query", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject a = find(u.list("addresses"), c.str("id"));
            if (a == null) throw new ApiError(Store.TOAST, "地址不存在");
            JsonObject d = new JsonObject();
            for (String k : new String[]{"id", "province", "provinceId", "city", "cityId", "area", "areaId"}) {
                d.addProperty(k, a.get(k).getAsString());
            }
            d.addProperty("consigneeName", a.get("name").getAsString());
            d.addProperty("consigneePhone", a.get("phone").getAsString());
            d.addProperty("detailedAddress", a.get("address").getAsString());
            d.addProperty("postcode", "");
            d.addProperty("type", a.get("defaultAddress").getAsBoolean() ? 1 : 0);
            return d;
        });
        r.put("order-api/order/shopping/address/select/area", c -> {
            JsonArray children = new JsonArray();
            for (JsonElement e : areaChildren(s, c.str("id"))) {
                JsonObject a = new JsonObject();
                a.add("id", e.getAsJsonObject().get("id"));
                a.add("name", e.getAsJsonObject().get("name"));
                children.add(a);
            }
            return result(children);
        });
    }

    /** WeChat accounts (unionId) -> the user each is bound to; WeChat sign-ins waiting to bind a phone, by their token. */
    private static final Map<String, String> WECHAT_USERS = new java.util.HashMap<>();
    private static final Map<String, JsonObject> WECHAT_BINDING = new java.util.HashMap<>();

    private static JsonElement login(Store s, Call c) {
        String type = c.str("loginType");
        if ("5".equals(type)) {
            // WeChat: its account's user is signed in; an account bound to none gets a token to bind a phone with, and no user.
            JsonObject wx = c.body.getAsJsonObject("weChatOrQqReqVO");
            User u = s.user(WECHAT_USERS.getOrDefault(wx.get("unionId").getAsString(), ""));
            if (u != null && u.bindWeChat) return signedIn(s, u, false);
            String token = "bind" + s.nextId() + Long.toHexString(System.nanoTime());
            WECHAT_BINDING.put(token, wx);
            JsonObject t = new JsonObject();
            t.addProperty("token", token);
            JsonObject o = new JsonObject();
            o.add("token", t);
            o.addProperty("bindQq", "0");
            o.addProperty("bindWeChat", "0");
            o.addProperty("selectGrade", 0);
            return o;
        }
        if (!"1".equals(type)) {
            // One-key and QQ sign-in need their vendors' services, which this stand-in does not
            // rebuild.
            throw new ApiError(Store.TOAST, "该登录方式暂不可用，请使用短信验证码登录");
        }
        JsonObject pd = c.body.has("phoneData") ? c.body.getAsJsonObject("phoneData") : new JsonObject();
        String phone = pd.has("phone") ? pd.get("phone").getAsString() : "";
        String code = pd.has("code") ? pd.get("code").getAsString() : "";
        if (!phone.matches("1\\d{10}")) throw new ApiError(Store.TOAST, "请输入正确的手机号");
        if (!s.takeCode(phone, code)) throw new ApiError(Store.TOAST, "验证码错误或已过期");
        User u = s.userByPhone(phone);
        boolean registerNew = u == null;
        if (u == null) u = s.newUser(phone);
        return signedIn(s, u, registerNew);
    }

    private static JsonObject signedIn(Store s, User u, boolean registerNew) {
        Store.Session session = s.signIn(u);
        JsonObject token = new JsonObject();
        token.addProperty("token", session.token);
        token.addProperty("iat", String.valueOf(session.issued / 1000));
        token.addProperty("exp", String.valueOf(session.expires / 1000));
        JsonObject o = new JsonObject();
        o.add("token", token);
        o.add("bsInfo", userInfo(u));
        o.addProperty("bindQq", u.bindQq ? "1" : "0");
        o.addProperty("bindWeChat", u.bindWeChat ? "1" : "0");
        o.addProperty("selectGrade", 0);
        o.addProperty("registerNew", registerNew);
        BackendServer.log("signed in " + u.uuid + " (" + u.phone + ")");
        return o;
    }

    /** The user as UserInfoData / BaseInfo / the welcome page's user info read it. */
    static JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", u.uuid);
        o.addProperty("phone", u.phone.substring(0, 3) + "****" + u.phone.substring(7));
        o.addProperty("phoneDecrypted", u.phone);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatarImg", u.avatarImg);
        o.addProperty("gender", u.gender);
        o.addProperty("grade", u.grade);
        o.addProperty("gradeName", u.gradeName);
        o.addProperty("schoolName", u.schoolName);
        o.addProperty("identity", u.identity);
        o.addProperty("isMember", u.isMember);
        o.addProperty("term", u.term);
        o.addProperty("termName", u.termName);
        return o;
    }

    static JsonObject result(JsonElement v) {
        JsonObject o = new JsonObject();
        o.add("result", v);
        return o;
    }

    private static boolean has(JsonObject b, String k) {
        return b.has(k) && !b.get(k).isJsonNull();
    }

    static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) if (id.equals(o.get("id").getAsString())) return o;
        return null;
    }

    private static void makeDefault(List<JsonObject> all, JsonObject a) {
        for (JsonObject x : all) x.addProperty("defaultAddress", x == a);
    }

    /** Children of an area id in data/areas.json (provinces for an empty id or "0"). */
    private static JsonArray areaChildren(Store s, String id) {
        JsonArray provinces = s.array("areas");
        if (id.isEmpty() || "0".equals(id)) return provinces;
        JsonArray found = search(provinces, id);
        return found == null ? new JsonArray() : found;
    }

    private static JsonArray search(JsonArray level, String id) {
        for (JsonElement e : level) {
            JsonObject a = e.getAsJsonObject();
            JsonArray kids = a.has("children") ? a.getAsJsonArray("children") : new JsonArray();
            if (id.equals(a.get("id").getAsString())) return kids;
            JsonArray deeper = search(kids, id);
            if (deeper != null) return deeper;
        }
        return null;
    }

    private static String[] areaNames(Store s, String p, String c, String a) {
        String[] out = new String[3];
        JsonArray level = s.array("areas");
        String[] ids = {p, c, a};
        for (int i = 0; i < 3; i++) {
            JsonObject hit = null;
            for (JsonElement e : level) if (ids[i].equals(e.getAsJsonObject().get("id").getAsString())) hit = e.getAsJsonObject();
            if (hit == null) throw new ApiError(Store.TOAST, "请选择所在地区");
            out[i] = hit.get("name").getAsString();
            level = hit.has("children") ? hit.getAsJsonArray("children") : new JsonArray();
        }
        return out;
    }

    /** Null when the number is a well-formed ID card of an adult, else why not. */
    private static String checkAdultIdCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return "身份证号格式不正确";
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) return "身份证号校验失败";
        Calendar adult = Calendar.getInstance();
        adult.add(Calendar.YEAR, -18);
        int born = Integer.parseInt(id.substring(6, 14));
        int limit = adult.get(Calendar.YEAR) * 10000 + (adult.get(Calendar.MONTH) + 1) * 100 + adult.get(Calendar.DAY_OF_MONTH);
        return born > limit ? "家长认证需年满18周岁" : null;
    }
}
