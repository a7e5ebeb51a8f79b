// Stand-in for the gateway's learning calendar (zs-user-api/learnCalendar): a weekly plan of tasks
// (data/learn_calendar.json) shown to members, each day's state from the date; viewing today's
// tasks is the daily task whose completion gives one lucky-draw card a day. Also the book courses
// (data/book_courses.json): details with the reader's like and favourite, learners counted. And
// the diagnosis data each user uploaded (data/diagnosis_data.json), listed by day and deleted.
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
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LearnRoutes {

    private static final String BASE = "zs-user-api/learnCalendar/";
    /** The daily task that viewing today's tasks completes (the app asks for taskId 10). */
    private static final int DAILY_TASK = 10;
    private static final long DAY = 24L * 60 * 60 * 1000;

    private LearnRoutes() {
    }

    static void register(Map<String, Route> r, Store s) {
        registerBookCourses(r, s);
        registerDiagnosisData(r, s);
        r.put(BASE + "taskCourseList", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject plan = s.data("learn_calendar").getAsJsonObject();
            JsonObject days = new JsonObject();
            if (u.isMember != 1) {
                // No plan without the membership: the app opens the membership page instead.
                JsonArray member = new JsonArray();
                JsonObject m = new JsonObject();
                m.add("router", plan.get("buyMemberRouter"));
                member.add(m);
                days.add("member", member);
                return days;
            }
            Calendar day = calendar(c.str("startDate"));
            Calendar end = calendar(c.str("endDate"));
            while (!day.after(end)) {
                JsonArray tasks = tasksOf(plan, day);
                if (tasks.size() > 0) days.add(format(day.getTime()), tasks);
                day.add(Calendar.DATE, 1);
            }
            return days;
        });
        r.put(BASE + "taskDetails", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject plan = s.data("learn_calendar").getAsJsonObject();
            JsonObject o = new JsonObject();
            if (u.isMember != 1) {
                o.add("buyMemberRouter", plan.get("buyMemberRouter"));
                return o;
            }
            String today = format(new Date());
            if (today.equals(c.str("date")) && !done(u, today)) {
                JsonObject rec = new JsonObject();
                rec.addProperty("date", today);
                u.list("learnDailyDone").add(rec);
            }
            o.add("taskList", tasksOf(plan, calendar(c.str("date"))));
            return o;
        });
        r.put(BASE + "liveRoomDetail", c -> {
            s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject plan = s.data("learn_calendar").getAsJsonObject();
            JsonObject room = plan.getAsJsonObject("rooms").getAsJsonObject(c.str("roomId"));
            if (room == null) throw new ApiError(Store.TOAST, "直播间不存在");
            JsonObject task = null;
            for (JsonElement e : plan.getAsJsonArray("weekly")) {
                if (c.str("roomId").equals(str(e.getAsJsonObject(), "resourceId"))) task = e.getAsJsonObject();
            }
            int status = 2;
            Calendar now = Calendar.getInstance();
            if (task != null && weekday(now) == task.get("weekday").getAsInt()) {
                String[] hm = task.get("liveTime").getAsString().split(":");
                int start = Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
                int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
                status = minute < start ? 0 : minute < start + task.get("minutes").getAsInt() ? 1 : 2;
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            o.addProperty("intoLiveState", status == 1);
            o.addProperty("playbackState", status == 2 && !room.get("playbackUrl").getAsString().isEmpty());
            o.add("name", room.get("name"));
            o.add("router", room.get("router"));
            o.add("playbackUrl", room.get("playbackUrl"));
            return o;
        });
        r.put(BASE + "checkTaskComplete", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            String today = format(new Date());
            boolean complete = c.num("taskId", 0) == DAILY_TASK && done(u, today);
            JsonObject o = new JsonObject();
            o.addProperty("taskId", String.valueOf(DAILY_TASK));
            o.addProperty("status", complete ? 1 : 0);
            o.addProperty("isPop", complete && rewardOf(u, today) == null ? 1 : 0);
            o.addProperty("buttonTxt", "去抽卡");
            o.addProperty("popImg", "content/home/banner2.png");
            return o;
        });
        r.put(BASE + "giveReward", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            String today = format(new Date());
            if (c.num("taskId", 0) != DAILY_TASK || !done(u, today)) throw new ApiError(Store.TOAST, "任务还没有完成");
            if (rewardOf(u, today) != null) throw new ApiError(Store.TOAST, "今天的奖励已经领过了");
            JsonArray cards = s.data("learn_calendar").getAsJsonObject().getAsJsonArray("cards");
            // Cards are given in turn, one a day.
            JsonObject card = cards.get(u.list("learnRewards").size() % cards.size()).getAsJsonObject();
            JsonObject o = card.deepCopy();
            o.addProperty("date", today);
            o.addProperty("taskId", DAILY_TASK);
            o.addProperty("taskName", "查看今日任务");
            o.addProperty("taskType", 1);
            o.addProperty("giveReward", 1);
            o.addProperty("isPop", 1);
            o.addProperty("buttonTxt", "收下");
            o.addProperty("desc", "完成今日任务，获得" + card.get("cardName").getAsString());
            u.list("learnRewards").add(o);
            return o;
        });
    }

    private static void registerBookCourses(Map<String, Route> r, Store s) {
        r.put("zs-bs-api/bookCourse/info", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            JsonObject course = course(s, c.str("bookCourseId"));
            String id = course.get("bookCourseId").getAsString();
            if (u != null && marked(s, "bookCourseLearners", id, u) == null) mark(s, "bookCourseLearners", id, u);
            course.addProperty("learnCount", String.valueOf(count(s, "bookCourseLearners", id)));
            course.addProperty("greatCount", String.valueOf(count(s, "bookCourseGreats", id)));
            course.addProperty("favourCount", String.valueOf(count(s, "bookCourseFavours", id)));
            // 1 liked / favoured, 2 not.
            course.addProperty("hasGreat", u != null && marked(s, "bookCourseGreats", id, u) != null ? 1 : 2);
            course.addProperty("hasFavour", u != null && marked(s, "bookCourseFavours", id, u) != null ? 1 : 2);
            return course;
        });
        r.put("zs-user-api/bookCourse/great", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            String id = course(s, c.str("bookCourseId")).get("bookCourseId").getAsString();
            JsonObject mine = marked(s, "bookCourseGreats", id, u);
            // greatStatus 1 likes, 2 takes the like back.
            if (c.num("greatStatus", 1) == 1 && mine == null) mark(s, "bookCourseGreats", id, u);
            if (c.num("greatStatus", 1) == 2 && mine != null) s.shared("bookCourseGreats").remove(mine);
            JsonObject o = new JsonObject();
            o.addProperty("num", String.valueOf(count(s, "bookCourseGreats", id)));
            return o;
        });
        r.put("zs-user-api/bookCourse/favour", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            String id = course(s, c.str("bookCourseId")).get("bookCourseId").getAsString();
            JsonObject mine = marked(s, "bookCourseFavours", id, u);
            if ("1".equals(c.str("favourStatus")) && mine == null) mark(s, "bookCourseFavours", id, u);
            if (!"1".equals(c.str("favourStatus")) && mine != null) s.shared("bookCourseFavours").remove(mine);
            return new JsonObject();
        });
    }

    // the diagnosis data the user uploaded (zs-user-api/user/data): each user starts with the records of
    // data/diagnosis_data.json, dated back from the day they are first read. The last three months
    // show, newest first, a page of records grouped by day; deleting takes records out.
    static void registerDiagnosisData(Map<String, Route> r, Store s) {
        r.put("zs-user-api/user/data/info", c -> {
            List<JsonObject> shown = new ArrayList<>();
            long since = System.currentTimeMillis() - 90L * DAY;
            for (JsonObject d : diagnosis(s, s.requireUser(c.header("AUTH-TOKEN")))) if (d.get("uploaded").getAsLong() >= since) shown.add(d);
            shown.sort((a, b) -> Long.compare(b.get("uploaded").getAsLong(), a.get("uploaded").getAsLong()));
            int size = Math.max(1, c.num("size", 10)), current = Math.max(1, c.num("current", 1));
            Map<String, JsonArray> days = new LinkedHashMap<>();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            for (JsonObject d : shown.subList(Math.min(shown.size(), (current - 1) * size), Math.min(shown.size(), current * size))) {
                JsonObject item = new JsonObject();
                for (String k : new String[]{"id", "description", "pictureUrl"}) item.add(k, d.get(k));
                days.computeIfAbsent(f.format(new Date(d.get("uploaded").getAsLong())), k -> new JsonArray()).add(item);
            }
            JsonArray records = new JsonArray();
            for (Map.Entry<String, JsonArray> e : days.entrySet()) {
                JsonObject day = new JsonObject();
                day.addProperty("uploadDate", e.getKey());
                day.add("infoRspVOList", e.getValue());
                records.add(day);
            }
            JsonObject o = new JsonObject();
            o.addProperty("current", current);
            o.addProperty("pages", Math.max(1, (shown.size() + size - 1) / size));
            o.addProperty("total", shown.size());
            o.addProperty("size", size);
            o.add("records", records);
            return o;
        });
        r.put("zs-user-api/user/data/delete", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonArray ids = c.body.has("ids") ? c.body.getAsJsonArray("ids") : new JsonArray();
            synchronized (u) {
                diagnosis(s, u).removeIf(d -> ids.contains(d.get("id")));
            }
            return new JsonPrimitive(true);
        });
    }

    private static List<JsonObject> diagnosis(Store s, User u) {
        synchronized (u) {
            if (!u.lists.containsKey("diagnosis")) {
                long now = System.currentTimeMillis();
                for (JsonElement e : s.array("diagnosis_data")) {
                    JsonObject d = e.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("id", s.nextId());
                    o.add("description", d.get("description"));
                    o.add("pictureUrl", d.get("pictureUrl"));
                    o.addProperty("uploaded", now - d.get("daysAgo").getAsLong() * DAY);
                    u.list("diagnosis").add(o);
                }
            }
            return u.list("diagnosis");
        }
    }

    private static JsonObject course(Store s, String id) {
        for (JsonElement e : s.array("book_courses")) {
            if (e.getAsJsonObject().get("bookCourseId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiError(Store.TOAST, "课程不存在");
    }

    private static JsonObject marked(Store s, String kind, String courseId, User u) {
        for (JsonObject o : s.shared(kind)) {
            if (o.get("course").getAsString().equals(courseId) && o.get("user").getAsString().equals(u.uuid)) return o;
        }
        return null;
    }

    private static void mark(Store s, String kind, String courseId, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("course", courseId);
        o.addProperty("user", u.uuid);
        s.shared(kind).add(o);
    }

    private static int count(Store s, String kind, String courseId) {
        int n = 0;
        for (JsonObject o : s.shared(kind)) if (o.get("course").getAsString().equals(courseId)) n++;
        return n;
    }

    /** The plan's tasks on that day, with their state: ended before today, on today, not begun after. */
    private static JsonArray tasksOf(JsonObject plan, Calendar day) {
        String date = format(day.getTime()), today = format(new Date());
        int cmp = date.compareTo(today);
        JsonArray out = new JsonArray();
        for (JsonElement e : plan.getAsJsonArray("weekly")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("weekday").getAsInt() != weekday(day)) continue;
            JsonObject v = t.deepCopy();
            v.remove("weekday");
            v.addProperty("state", cmp < 0 ? 2 : cmp == 0 ? 1 : 0);
            if (v.has("liveTime")) {
                v.addProperty("liveState", cmp < 0 ? 2 : 1);
                v.addProperty("liveTime", date + " " + t.get("liveTime").getAsString());
            }
            out.add(v);
        }
        return out;
    }

    private static boolean done(User u, String day) {
        for (JsonObject o : u.list("learnDailyDone")) if (day.equals(o.get("date").getAsString())) return true;
        return false;
    }

    private static JsonObject rewardOf(User u, String day) {
        for (JsonObject o : u.list("learnRewards")) if (day.equals(o.get("date").getAsString())) return o;
        return null;
    }

    /** Monday 1 ... Sunday 7. */
    private static int weekday(Calendar c) {
        int d = c.get(Calendar.DAY_OF_WEEK);
        return d == Calendar.SUNDAY ? 7 : d - 1;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsString() : "";
    }

    private static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    private static Calendar calendar(String date) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            throw new ApiError(Store.TOAST, "日期格式错误");
        }
        return c;
    }
}
