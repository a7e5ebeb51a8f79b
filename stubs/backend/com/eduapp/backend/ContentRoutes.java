// Stand-in for the gateway's content services: app settings, grades, agreements, the home page
// floors, messages (zs-bs-api, resource-bs-api, message-api). Content comes from the data files;
// their "content/..." paths are handed out as URLs of this server.
package com.eduapp.backend;

import com.eduapp.backend.BackendServer.Route;
import com.eduapp.backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(Map<String, Route> r, Store s) {
        r.put("zs-bs-api/common/settings", c -> s.data("settings"));
        Route grades = c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            JsonObject o = new JsonObject();
            JsonArray periods = s.array("grades");
            String mine = u == null || u.grade.isEmpty() ? "" : u.grade;
            for (JsonElement p : periods) {
                for (JsonElement g : p.getAsJsonObject().getAsJsonArray("gradeList")) {
                    g.getAsJsonObject().addProperty("selected", g.getAsJsonObject().get("id").getAsString().equals(mine));
                }
            }
            o.addProperty("defaultGrade", mine.isEmpty() ? s.data("settings").getAsJsonObject().get("globalDefaultGradeId").getAsString() : mine);
            o.add("learningPeriods", periods);
            return o;
        };
        r.put("resource-bs-api/client/home/findGrade", grades);
        r.put("zs-bs-api/grade/selection", grades);
        r.put("resource-bs-api/set/centre/queryAgreementByPosition", c -> {
            Set<String> want = new HashSet<>();
            if (c.body.has("positions")) for (JsonElement e : c.body.getAsJsonArray("positions")) want.add(e.getAsString());
            JsonArray hits = new JsonArray();
            for (JsonElement e : s.array("agreements")) {
                JsonObject a = e.getAsJsonObject();
                if (want.isEmpty() || want.contains(a.get("position").getAsString())) {
                    a.addProperty("router", "wszs://page/webview?url=" + a.get("url").getAsString() + "&title=" + a.get("name").getAsString());
                    hits.add(a);
                }
            }
            JsonObject o = new JsonObject();
            o.add("serviceAgreements", hits);
            return o;
        });
        r.put("resource-bs-api/set/centre/queryServiceAgreement", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("agreements")) {
                list.add(e);
            }
            JsonObject o = new JsonObject();
            o.add("serviceAgreements", list);
            return o;
        });
        r.put("resource-bs-api/client/home/index", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            int position = c.num("position", 1);
            String grade = c.str("gradeId");
            if (grade.isEmpty() && u != null) grade = u.grade;
            JsonArray floors = new JsonArray();
            for (JsonElement e : s.array("home_floors")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("position").getAsInt() != position) continue;
                if (f.has("grades") && !grade.isEmpty() && !contains(f.getAsJsonArray("grades"), grade)) continue;
                f.remove("position");
                f.remove("grades");
                floors.add(f);
            }
            JsonObject o = new JsonObject();
            o.addProperty("days", u == null ? 0 : u.list("clockIns").size());
            o.add("layoutHomes", floors);
            o.addProperty("tqPeriod", "");
            o.addProperty("tqPeriodPic", "");
            String city = c.str("cityName");
            o.addProperty("examRegionId", city.isEmpty() ? "" : String.valueOf(Math.abs(city.hashCode())));
            o.addProperty("myClockInRecordRouter", "wszs://page/mine_clock_in_record?needLogin=1");
            return o;
        });

        // messages: each user's read marks are kept; the messages themselves are content
        r.put("message-api/message/page", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            List<JsonObject> mine = messages(s, u, c.str("gradeId"));
            int size = Math.max(1, c.num("size", 20)), page = Math.max(1, c.num("page", 1));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) records.add(mine.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("pages", (mine.size() + size - 1) / size);
            o.add("records", records);
            return o;
        });
        r.put("message-api/message/readMsg", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            if (c.body.has("messageIds")) {
                for (JsonElement e : c.body.getAsJsonArray("messageIds")) {
                    if (UserRoutes.find(u.list("readMessages"), e.getAsString()) == null) {
                        JsonObject m = new JsonObject();
                        m.addProperty("id", e.getAsString());
                        u.list("readMessages").add(m);
                    }
                }
            }
            return new JsonPrimitive(true);
        });
        r.put("message-api/message/getClientHomeMsgState", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            boolean unread = false;
            if (u != null) for (JsonObject m : messages(s, u, c.str("gradeId"))) unread |= !m.get("markRead").getAsBoolean();
            JsonObject o = new JsonObject();
            o.addProperty("hasUnReadMsg", unread);
            return o;
        });
    }

    private static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    private static List<JsonObject> messages(Store s, User u, String grade) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("grades") && !grade.isEmpty() && !contains(m.getAsJsonArray("grades"), grade)) continue;
            m.remove("grades");
            m.addProperty("markRead", UserRoutes.find(u.list("readMessages"), m.get("id").getAsString()) != null);
            out.add(m);
        }
        return out;
    }
}
