// Stand-in for the gateway's service centre (help articles, "was this helpful", feedback, hotline,
// the customer-service chat account) and membership services (member-api), from
// data/service_centre.json and the user's own state.
package com.eduapp.backend;

import com.eduapp.backend.BackendServer.ApiError;
import com.eduapp.backend.BackendServer.Route;
import com.eduapp.backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

/**
 * Builds the service-centre and membership replies from the parsed service_centre data and the
 * caller's User state. Help types and articles are read afresh on each call. The help detail adds
 * the caller's earlier vote when the token resolves to a user, and lists the other articles of the
 * same type as related. Votes and feedback go into the user's helpVotes and feedback lists, so
 * they are held in the Store's memory. The membership buy info lists each product whose skuId is
 * in memberSkus, with present and original price both taken from salePrice. isMember is set by
 * Store.markOrderPaid when an order with a member SKU is paid.
 */
final class ServiceCentreRoutes {

    private ServiceCentreRoutes() {
    }

    static void register(Map<String, Route> r, Store s) {
        r.put("resource-bs-api/service/centre/index", c -> {
            JsonObject data = s.data("service_centre").getAsJsonObject();
            JsonObject o = new JsonObject();
            JsonObject help = section("帮助中心", null);
            help.addProperty("moreHelpRouter", "wszs://page/service_helper");
            JsonArray types = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("helpTypes")) types.add(helpType(e.getAsJsonObject()));
            help.add("helpTypes", types);
            o.add("help", help);
            JsonObject customer = section("在线客服", null);
            customer.addProperty("remarks", "工作日 9:00-18:00");
            o.add("customer", customer);
            o.add("feedback", section("意见反馈", "wszs://page/service_feedback?needLogin=1"));
            JsonObject hotline = section("客服热线", null);
            hotline.addProperty("remarks", "工作日 9:00-18:00");
            hotline.addProperty("phone", data.get("hotline").getAsString());
            o.add("hotline", hotline);
            return o;
        });
        r.put("resource-bs-api/service/centre/help/type/list", c -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : s.data("service_centre").getAsJsonObject().getAsJsonArray("helpTypes")) {
                types.add(helpType(e.getAsJsonObject()));
            }
            JsonObject o = new JsonObject();
            o.add("helpTypes", types);
            return o;
        });
        r.put("resource-bs-api/service/centre/help/info", c -> {
            String id = c.str("id");
            for (JsonElement t : s.data("service_centre").getAsJsonObject().getAsJsonArray("helpTypes")) {
                JsonArray helps = t.getAsJsonObject().getAsJsonArray("helps");
                for (JsonElement h : helps) {
                    JsonObject help = h.getAsJsonObject();
                    if (!id.equals(help.get("id").getAsString())) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id);
                    o.addProperty("name", help.get("name").getAsString());
                    o.addProperty("info", help.get("info").getAsString());
                    User u = s.optUser(c.header("AUTH-TOKEN"));
                    JsonObject vote = u == null ? null : find(u.list("helpVotes"), id);
                    if (vote != null) o.addProperty("solveStatus", vote.get("solveStatus").getAsInt());
                    JsonArray relevant = new JsonArray();
                    for (JsonElement other : helps) {
                        if (other != h) relevant.add(brief(other.getAsJsonObject()));
                    }
                    o.add("relevantHelps", relevant);
                    return o;
                }
            }
            throw new ApiError(Store.TOAST, "问题不存在");
        });
        r.put("resource-bs-api/service/centre/help/solve", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            int status = c.num("solveStatus", -1);
            if (status != 0 && status != 1) throw new ApiError(Store.TOAST, "参数错误");
            List<JsonObject> votes = u.list("helpVotes");
            JsonObject vote = find(votes, c.str("id"));
            if (vote == null) {
                vote = new JsonObject();
                vote.addProperty("id", c.str("id"));
                votes.add(vote);
            }
            vote.addProperty("solveStatus", status);
            return new JsonPrimitive(true);
        });
        r.put("resource-bs-api/service/centre/feedback/add", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            String info = c.str("info").trim();
            if (info.length() < 6) throw new ApiError(Store.TOAST, "请填写不低于6个字的问题描述");
            JsonObject f = new JsonObject();
            f.addProperty("info", info);
            f.addProperty("phone", c.str("phone"));
            u.list("feedback").add(f);
            return new JsonObject();
        });
        r.put("resource-bs-api/service/centre/huanxin/register", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject o = new JsonObject();
            o.addProperty("username", "kf_" + u.uuid);
            o.addProperty("token", "kf-" + s.nextId());
            o.addProperty("nickname", u.nickname.isEmpty() ? u.phone : u.nickname);
            return o;
        });

        // membership: the state only; buying goes through order-api/unity/create like any goods
        r.put("member-api/member/info", c -> member(s.requireUser(c.header("AUTH-TOKEN"))));
        r.put("member-api/member/buyInfo", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject o = member(u);
            o.addProperty("headImg", u.avatarImg);
            o.addProperty("nickName", u.nickname.isEmpty() ? u.phone : u.nickname);
            o.addProperty("remark", "开通会员，解锁全部学习资源");
            JsonArray goods = new JsonArray();
            JsonArray memberSkus = s.data("service_centre").getAsJsonObject().getAsJsonArray("memberSkus");
            for (JsonElement e : s.array("products")) {
                JsonObject p = e.getAsJsonObject();
                if (!memberSkus.contains(p.get("skuId"))) continue;
                JsonObject g = new JsonObject();
                g.addProperty("goodsId", p.get("commodityId").getAsString());
                g.addProperty("skuId", p.get("skuId").getAsString());
                g.addProperty("name", p.get("name").getAsString());
                g.addProperty("presentPrice", p.get("salePrice").getAsFloat());
                g.addProperty("originalPrice", p.get("salePrice").getAsFloat());
                g.addProperty("isFavorable", 0);
                g.addProperty("favorableEndTime", "0");
                g.addProperty("favorableImg", "");
                g.addProperty("favorableTip", "");
                g.addProperty("showContent", "<p>" + p.get("name").getAsString() + "</p>");
                g.addProperty("validity", "");
                g.add("memberRights", new JsonArray());
                goods.add(g);
            }
            o.add("memberGoods", goods);
            return o;
        });
    }

    private static JsonObject section(String name, String router) {
        JsonObject o = new JsonObject();
        o.addProperty("isShow", true);
        o.addProperty("name", name);
        o.addProperty("icon", "");
        if (router != null) o.addProperty("router", router);
        return o;
    }

    private static JsonObject brief(JsonObject help) {
        JsonObject o = new JsonObject();
        o.addProperty("id", help.get("id").getAsString());
        o.addProperty("name", help.get("name").getAsString());
        o.addProperty("router", "wszs://page/service_helper_detail?helperId=" + help.get("id").getAsString());
        return o;
    }

    private static JsonObject helpType(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "label"}) o.addProperty(k, t.get(k).getAsString());
        o.addProperty("router", "wszs://page/service_helper?helperTypeId=" + t.get("id").getAsString());
        JsonArray helps = new JsonArray();
        for (JsonElement h : t.getAsJsonArray("helps")) helps.add(brief(h.getAsJsonObject()));
        o.add("helps", helps);
        return o;
    }

    private static JsonObject member(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("state", u.isMember == 1 ? 1 : -1);
        o.addProperty("validity", "");
        o.add("memberRights", new JsonArray());
        o.addProperty("router", "wszs://page/buy_member");
        o.addProperty("closeExpiration", 0);
        o.addProperty("expirationDays", 0);
        return o;
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (id.equals(o.get("id").getAsString())) return o;
        }
        return null;
    }
}
