// Stand-in for the book SDK host's reader calls: a reader's notes on a page
// (cube/note_node/save_note: create, edit, delete) and a page's study state
// (cube/super_node_data: its notes, the times kept on its timers and the counts on its
// statistics cards, from the reports the reader sent), and a reader's energy points for a book
// (cube/energy_history: reported nodes credited under a daily limit, the day's energy by group),
// micro-lesson videos' pop-up questions (cube/video_interact: the questions, the answers kept), a
// study camp's task plan in its book (cube/camp_task: tasks with progress, completions kept), and a
// book's published notes (cube/note_node/get_published_note, from data/notes.json), a page's
// follow-read scores (cube/follow_eval/get_result: the items the reader's reports sent for it) and
// the menu recite's scores (cube/book_recite_record: reported, and a page's given back).
package com.eduapp.backend;

import com.eduapp.backend.BackendServer.Route;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Maps each reader path to a handler working on the record lists of the SDK user that
 * BookSdkRoutes gives for the call. Notes get the next id after the list's largest and are edited
 * or deleted by id. Page reads keep only entries whose bookid and page_id match, and latest keeps
 * the last value per node. Energy credits are stored with their day, and capped behaviours are
 * clipped so that today's capped total stays within DAILY_ENERGY_MAX. Video option counts tally
 * the shared answers that report_interact adds, and a camp task counts as done once any completion
 * report matches its behaviour and section.
 */
final class ReaderRoutes {

    private ReaderRoutes() {
    }

