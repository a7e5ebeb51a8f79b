// Stand-in for the gateway's summer-vacation practice (resource-bs-api/res/vacationPractice): daily
// practices by grade, subject and version (data/vacation_practice.json), each user's chosen version
// per subject ("vacationVersions") and finished practices ("vacationDone"). A practice's topics and
// answers open once the user holds a paid order for the practice SKU; before that only its preview.
package com.eduapp.backend;

import com.eduapp.backend.BackendServer.ApiError;
import com.eduapp.backend.BackendServer.Route;
import com.eduapp.backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class VacationPracticeRoutes {

    private static final String BASE = "resource-bs-api/res/vacationPractice/";
    private static final String BUY_ROUTER = "wszs://page/summer_vacation_activity";

    private VacationPracticeRoutes() {
    }

    static void register(Map<String, Route> r, Store s) {
        // the grades that have practices, and the chosen grade's tabs: the plan ("0") and its subjects
        r.put(BASE + "searchNewGrade", c -> {
            JsonArray grades = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject p : practices(s)) {
                String g = p.get("gradeId").getAsString();
                if (seen.contains(g)) continue;
                seen.add(g);
                JsonObject v = new JsonObject();
                v.addProperty("gradeId", g);
                v.addProperty("newGradeName", ResourceRoutes.gradeName(s, g));
                grades.add(v);
            }
            JsonArray tabs = new JsonArray();
            tabs.add(tab("0", "学习计划"));
            for (JsonElement sub : s.array("subjects")) {
                String id = sub.getAsJsonObject().get("id").getAsString();
                if (!versions(s, c.str("gradeId"), id).isEmpty()) tabs.add(tab(id, sub.getAsJsonObject().get("name").getAsString()));
            }
            JsonObject o = new JsonObject();
            o.add("gradeList", grades);
            o.add("tabList", tabs);
            return o;
        });
        // the grade's subjects (or the one asked) with their versions, the user's choice marked
        r.put(BASE + "searchItem", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            String grade = c.str("gradeId");
            JsonArray out = new JsonArray();
            for (JsonElement sub : s.array("subjects")) {
                String id = sub.getAsJsonObject().get("id").getAsString();
                Map<String, String> vs = versions(s, grade, id);
                if (vs.isEmpty() || !c.str("subjectId").isEmpty() && !c.str("subjectId").equals(id)) continue;
                String chosen = chosen(s, u, grade, id);
                JsonArray children = new JsonArray();
                for (Map.Entry<String, String> v : vs.entrySet()) {
                    JsonObject ch = new JsonObject();
                    ch.addProperty("id", v.getKey());
                    ch.addProperty("name", v.getValue());
                    ch.addProperty("selected", v.getKey().equals(chosen) ? 1 : 0);
                    children.add(ch);
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.add("name", sub.getAsJsonObject().get("name"));
                o.add("children", children);
                out.add(o);
            }
            return out;
        });
        r.put(BASE + "selectVersion", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            String grade = c.str("gradeId");
            JsonArray chosen = c.body.has("selectVersions") ? c.body.getAsJsonArray("selectVersions") : new JsonArray();
            for (JsonElement e : chosen) {
                JsonObject v = e.getAsJsonObject();
                if (!versions(s, grade, v.get("subjectId").getAsString()).containsKey(v.get("versionId").getAsString()))
                    throw new ApiError(Store.TOAST, "版本不存在");
            }
            synchronized (u) {
                for (JsonElement e : chosen) {
                    JsonObject v = e.getAsJsonObject();
                    String key = grade + "/" + v.get("subjectId").getAsString();
                    u.list("vacationVersions").removeIf(x -> x.get("key").getAsString().equals(key));
                    JsonObject x = new JsonObject();
                    x.addProperty("key", key);
                    x.add("versionId", v.get("versionId"));
                    u.list("vacationVersions").add(x);
                }
            }
            return new JsonPrimitive(true);
        });
        // the plan: for each subject, the next practice of the chosen version (the last once all are done)
        r.put(BASE + "recommend", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            String grade = c.str("gradeId");
            JsonArray items = new JsonArray();
            for (JsonElement sub : s.array("subjects")) {
                String id = sub.getAsJsonObject().get("id").getAsString();
                List<JsonObject> list = chosenPractices(s, u, grade, id);
                JsonObject next = null;
                for (JsonObject p : list) if (next == null && !done(u, p)) next = p;
                if (next == null && !list.isEmpty()) next = list.get(list.size() - 1);
                if (next != null) items.add(item(s, u, next, true));
            }
            JsonObject o = new JsonObject();
            o.add("adInfo", null);
            o.add("itemList", items);
            o.addProperty("isBuy", bought(s, u) ? 1 : 0);
            o.addProperty("buyRouter", BUY_ROUTER);
            return o;
        });
        // a subject's practices of the chosen version, by week; the first one not done is "learn here"
        r.put(BASE + "list", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            List<JsonObject> list = chosenPractices(s, u, c.str("gradeId"), c.str("subjectId"));
            Map<String, JsonArray> weeks = new LinkedHashMap<>();
            boolean here = false;
            for (JsonObject p : list) {
                boolean h = !here && !done(u, p);
                here |= h;
                weeks.computeIfAbsent(p.get("weekName").getAsString(), k -> new JsonArray()).add(item(s, u, p, h));
            }
            JsonArray weekList = new JsonArray();
            for (Map.Entry<String, JsonArray> w : weeks.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("weekName", w.getKey());
                o.add("practiceList", w.getValue());
                weekList.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("versionId", list.isEmpty() ? "" : list.get(0).get("versionId").getAsString());
            o.addProperty("versionName", list.isEmpty() ? "" : list.get(0).get("versionName").getAsString());
            o.add("weekList", weekList);
            return o;
        });
        r.put(BASE + "buyInfo", c -> {
            JsonObject d = s.data("vacation_practice").getAsJsonObject();
            long start = date(d.get("favorableStart").getAsString()), end = date(d.get("favorableEnd").getAsString());
            long now = System.currentTimeMillis();
            JsonObject o = new JsonObject();
            o.addProperty("favorableStartTime", start);
            o.addProperty("favorableEndTime", end);
            o.add("favorableTip", d.get("favorableTip"));
            o.add("introduceUrl", d.get("introduceUrl"));
            o.addProperty("isFavorable", start <= now && now < end ? 1 : 0);
            o.add("salePrice", OrderRoutes.product(s, d.get("skuId").getAsString()).get("salePrice"));
            o.add("skuId", d.get("skuId"));
            o.addProperty("shareRouter", "");
            return o;
        });
        // accessStatus 1 (bought): the topics, the topics with answers and the preview; 0: the preview only
        r.put(BASE + "filePreview", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            JsonObject p = practice(s, c.str("practiceId"));
            boolean open = bought(s, u);
            JsonArray files = new JsonArray();
            if (open) {
                files.add(file(p, "topic", 1));
                files.add(file(p, "answer", 2));
            }
            files.add(file(p, "preview", 3));
            JsonObject o = new JsonObject();
            o.addProperty("accessStatus", open ? 1 : 0);
            o.add("dateName", p.get("dateName"));
            o.addProperty("folderId", p.get("practiceId").getAsString());
            o.add("practiceName", p.get("name"));
            o.addProperty("subjectName", subjectName(s, p.get("subjectId").getAsString()));
            o.add("versionName", p.get("versionName"));
            o.addProperty("gradeName", ResourceRoutes.gradeName(s, p.get("gradeId").getAsString()));
            o.add("files", files);
            o.addProperty("buyRouter", BUY_ROUTER);
            return o;
        });
        r.put(BASE + "complete", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            String id = practice(s, c.str("practiceId")).get("practiceId").getAsString();
            synchronized (u) {
                if (UserRoutes.find(u.list("vacationDone"), id) == null) {
                    JsonObject d = new JsonObject();
                    d.addProperty("id", id);
                    u.list("vacationDone").add(d);
                }
            }
            return new JsonPrimitive(true);
        });
    }

    private static List<JsonObject> practices(Store s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data("vacation_practice").getAsJsonObject().getAsJsonArray("practices")) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject practice(Store s, String id) {
        for (JsonObject p : practices(s)) if (p.get("practiceId").getAsString().equals(id)) return p;
        throw new ApiError(Store.TOAST, "练习不存在");
    }

    /** The versions (id to name) that a grade's subject has practices in, in data order. */
    private static Map<String, String> versions(Store s, String grade, String subject) {
        Map<String, String> out = new LinkedHashMap<>();
        for (JsonObject p : practices(s)) {
            if (p.get("gradeId").getAsString().equals(grade) && p.get("subjectId").getAsString().equals(subject))
                out.putIfAbsent(p.get("versionId").getAsString(), p.get("versionName").getAsString());
        }
        return out;
    }

    /** The version the user chose for the subject, else its first. */
    private static String chosen(Store s, User u, String grade, String subject) {
        Map<String, String> vs = versions(s, grade, subject);
        if (u != null) for (JsonObject mine : u.list("vacationVersions")) {
            String v = mine.get("versionId").getAsString();
            if (mine.get("key").getAsString().equals(grade + "/" + subject) && vs.containsKey(v)) return v;
        }
        return vs.isEmpty() ? "" : vs.keySet().iterator().next();
    }

    private static List<JsonObject> chosenPractices(Store s, User u, String grade, String subject) {
        String version = chosen(s, u, grade, subject);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : practices(s)) {
            if (p.get("gradeId").getAsString().equals(grade) && p.get("subjectId").getAsString().equals(subject)
                    && p.get("versionId").getAsString().equals(version)) out.add(p);
        }
        return out;
    }

    private static boolean done(User u, JsonObject p) {
        return u != null && UserRoutes.find(u.list("vacationDone"), p.get("practiceId").getAsString()) != null;
    }

    /** Whether the user holds a paid order (paid, shipped or completed) for the practice SKU. */
    private static boolean bought(Store s, User u) {
        return OrderRoutes.paid(u, s.data("vacation_practice").getAsJsonObject().get("skuId").getAsString());
    }

    private static JsonObject item(Store s, User u, JsonObject p, boolean learnHere) {
        JsonObject o = new JsonObject();
        o.add("dateName", p.get("dateName"));
        o.addProperty("folderId", p.get("practiceId").getAsString());
        o.addProperty("learnHere", learnHere ? 1 : 0);
        o.add("practiceName", p.get("name"));
        o.addProperty("status", done(u, p) ? 1 : 0);
        o.addProperty("subjectName", subjectName(s, p.get("subjectId").getAsString()));
        o.add("versionName", p.get("versionName"));
        o.addProperty("router", "wszs://page/summer_vacation_preview?practiceId=" + p.get("practiceId").getAsString());
        return o;
    }

    private static JsonObject file(JsonObject p, String key, int type) {
        JsonObject f = new JsonObject();
        f.addProperty("fileId", p.get("practiceId").getAsString() + "-" + type);
        f.add("fileUrl", p.get(key));
        f.add("fileCover", null);
        f.addProperty("type", type);
        return f;
    }

    private static JsonObject tab(String id, String name) {
        JsonObject t = new JsonObject();
        t.addProperty("subjectId", id);
        t.addProperty("tabName", name);
        return t;
    }

    private static String subjectName(Store s, String id) {
        for (JsonElement e : s.array("subjects")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("name").getAsString();
        return "";
    }

    private static long date(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
