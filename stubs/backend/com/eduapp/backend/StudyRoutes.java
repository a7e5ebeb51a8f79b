// Stand-in for the gateway's study-camp services (resource-bs-api/res/studyCamp) and replay
// timing (student-api): camps are products; a user's camps are the paid orders that hold one,
// and each day of a camp unlocks one book section from the day the order was paid.
package com.eduapp.backend;

import com.eduapp.backend.BackendServer.ApiError;
import com.eduapp.backend.BackendServer.Route;
import com.eduapp.backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class StudyRoutes {

    private static final long DAY = 24L * 3600 * 1000;

    private StudyRoutes() {
    }

    static void register(Map<String, Route> r, Store s) {
        r.put("resource-bs-api/res/studyCamp/studyCampList", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            JsonArray camps = new JsonArray();
            for (JsonElement e : s.array("products")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.has("camp")) continue;
                JsonObject camp = p.getAsJsonObject("camp");
                if (!c.str("gradeId").isEmpty() && !camp.get("gradeId").getAsString().equals(c.str("gradeId"))) continue;
                JsonObject v = new JsonObject();
                v.add("goodsId", p.get("commodityId"));
                v.add("goodsName", p.get("name"));
                v.add("goodsPicUrl", p.get("pic"));
                v.add("cycleNames", camp.get("cycleNames"));
                v.addProperty("isDiscount", 0);
                v.addProperty("linePrice", "");
                v.add("salePrice", p.get("salePrice"));
                v.addProperty("rewardIconUrl", "");
                v.add("rewardIntro", camp.get("rewardIntro"));
                v.addProperty("router", "wszs://page/goodsDetail?id=" + p.get("commodityId").getAsString());
                camps.add(v);
            }
            JsonObject o = new JsonObject();
            o.addProperty("adPicUrl", "content/home/banner1.png");
            o.addProperty("adSlogan", "跟着学习营，每天进步一点点");
            o.addProperty("openUserId", u == null ? "" : u.uuid);
            o.addProperty("isBuy", u != null && !paidCamps(u).isEmpty() ? 1 : 0);
            o.add("studyCampList", camps);
            return o;
        });
        r.put("resource-bs-api/res/studyCamp/myStudyCampList", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonArray cycles = new JsonArray();
            for (JsonObject[] oc : paidCamps(u)) {
                JsonObject camp = oc[1].getAsJsonObject("camp");
                long start = oc[0].get("payTime").getAsLong();
                long end = start + camp.getAsJsonArray("tasks").size() * DAY;
                long now = System.currentTimeMillis();
                JsonObject v = new JsonObject();
                v.add("name", oc[1].get("name"));
                v.addProperty("cycleName", camp.getAsJsonArray("cycleNames").get(0).getAsString());
                v.addProperty("cycleTime", day(start) + "-" + day(end - DAY));
                v.add("orderNo", oc[0].get("orderNo"));
                v.add("picUrl", oc[1].get("pic"));
                v.addProperty("status", now < start ? 0 : now < end ? 1 : 2);
                cycles.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("studyCampCycles", cycles);
            return o;
        });
        r.put("resource-bs-api/res/studyCamp/myStudyCampDetails", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            for (JsonObject[] oc : paidCamps(u)) {
                if (!oc[0].get("orderNo").getAsString().equals(c.str("orderNo"))) continue;
                JsonObject camp = oc[1].getAsJsonObject("camp");
                long start = oc[0].get("payTime").getAsLong();
                JsonArray tasks = new JsonArray();
                int i = 0;
                for (JsonElement e : camp.getAsJsonArray("tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    long when = start + i * DAY;
                    JsonObject v = new JsonObject();
                    v.addProperty("taskId", c.str("orderNo") + "-" + (++i));
                    v.add("sectionId", t.get("sectionId"));
                    v.add("sectionTitle", t.get("sectionTitle"));
                    v.addProperty("startDate", day(when));
                    v.addProperty("endDate", day(when));
                    v.addProperty("locked", when > System.currentTimeMillis() ? 1 : 0);
                    v.addProperty("status", 1);
                    tasks.add(v);
                }
                JsonObject o = new JsonObject();
                o.add("bookId", camp.get("bookId"));
                o.addProperty("checkInRouter", "wszs://page/mine_clock_in_record");
                o.add("name", oc[1].get("name"));
                o.addProperty("openUserId", u.uuid);
                o.add("planId", oc[0].get("orderNo"));
                o.add("taskList", tasks);
                return o;
            }
            throw new ApiError(Store.TOAST, "未找到已购买的学习营");
        });
        r.put("student-api/student/courseDetail/saveReplayDuration", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject rec = c.body.deepCopy();
            rec.addProperty("at", System.currentTimeMillis());
            u.list("replayDurations").add(rec);
            return new JsonPrimitive(true);
        });
    }

    /** {order, camp product} for each paid order of the user that holds a camp. */
    private static List<JsonObject[]> paidCamps(User u) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject o : u.list("orders")) {
            int st = o.get("orderStatus").getAsInt();
            if (st == OrderRoutes.WAIT_PAY || st == OrderRoutes.CANCELED || !o.has("payTime")) continue;
            for (JsonElement it : o.getAsJsonArray("items")) {
                if (it.getAsJsonObject().has("camp")) out.add(new JsonObject[]{o, it.getAsJsonObject()});
            }
        }
        return out;
    }

    private static String day(long t) {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date(t));
    }
}