    static void register(Map<String, Route> r, Store s) {
        r.put("cube/note_node/save_note", c -> {
            List<JsonObject> notes = BookSdkRoutes.sdkRecords(s, BookSdkRoutes.user(s, c)).list("notes");
            JsonArray ids = new JsonArray();
            synchronized (notes) {
                JsonObject create = c.body.has("create") && c.body.get("create").isJsonObject()
                        ? c.body.getAsJsonObject("create") : null;
                if (create != null && create.has("create_note_info")) {
                    for (JsonElement e : create.getAsJsonArray("create_note_info")) {
                        JsonObject note = e.getAsJsonObject().deepCopy();
                        long id = nextId(notes);
                        note.addProperty("id", id);
                        note.add("bookid", create.get("bookid"));
                        note.add("page_id", create.get("page_id"));
                        note.add("section_id", create.get("section_id"));
                        notes.add(note);
                        ids.add(id);
                    }
                }
                if (c.body.has("update") && c.body.get("update").isJsonArray()) {
                    for (JsonElement e : c.body.getAsJsonArray("update")) {
                        JsonObject edit = e.getAsJsonObject();
                        JsonObject note = find(notes, edit.get("id").getAsLong());
                        if (note == null) continue;
                        if (edit.has("user_note")) note.add("user_note", edit.get("user_note"));
                        if (edit.has("style")) note.add("style", edit.get("style"));
                    }
                }
                if (c.body.has("delete") && c.body.get("delete").isJsonArray()) {
                    for (JsonElement e : c.body.getAsJsonArray("delete")) {
                        JsonObject note = find(notes, e.getAsLong());
                        if (note != null) notes.remove(note);
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.add("create_ids", ids);
            return o;
        });
        r.put("cube/super_node_data", c -> {
            Store.User u = BookSdkRoutes.sdkRecords(s, BookSdkRoutes.user(s, c));
            String book = c.str("bookid"), page = c.str("page_id");
            JsonArray notes = new JsonArray();
            List<JsonObject> saved = u.list("notes");
            synchronized (saved) {
                for (JsonObject n : saved) {
                    if (onPage(n, book, page)) notes.add(n.deepCopy());
                }
            }
            JsonObject o = new JsonObject();
            o.add("type_study_note", notes);
            o.add("type_time", latest(u.list("cube/user_timer_report"), book, page, "duration"));
            o.add("type_count", latest(u.list("cube/user_exercise_statistic_report"), book, page, "num"));
            JsonArray recites = new JsonArray(); // the page's covered recitals, as reported
            List<JsonObject> reported = u.list("cube/report_recite_eval");
            synchronized (reported) {
                for (JsonObject rec : reported) if (rec.has("body") && onPage(rec.getAsJsonObject("body"), book, page)) recites.add(rec.get("body").deepCopy());
            }
            o.add("type_recite", recites);
            return o;
        });
        // The page's follow-read scores, in report order (a later score of a sentence comes after).
        r.put("cube/follow_eval/get_result", c -> {
            List<JsonObject> reports = BookSdkRoutes.sdkRecords(s, BookSdkRoutes.user(s, c)).list("cube/follow_eval/report");
            JsonArray evals = new JsonArray();
            synchronized (reports) {
                for (JsonObject rec : reports) {
                    JsonObject b = rec.getAsJsonObject("body");
                    if (b == null || !b.has("data") || !b.get("data").isJsonArray()) continue;
                    for (JsonElement e : b.getAsJsonArray("data")) {
                        if (e.isJsonObject() && onPage(e.getAsJsonObject(), c.str("bookid"), c.str("page_id"))) evals.add(e.deepCopy());
                    }
                }
            }
            return evals;
        });
        // The menu recite's scores: each sentence's report is kept; a page's results are the last
        // report of each of its sentences.
        r.put("cube/book_recite_record/list_report", c -> {
            List<JsonObject> kept = BookSdkRoutes.sdkRecords(s, BookSdkRoutes.user(s, c)).list(c.path);
            synchronized (kept) {
                for (JsonElement e : c.body.has("list") ? c.body.getAsJsonArray("list") : new JsonArray()) kept.add(e.getAsJsonObject());
            }
            return new JsonObject();
        });
        r.put("cube/book_recite_record/get_result", c -> {
            List<JsonObject> kept = BookSdkRoutes.sdkRecords(s, BookSdkRoutes.user(s, c)).list("cube/book_recite_record/list_report");
            Map<String, JsonObject> last = new java.util.LinkedHashMap<>();
            synchronized (kept) {
                for (JsonObject x : kept) {
                    if (onPage(x, c.str("bookid"), c.str("page_id"))) last.put(x.get("track_id").getAsString(), x);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject x : last.values()) list.add(x);
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("energy_count", 0);
            o.addProperty("user_clock_count", 0);
            return o;
        });
        // Energy points: each reported node is credited today, the capped behaviours only up to the
        // book's daily limit; the day's energy adds them up by the rule page's groups.
        r.put("cube/energy_history/report_energy_mass", c -> {
            Store.User u = BookSdkRoutes.sdkRecords(s, BookSdkRoutes.user(s, c));
            List<JsonObject> credits = u.list("energy");
            String book = c.str("bookid");
            synchronized (credits) {
                for (JsonElement e : c.body.has("node_energies") ? c.body.getAsJsonArray("node_energies") : new JsonArray()) {
                    JsonObject node = e.getAsJsonObject();
                    String behavior = node.has("user_behavior") ? node.get("user_behavior").getAsString() : "";
                    int energy = node.has("energy") ? Math.max(0, node.get("energy").getAsInt()) : 0;
                    boolean capped = !ENERGY_WHITE_LIST.contains(behavior);
                    if (capped) energy = Math.min(energy, DAILY_ENERGY_MAX - today(credits, book, true));
                    JsonObject credit = new JsonObject();
                    credit.addProperty("bookid", book);
                    credit.addProperty("day", java.time.LocalDate.now().toString());
                    credit.addProperty("user_behavior", behavior);
                    credit.addProperty("capped", capped);
                    credit.addProperty("energy", energy);
                    credits.add(credit);
                }
            }
            JsonObject o = new JsonObject();
            o.add("fail_list", new JsonArray());
            return o;
        });
        r.put("cube/energy_history/user_book_daily_energy", c -> {
            Store.User u = BookSdkRoutes.sdkRecords(s, BookSdkRoutes.user(s, c));
            List<JsonObject> credits = u.list("energy");
            String book = c.str("bookid");
            JsonObject o = new JsonObject();
            JsonArray groups = new JsonArray();
            synchronized (credits) {
                o.addProperty("today_get_energy", today(credits, book, false));
                o.addProperty("today_get_on_limit_energy", today(credits, book, true));
                for (String[] g : ENERGY_GROUPS) {
                    JsonObject item = new JsonObject();
                    JsonArray behaviors = new JsonArray();
                    int energy = 0;
                    for (int i = 1; i < g.length; i++) {
                        behaviors.add(g[i]);
                        for (JsonObject x : credits) {
                            if (isToday(x, book) && x.get("user_behavior").getAsString().equals(g[i])) energy += x.get("energy").getAsInt();
                        }
                    }
                    item.addProperty("title", g[0]);
                    item.addProperty("energy", energy);
                    item.add("user_behavior", behaviors);
                    groups.add(item);
                }
            }
            int seconds = 0;
            List<JsonObject> times = u.list("study/post_user_book_daily_duration");
            synchronized (times) {
                for (JsonObject rec : times) {
                    JsonObject b = rec.getAsJsonObject("body");
                    if (b != null && b.has("bookid") && b.get("bookid").getAsString().equals(book) && b.has("time")
                            && java.time.Instant.ofEpochMilli(b.get("time").getAsLong()).atZone(java.time.ZoneId.systemDefault())
                            .toLocalDate().equals(java.time.LocalDate.now())) {
                        seconds += b.get("duration").getAsInt();
                    }
                }
            }
            o.addProperty("today_energies_max", DAILY_ENERGY_MAX);
            o.addProperty("today_study_time", seconds);
            o.addProperty("total_study_time", 20 * 60);
            JsonArray white = new JsonArray();
            for (String b : ENERGY_WHITE_LIST) white.add(b);
            o.add("behavior_white_list", white);
            o.add("energy_show_list", groups);
            return o;
        });
        // Micro-lesson videos with questions (data/video_interacts.json): which of a page's video
        // contents have questions or text nodes, a video's questions by their times in the video
        // (each option counting the answers that chose it), and the reader's answers and likes,
        // kept in the SDK user's records.
        r.put("cube/node_video_interact_info", c -> {
            JsonObject byContent = new JsonObject();
            for (String id : c.str("content_ids").split(",")) {
                JsonObject v = video(s, "content_id", id);
                if (v == null) continue;
                JsonObject valid = new JsonObject();
                for (String k : new String[]{"video_id", "has_interact", "has_text"}) valid.add(k, v.get(k));
                byContent.add(id, valid);
            }
            JsonObject o = new JsonObject();
            o.add("content_video", byContent);
            return o;
        });
        r.put("cube/video_interact/get_video_interact", c -> {
            JsonObject v = video(s, "video_id", c.str("video_id"));
            if (v == null) throw new BackendServer.ApiError("40004", "视频不存在");
            // each option's count: the readers' answers reported with it (user_content), all readers'
            for (JsonElement q : v.getAsJsonArray("interact_list")) {
                JsonArray options = q.getAsJsonObject().getAsJsonArray("interact_content_list");
                for (int i = 0; options != null && i < options.size(); i++) {
                    JsonObject o = options.get(i).getAsJsonObject();
                    int n = 0;
                    for (JsonObject a : s.shared("interactAnswers")) {
                        if (a.get("interact_id").getAsInt() == q.getAsJsonObject().get("interact_id").getAsInt()
                                && a.has("user_content") && a.get("user_content").equals(o.get("content"))) n++;
                    }
                    o.addProperty("count", n);
                }
            }
            return v;
        });
        for (String p : new String[]{"cube/video_interact/report_interact", "cube/interaction_like"}) {
            r.put(p, c -> {
                JsonObject rec = new JsonObject();
                rec.addProperty("at", System.currentTimeMillis());
                rec.add("body", c.body);
                BookSdkRoutes.sdkRecords(s, BookSdkRoutes.user(s, c)).list(c.path).add(rec);
                if (c.path.endsWith("report_interact")) s.shared("interactAnswers").add(c.body);
                return new JsonObject();
            });
        }
        // A study camp's task plan in its book (books.json: the book's tasks per section): each
        // task with the reader's progress, done once its completion has been reported.
        r.put("cube/camp_task/task_info", c -> {
            Store.User u = BookSdkRoutes.sdkRecords(s, BookSdkRoutes.user(s, c));
            JsonObject book = null;
            for (JsonElement e : s.array("books")) {
                if (e.getAsJsonObject().get("bookid").getAsString().equals(c.str("bookid"))) book = e.getAsJsonObject();
            }
            if (book == null || !book.has("tasks")) throw new BackendServer.ApiError("40004", "没有学习营任务");
            JsonObject titles = new JsonObject();
            try {
                JsonObject data = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(new java.io.File(s.dataDir,
                        "content/books/" + c.str("bookid") + "/book.json").toPath()), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
                for (JsonElement e : data.getAsJsonArray("sections")) titles.add(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().get("title"));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            JsonArray items = new JsonArray();
            JsonArray names = new JsonArray();
            for (Map.Entry<String, JsonElement> section : book.getAsJsonObject("tasks").entrySet()) {
                JsonObject head = new JsonObject();
                head.addProperty("item_type", 0);
                head.add("title", titles.get(section.getKey()));
                items.add(head);
                names.add(titles.get(section.getKey()));
                for (JsonElement e : section.getValue().getAsJsonArray()) {
                    JsonObject task = e.getAsJsonObject();
                    int total = task.get("total_process").getAsInt();
                    int done = 0;
                    List<JsonObject> reports = u.list("cube/camp_task/complete");
                    synchronized (reports) {
                        for (JsonObject rec : reports) {
                            JsonObject b = rec.getAsJsonObject("body");
                            if (b.get("behavior").getAsString().equals(task.get("behavior").getAsString())
                                    && b.get("section_id").getAsString().equals(section.getKey())) done = total;
                        }
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("item_type", 1);
                    for (String k : new String[]{"title", "unit", "behavior", "section_topic_id", "target_page_ids"}) item.add(k, task.get(k));
                    item.addProperty("section_id", Integer.parseInt(section.getKey()));
                    item.addProperty("current_progress", String.valueOf(done));
                    item.addProperty("total_progress", String.valueOf(total));
                    item.addProperty("desc", "完成可得能量");
                    item.addProperty("desc_count", "1");
                    item.addProperty("desc_unit", "g");
                    item.addProperty("status", done >= total ? 2 : 1);
                    items.add(item);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("task_name", book.getAsJsonObject("engine_info").get("item_title").getAsString());
            o.addProperty("task_cycle_date_display", new java.text.SimpleDateFormat("M月d日").format(new java.util.Date()));
            o.addProperty("has_left", false);
            o.addProperty("left_btn_txt", "上一天");
            o.addProperty("has_right", false);
            o.addProperty("right_btn_txt", "下一天");
            o.add("task_data_list", items);
            o.add("section_names", names);
            return o;
        });
        r.put("cube/camp_task/complete", c -> {
            JsonObject rec = new JsonObject();
            rec.addProperty("at", System.currentTimeMillis());
            rec.add("body", c.body);
            BookSdkRoutes.sdkRecords(s, BookSdkRoutes.user(s, c)).list(c.path).add(rec);
            JsonObject o = new JsonObject();
            o.add("behavior", c.body.get("behavior"));
            o.add("reward_list", new JsonArray());
            return o;
        });
    }

    /** A book's published note by its id, or null; the reader reads the whole answer as the note. */
    static JsonElement publishedNote(Store s, BackendServer.Call c) {
        for (JsonElement e : s.array("notes")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("note_id").getAsString().equals(c.str("note_id")) && n.get("book_id").getAsString().equals(c.str("book_id"))) return n;
        }
        return null;
    }

    /** The micro-lesson video whose field has this value, or null. */
    private static JsonObject video(Store s, String field, String value) {
        for (JsonElement e : s.array("video_interacts")) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The last value reported for each node of the page, keyed by node id. */
    private static JsonObject latest(List<JsonObject> records, String book, String page, String field) {
        JsonObject byNode = new JsonObject();
        synchronized (records) {
            for (JsonObject rec : records) {
                JsonObject b = rec.getAsJsonObject("body");
                if (b == null || !onPage(b, book, page) || !b.has("node_id") || !b.has(field)) continue;
                byNode.add(b.get("node_id").getAsString(), b.get(field));
            }
        }
        return byNode;
    }

    private static boolean onPage(JsonObject o, String book, String page) {
        return o.has("bookid") && o.get("bookid").getAsString().equals(book)
                && o.has("page_id") && o.get("page_id").getAsString().equals(page);
    }

    private static long nextId(List<JsonObject> notes) {
        long max = 0;
        for (JsonObject n : notes) max = Math.max(max, n.get("id").getAsLong());
        return max + 1;
    }

    private static JsonObject find(List<JsonObject> notes, long id) {
        for (JsonObject n : notes) {
            if (n.get("id").getAsLong() == id) return n;
        }
        return null;
    }

    /** A book's energy limit a day for the capped behaviours (grams). */
    static final int DAILY_ENERGY_MAX = 20;
    /** Behaviours whose energy is not capped: study time and the camp's punch tasks. */
    static final java.util.Set<String> ENERGY_WHITE_LIST = new java.util.HashSet<>(java.util.Arrays.asList(
            "study_duration", "punch_exercise", "follow_punch", "recite_punch"));
    /** The rule page's groups: a title, then the behaviours it counts. */
    private static final String[][] ENERGY_GROUPS = {
            {"点读", "click_read", "repeat", "audio_play"},
            {"跟读", "follow", "follow_punch", "pronounce_exercise"},
            {"背诵", "recite", "track_recite", "recite_punch"},
            {"学习时长", "study_duration"},
    };

    private static boolean isToday(JsonObject credit, String book) {
        return credit.get("bookid").getAsString().equals(book)
                && credit.get("day").getAsString().equals(java.time.LocalDate.now().toString());
    }

    /** Today's energy for the book: all of it, or only the capped behaviours'. */
    private static int today(List<JsonObject> credits, String book, boolean cappedOnly) {
        int sum = 0;
        for (JsonObject x : credits) {
            if (isToday(x, book) && (!cappedOnly || x.get("capped").getAsBoolean())) sum += x.get("energy").getAsInt();
        }
        return sum;
    }
}
