// Stand-in for the book SDK host's reader calls: a reader's notes on a page
// (cube/note_node/save_note: create, edit, delete) and a page's study state
// (cube/super_node_data: its notes, the times kept on its timers and the counts on its
// statistics cards, from the reports the reader sent).
package com.eduapp.backend;

import com.eduapp.backend.BackendServer.Route;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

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
            return o;
        });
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
}
