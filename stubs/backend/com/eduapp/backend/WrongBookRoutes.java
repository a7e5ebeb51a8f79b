// Stand-in for the gateway's wrong-question book services: books to collect from, their
// questions, and each user's wrong books (zs-bs-api/wrongBook, zs-bs-api/topic,
// zs-user-api/.../wrongBook). Books and questions come from the data files.
package com.eduapp.backend;

import com.eduapp.backend.BackendServer.ApiError;
import com.eduapp.backend.BackendServer.Call;
import com.eduapp.backend.BackendServer.Route;
import com.eduapp.backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class WrongBookRoutes {

    private WrongBookRoutes() {
    }

    static void register(Map<String, Route> r, Store s) {
        r.put("zs-bs-api/wrongBook/bk/books", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            Set<String> ids = new HashSet<>();
            if (c.body.has("bookIds") && c.body.get("bookIds").isJsonArray()) {
                for (JsonElement e : c.body.getAsJsonArray("bookIds")) ids.add(e.getAsString());
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : s.array("wb_books")) {
                JsonObject b = e.getAsJsonObject();
                if (!ids.isEmpty() && !ids.contains(b.get("bookId").getAsString())) continue;
                if (!matches(c, "bookGrade", b, "gradeId") || !matches(c, "bookSubject", b, "subjectId")
                        || !matches(c, "bookVersion", b, "bookVersion")) continue;
                b.remove("folders");
                b.addProperty("router", "wszs://page/browse_book_question?bookId=" + b.get("bookId").getAsString()
                        + "&title=" + b.get("bookName").getAsString());
                b.addProperty("collected", u != null && wrongBookOf(u, b.get("bookId").getAsString()) != null);
                out.add(b);
            }
            JsonObject o = new JsonObject();
            o.add("simpleBooks", out);
            return o;
        });
        r.put("zs-bs-api/topic/queryTopic", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            JsonObject book = book(s, c.str("bookId"));
            JsonArray items = new JsonArray();
            for (JsonElement f : book.getAsJsonArray("folders")) {
                JsonObject folder = f.getAsJsonObject();
                if (!c.str("folderId").isEmpty() && !folder.get("id").getAsString().equals(c.str("folderId"))) continue;
                for (JsonElement q : folder.getAsJsonArray("questions")) {
                    boolean added = u != null && saved(u, q.getAsString()) != null;
                    items.add(item(s, q.getAsString(), book, folder, added));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", items.size());
            o.add("wrongBookBkTqList", items);
            return o;
        });
        r.put("zs-user-api/wrongBook/my/save", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonArray tqs = c.body.has("tqList") && c.body.get("tqList").isJsonArray() ? c.body.getAsJsonArray("tqList") : new JsonArray();
            if (tqs.size() == 0) throw new ApiError(Store.TOAST, "请选择题目");
            for (JsonElement e : tqs) {
                JsonObject t = e.getAsJsonObject();
                String id = t.get("resTqId").getAsString();
                question(s, id);
                if (saved(u, id) != null) continue;
                JsonObject rec = new JsonObject();
                rec.addProperty("id", id);
                rec.addProperty("bookId", c.str("resMainId"));
                rec.addProperty("subjectId", c.str("subjectId"));
                rec.add("bookSource", t.get("bookSource"));
                rec.add("bookSourceTree", t.get("bookSourceTree"));
                u.list("wrongQuestions").add(rec);
            }
            JsonObject book = wrongBookOf(u, c.str("resMainId"));
            if (book == null) {
                book = new JsonObject();
                book.addProperty("id", s.nextId());
                book.addProperty("bookId", c.str("resMainId"));
                book.addProperty("subject", c.str("subject"));
                book.addProperty("grade", c.str("grade"));
                u.list("wrongBooks").add(book);
            }
            JsonObject o = new JsonObject();
            o.add("id", book.get("id"));
            o.addProperty("actionRouter", "wszs://page/wrong_book_question_list?wrongBookId=" + book.get("id").getAsString());
            return o;
        });
        r.put("zs-user-api/my/wrongBook/detail/queryWrongBookDetail", c -> list(s, s.requireUser(c.header("AUTH-TOKEN")), c));
        r.put("zs-user-api/wrongBook/detail/my/deleteTopicByResTqIds", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            if (c.body.has("resTqIdList")) {
                for (JsonElement e : c.body.getAsJsonArray("resTqIdList")) {
                    JsonObject rec = saved(u, e.getAsString());
                    if (rec != null) u.list("wrongQuestions").remove(rec);
                }
            }
            return list(s, u, c);
        });
        r.put("zs-user-api/my/wrongBook/list", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonArray books = new JsonArray();
            for (JsonObject b : u.list("wrongBooks")) {
                JsonObject v = b.deepCopy();
                int n = 0;
                for (JsonObject q : u.list("wrongQuestions")) if (q.get("bookId").equals(b.get("bookId"))) n++;
                v.addProperty("num", n);
                v.addProperty("router", "wszs://page/wrong_book_question_list?wrongBookId=" + b.get("id").getAsString());
                books.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("list", books);
            return o;
        });
        // "the book I need is missing": pick grade, subject, series and edition, then ask for it
        for (String kind : new String[]{"grade", "subject", "serial"}) {
            r.put("zs-bs-api/item/detail/" + kind, c -> items(s, kind, ""));
        }
        r.put("zs-bs-api/item/detail/version", c -> {
            JsonArray all = items(s, "version", c.str("keyWord"));
            int size = Math.max(1, c.num("size", 20)), page = Math.max(1, c.num("current", 1));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) records.add(all.get(i));
            JsonObject o = new JsonObject();
            o.add("records", records);
            o.addProperty("total", all.size());
            o.addProperty("size", size);
            o.addProperty("searchCount", true);
            o.addProperty("pages", (all.size() + size - 1) / size);
            return o;
        });
        r.put("zs-user-api/wrongBook/feedback/submit", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject want = new JsonObject();
            for (String k : new String[]{"grade", "subject", "serial", "version"}) {
                boolean known = false;
                for (JsonElement e : items(s, k, "")) known |= e.getAsJsonObject().get("itemId").getAsString().equals(c.str(k + "Id"));
                if (!known) throw new ApiError(Store.TOAST, "请完整选择年级、学科、系列和版本");
                want.addProperty(k + "Id", c.str(k + "Id"));
                want.addProperty(k + "Name", c.str(k + "Name"));
            }
            want.addProperty("id", s.nextId());
            u.list("bookRequests").add(want);
            BackendServer.log("book request from " + u.uuid + ": " + want);
            return new com.google.gson.JsonPrimitive(true);
        });
        Route info = c -> question(s, c.str("resTqId"));
        r.put("zs-bs-api/topic/topicInfo", info);
        r.put("zs-user-api/my/wrongBook/detail/info", info);
    }

    private static JsonArray items(Store s, String kind, String keyWord) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : s.data("book_items").getAsJsonObject().getAsJsonArray(kind)) {
            JsonObject it = e.getAsJsonObject();
            if (!keyWord.isEmpty() && !it.get("name").getAsString().contains(keyWord)) continue;
            JsonObject v = new JsonObject();
            v.add("itemId", it.get("id"));
            v.add("itemName", it.get("name"));
            v.add("itemCode", it.get("id"));
            v.addProperty("fid", kind);
            v.addProperty("sortCode", String.valueOf(++i));
            v.addProperty("enabledMark", 1);
            out.add(v);
        }
        return out;
    }

    private static boolean matches(Call c, String want, JsonObject b, String field) {
        String v = c.str(want);
        return v.isEmpty() || v.equals(b.get(field).getAsString());
    }

    private static JsonObject list(Store s, User u, Call c) {
        String bookId = c.str("bookId");
        if (bookId.isEmpty() && !c.str("wrongBookId").isEmpty()) {
            JsonObject wb = UserRoutes.find(u.list("wrongBooks"), c.str("wrongBookId"));
            if (wb == null) throw new ApiError(Store.TOAST, "错题本不存在");
            bookId = wb.get("bookId").getAsString();
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject q : u.list("wrongQuestions")) if (bookId.isEmpty() || q.get("bookId").getAsString().equals(bookId)) mine.add(q);
        JsonArray items = new JsonArray();
        for (JsonObject q : mine) {
            JsonObject it = new JsonObject();
            it.add("tqModule", question(s, q.get("id").getAsString()));
            it.add("knowlList", question(s, q.get("id").getAsString()).get("knowlList"));
            it.addProperty("addState", 1);
            it.add("bookSource", q.get("bookSource"));
            it.add("bookSourceTree", q.get("bookSourceTree"));
            it.addProperty("router", "wszs://page/wb_question_detail?resTqId=" + q.get("id").getAsString());
            items.add(it);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", items.size());
        o.add("wrongBookDetailList", items);
        return o;
    }

    private static JsonObject item(Store s, String qid, JsonObject book, JsonObject folder, boolean added) {
        JsonObject q = question(s, qid);
        JsonObject it = new JsonObject();
        it.add("tqModule", q);
        it.add("knowlList", q.get("knowlList"));
        it.addProperty("addState", added ? 1 : 0);
        it.add("bookSource", book.get("bookName"));
        it.add("bookSourceTree", folder.get("name"));
        it.addProperty("router", "wszs://page/wb_question_detail?resTqId=" + qid);
        return it;
    }

    private static JsonObject saved(User u, String qid) {
        return UserRoutes.find(u.list("wrongQuestions"), qid);
    }

    private static JsonObject wrongBookOf(User u, String bookId) {
        for (JsonObject b : u.list("wrongBooks")) if (b.get("bookId").getAsString().equals(bookId)) return b;
        return null;
    }

    private static JsonObject book(Store s, String id) {
        for (JsonElement e : s.array("wb_books")) if (e.getAsJsonObject().get("bookId").getAsString().equals(id)) return e.getAsJsonObject();
        throw new ApiError(Store.TOAST, "图书不存在");
    }

    private static JsonObject question(Store s, String id) {
        for (JsonElement e : s.array("questions")) if (e.getAsJsonObject().get("topicId").getAsString().equals(id)) return e.getAsJsonObject();
        throw new ApiError(Store.TOAST, "题目不存在");
    }
}
