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
        // customerLog asks, for each phone the support desk names (logRequests), for its log of today
        r.put("zs-bs-api/common/settings", c -> {
            JsonObject o = s.data("settings").getAsJsonObject();
            JsonArray asks = new JsonArray();
            for (JsonElement phone : o.remove("logRequests").getAsJsonArray()) {
                JsonObject ask = new JsonObject();
                ask.add("pid", phone);
                JsonArray days = new JsonArray();
                days.add(java.time.LocalDate.now().toString());
                ask.add("log_date", days);
                asks.add(ask);
            }
            if (asks.size() > 0) o.addProperty("customerLog", asks.toString());
            return o;
        });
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
            // the grade picker (zs-bs-api/grade/selection) reads the same periods as selections
            JsonArray selections = new JsonArray();
            for (JsonElement p : periods) {
                JsonObject sel = new JsonObject();
                JsonObject pitem = new JsonObject();
                pitem.add("id", p.getAsJsonObject().get("id"));
                pitem.add("name", p.getAsJsonObject().get("name"));
                sel.add("pitem", pitem);
                sel.add("sitems", p.getAsJsonObject().get("gradeList"));
                selections.add(sel);
            }
            o.add("selections", selections);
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
            String city = c.str("cityName");
            String region = city.isEmpty() ? "" : String.valueOf(Math.abs(city.hashCode()));
            JsonArray floors = new JsonArray();
            for (JsonElement e : s.array("home_floors")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("position").getAsInt() != position) continue;
                if (f.has("grades") && !grade.isEmpty() && !contains(f.getAsJsonArray("grades"), grade)) continue;
                f.remove("position");
                f.remove("grades");
                // the real-exam card's routers open the region's folder list of the chosen subject
                // tab (the first, until one is chosen); the app adds the tab's name
                if (f.has("realTqInfo") && f.get("realTqInfo").isJsonObject()) {
                    JsonObject tq = f.getAsJsonObject("realTqInfo");
                    String subject = c.str("subjectId");
                    if (subject.isEmpty()) subject = tq.getAsJsonArray("subjectList").get(0).getAsJsonObject().get("id").getAsString();
                    for (String k : new String[]{"practiceRouter", "folderListRouter", "knowledgePointRouter"}) {
                        tq.addProperty(k, tq.get(k).getAsString().replace("{regionId}", region).replace("{subjectId}", subject));
                    }
                }
                // the paper card's papers carry the status papers.json gives them (as every paper list)
                if (f.has("paperList") && f.get("paperList").isJsonArray()) {
                    for (JsonElement g : f.getAsJsonArray("paperList")) for (JsonElement p : g.getAsJsonObject().getAsJsonArray("paperList")) {
                        String router = p.getAsJsonObject().get("router").getAsString();
                        p.getAsJsonObject().add("status", ResourceRoutes.paper(s, router.substring(router.indexOf("paperId=") + 8)).get("status"));
                    }
                }
                floors.add(f);
            }
            JsonObject o = new JsonObject();
            o.addProperty("days", u == null ? 0 : u.list("clockIns").size());
            o.add("layoutHomes", floors);
            o.addProperty("tqPeriod", "");
            o.addProperty("tqPeriodPic", "");
            o.addProperty("examRegionId", region);
            o.addProperty("myClockInRecordRouter", "wszs://page/mine_clock_in_record?needLogin=1");
            return o;
        });

        r.put("zs-bs-api/home/index", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            String grade = c.str("gradeId");
            if (grade.isEmpty() && u != null) grade = u.grade;
            if (grade.isEmpty()) grade = s.data("settings").getAsJsonObject().get("globalDefaultGradeId").getAsString();
            JsonObject g = new JsonObject();
            g.addProperty("gradeId", grade);
            for (JsonElement p : s.array("grades")) {
                for (JsonElement x : p.getAsJsonObject().getAsJsonArray("gradeList")) {
                    if (x.getAsJsonObject().get("id").getAsString().equals(grade)) g.add("grade", x.getAsJsonObject().get("name"));
                }
            }
            JsonObject base = new JsonObject();
            base.add("grade", g);
            // recommended books of the grade, one group per subject
            Map<String, JsonArray> bySubject = new java.util.LinkedHashMap<>();
            for (JsonElement e : s.array("res_books")) {
                JsonObject b = e.getAsJsonObject();
                if (!b.get("gradeId").getAsString().equals(grade)) continue;
                JsonObject v = new JsonObject();
                v.add("bookId", b.get("id"));
                v.add("bookName", b.get("assembleName"));
                v.add("bookCoverImg", b.get("imgPath"));
                v.addProperty("bkVersion", "人教版");
                v.addProperty("publisher", "");
                v.addProperty("pubCompany", "");
                bySubject.computeIfAbsent(b.get("subjectId").getAsString(), k -> new JsonArray()).add(v);
            }
            JsonArray subjects = new JsonArray();
            for (Map.Entry<String, JsonArray> e : bySubject.entrySet()) {
                JsonObject sub = new JsonObject();
                sub.addProperty("subjectID", e.getKey());
                sub.addProperty("title", "2".equals(e.getKey()) ? "数学" : "3".equals(e.getKey()) ? "英语" : "其他");
                sub.add("recommendedBooks", e.getValue());
                subjects.add(sub);
            }
            JsonObject body = new JsonObject();
            body.add("recommendedSubject", subjects);
            JsonArray banners = new JsonArray();
            JsonArray icons = new JsonArray();
            for (JsonElement e : s.array("home_floors")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("type").getAsInt() != 1) continue;
                for (JsonElement m : f.getAsJsonArray("materialList")) {
                    JsonObject b = new JsonObject();
                    b.addProperty("bannerId", String.valueOf(banners.size() + 1));
                    b.add("image", m.getAsJsonObject().get("imgPath"));
                    b.add("redirectURL", m.getAsJsonObject().get("router"));
                    banners.add(b);
                }
            }
            String[][] shortcuts = {{"扫一扫", "wszs://page/scan"}, {"搜索图书", "wszs://page/search_result"}, {"选择年级", "wszs://page/select_grade?startMain=0&showClose=0"}};
            for (String[] sc : shortcuts) {
                JsonObject i = new JsonObject();
                i.addProperty("iconId", String.valueOf(icons.size() + 1));
                i.addProperty("iconName", sc[0]);
                i.addProperty("image", "content/home/math.png");
                i.addProperty("redirectURL", sc[1]);
                icons.add(i);
            }
            body.add("banners", banners);
            body.add("icons", icons);
            JsonObject o = new JsonObject();
            o.add("homeBase", base);
            o.add("homeBody", body);
            return o;
        });
        r.put("resource-bs-api/res/home/scan", c -> {
            String text = c.str("qrContent").trim();
            for (JsonElement e : s.array("qrcodes")) {
                JsonObject q = e.getAsJsonObject();
                String prefix = q.get("prefix").getAsString();
                if (!text.startsWith(prefix) || text.length() == prefix.length()) continue;
                JsonObject o = new JsonObject();
                o.add("name", q.get("name"));
                o.add("type", q.get("type"));
                o.addProperty("router", q.get("router").getAsString().replace("{id}", text.substring(prefix.length())));
                return o;
            }
            throw new BackendServer.ApiError(Store.TOAST, "无法识别该二维码");
        });

        // the home shell's scan and pasted codes read the same table
        r.put("zs-bs-api/qrCode/scan", r.get("resource-bs-api/res/home/scan"));
        // a pasted share ({"type": ..., "id": ...}) becomes the guide dialog's router: its fields
        // as query parameters, its action the page of that kind; an unknown kind shows nothing
        r.put("resource-bs-api/res/other/guidePopUpsApp", c -> {
            JsonObject o = new JsonObject(), shared;
            try {
                shared = com.google.gson.JsonParser.parseString(c.str("text")).getAsJsonObject();
            } catch (RuntimeException e) {
                return o;
            }
            String type = shared.has("type") ? shared.get("type").getAsString() : "";
            String id = shared.has("id") ? shared.get("id").getAsString() : "";
            for (JsonElement e : s.array("qrcodes")) {
                JsonObject q = e.getAsJsonObject();
                if (!q.get("type").getAsString().equals(type)) continue;
                String action = q.get("router").getAsString().replace("{id}", id);
                o.addProperty("router", "wszs://page/guide?type=" + enc(type) + "&title=" + enc("打开分享的" + q.get("name").getAsString())
                        + "&confirmText=" + enc("去看看") + "&action=" + enc(action));
            }
            return o;
        });
        // the subjects of the more-courses page
        r.put("zs-bs-api/subject/getSubject", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("subjects")) {
                JsonObject x = new JsonObject();
                x.addProperty("subjectGrade", c.str("gradeId"));
                x.addProperty("subjectIcon", "content/goods/book.png");
                x.add("subjectId", e.getAsJsonObject().get("id"));
                x.add("subjectName", e.getAsJsonObject().get("name"));
                list.add(x);
            }
            JsonObject o = new JsonObject();
            o.add("subjects", list);
            return o;
        });
        // the analytics' common properties: none are kept here
        r.put("zs-bs-api/buriedpoint/params", c -> new JsonObject());
        // school news of the grade (and those for every grade), top ones first, ten a page
        r.put("marketing-center-api/marketing/xq/queryPage", c -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : s.array("news")) {
                JsonObject n = e.getAsJsonObject();
                String g = n.get("gradeId").getAsString();
                if (g.isEmpty() || g.equals(c.str("gradeId"))) hits.add(n);
            }
            hits.sort((a, b) -> Boolean.compare(b.get("isTop").getAsBoolean(), a.get("isTop").getAsBoolean()));
            int page = Math.max(1, c.num("page", 1));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(hits.size(), page * 10); i++) {
                JsonObject n = hits.get(i).deepCopy();
                String router = "wszs://page/webview?url=" + n.get("url").getAsString() + "&title=" + enc(n.get("title").getAsString());
                n.addProperty("router", router);
                n.addProperty("shareRouter", router);
                records.add(n);
            }
            JsonObject o = new JsonObject();
            o.add("records", records);
            o.addProperty("pages", (hits.size() + 9) / 10);
            return o;
        });
        // one more share of a news item, kept with the shared data
        r.put("marketing-center-api/marketing/xq/xqShares", c -> {
            JsonObject share = new JsonObject();
            share.addProperty("id", c.str("id"));
            s.shared("newsShares").add(share);
            return new JsonObject();
        });

        // the app's own message list (read marks are kept on the device)
        r.put("zs-bs-api/msg/messageList", c -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : s.array("messages")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject v = new JsonObject();
                v.add("id", m.get("id"));
                v.add("title", m.get("title"));
                v.add("subTitle", m.get("description"));
                v.add("publishTime", m.get("pushDateStr"));
                v.add("redirectUrl", m.get("router"));
                items.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("result", items);
            return o;
        });
        // the developer back door's route list, by module and name
        Route routes = c -> {
            JsonArray modules = new JsonArray();
            JsonArray list = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonElement e : s.array("routes")) {
                JsonObject rt = e.getAsJsonObject().deepCopy();
                if (seen.add(rt.get("module").getAsString())) {
                    JsonObject m = new JsonObject();
                    m.add("id", rt.get("module"));
                    m.add("name", rt.get("moduleName"));
                    modules.add(m);
                }
                if (!c.str("moduleId").isEmpty() && !c.str("moduleId").equals(rt.get("module").getAsString())) continue;
                if (!c.str("name").isEmpty() && !rt.get("name").getAsString().contains(c.str("name"))) continue;
                rt.remove("module");
                list.add(rt);
            }
            JsonObject o = new JsonObject();
            o.add("modelList", modules);
            o.add("routerList", list);
            return o;
        };
        r.put("zs-bs-api/router/index", routes);
        r.put("zs-bs-api/router/query", routes);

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

    private static String enc(String v) {
        return java.net.URLEncoder.encode(v, java.nio.charset.StandardCharsets.UTF_8);
    }
}
