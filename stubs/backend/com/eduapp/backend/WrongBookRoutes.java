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
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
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
                        || !matches(c, "bookVersion", b, "bookVersion") || !matches(c, "edition", b, "yearVersion")) continue;
                b.remove("folders");
                b.addProperty("router", "wszs://page/browse_book_question?bookId=" + b.get("bookId").getAsString()
                        + "&title=" + enc(b.get("bookName").getAsString()) + "&gradeId=" + b.get("gradeId").getAsString()
                        + "&subjectId=" + b.get("subjectId").getAsString() + "&subjectName=" + enc(b.get("subject").getAsString()));
                b.addProperty("collected", u != null && collected(u, b.get("bookId").getAsString()));
                out.add(b);
            }
            JsonObject o = new JsonObject();
            o.add("simpleBooks", out);
            return o;
        });
        r.put("zs-bs-api/wrongBook/bk/bookFilter", c -> {
            JsonObject grades = new JsonObject(), subjects = new JsonObject(), versions = new JsonObject();
            JsonArray gradeList = new JsonArray(), editions = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonElement e : s.array("wb_books")) {
                JsonObject b = e.getAsJsonObject();
                String g = b.get("gradeId").getAsString(), sub = b.get("subjectId").getAsString();
                if (seen.add("g" + g)) {
                    JsonObject grade = new JsonObject();
                    grade.addProperty("gradeId", g);
                    grade.addProperty("grade", gradeName(s, g));
                    gradeList.add(grade);
                    subjects.add(g, new JsonArray());
                }
                if (seen.add("s" + g + "/" + sub)) {
                    JsonObject subject = new JsonObject();
                    subject.addProperty("subjectGrade", g);
                    subject.addProperty("subjectId", sub);
                    subject.addProperty("subjectName", b.get("subject").getAsString());
                    subjects.getAsJsonArray(g).add(subject);
                }
                // the pages look a subject's editions up by "grade$subject"
                String key = g + "$" + sub;
                if (!versions.has(key)) versions.add(key, new JsonArray());
                if (seen.add("v" + key + "/" + b.get("bookVersion").getAsString())) {
                    JsonObject v = new JsonObject();
                    v.addProperty("bkVersionId", b.get("bookVersion").getAsString());
                    v.addProperty("bkVersionName", b.get("bookVersion").getAsString());
                    versions.getAsJsonArray(key).add(v);
                }
                if (seen.add("y" + b.get("yearVersion").getAsString())) {
                    JsonObject y = new JsonObject();
                    y.addProperty("bkYearId", b.get("yearVersion").getAsString());
                    y.addProperty("bkYearName", b.get("yearVersion").getAsString());
                    editions.add(y);
                }
            }
            grades.add("grades", gradeList);
            grades.add("gradeToSubjectsMap", subjects);
            grades.add("bkVersionsMap", versions);
            grades.add("editions", editions);
            return grades;
        });
        r.put("zs-bs-api/wrongBook/bk/bookDetail", c -> {
            JsonObject book = book(s, c.str("bookId"));
            JsonArray tree = new JsonArray();
            for (JsonElement f : book.getAsJsonArray("folders")) {
                JsonObject folder = f.getAsJsonObject(), node = new JsonObject();
                node.add("nodeId", folder.get("id"));
                node.add("nodeName", folder.get("name"));
                node.addProperty("nodeLevel", "4");
                node.addProperty("router", "wszs://page/browse_book_question?bookId=" + c.str("bookId") + "&folderId="
                        + folder.get("id").getAsString() + "&title=" + enc(folder.get("name").getAsString()));
                node.add("childNodes", new JsonArray());
                tree.add(node);
            }
            JsonObject o = new JsonObject();
            o.add("bookId", book.get("bookId"));
            o.add("title", book.get("bookName"));
            o.add("gradeId", book.get("gradeId"));
            o.addProperty("gradeName", gradeName(s, book.get("gradeId").getAsString()));
            o.add("subjectId", book.get("subjectId"));
            o.add("subjectName", book.get("subject"));
            o.add("bookDirTree", tree);
            // the book's volumes (册别), the one asked for (else the first) marked selected
            JsonArray classes = new JsonArray();
            if (book.has("manualClasses")) for (JsonElement m : book.getAsJsonArray("manualClasses")) {
                JsonObject mc = m.getAsJsonObject().deepCopy();
                String asked = c.str("manualClasseId");
                mc.addProperty("isSelected", asked.isEmpty() ? (classes.size() == 0 ? 1 : 0) : (asked.equals(mc.get("id").getAsString()) ? 1 : 0));
                classes.add(mc);
            }
            o.add("manualClassList", classes);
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
                    items.add(item(s, u, q.getAsString(), book.get("bookName").getAsString(), folder.get("name").getAsString(), added));
                }
            }
            return page(items, "wrongBookBkTqList", c);
        });
        r.put("zs-user-api/wrongBook/my/save", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonArray tqs = c.body.has("tqList") && c.body.get("tqList").isJsonArray() ? c.body.getAsJsonArray("tqList") : new JsonArray();
            if (tqs.size() == 0) throw new ApiError(Store.TOAST, "请选择题目");
            JsonObject book = wrongBookOf(u, c.str("subjectId"));
            if (book == null) {
                book = new JsonObject();
                book.addProperty("id", s.nextId());
                book.addProperty("subjectId", c.str("subjectId"));
                book.addProperty("subject", c.str("subject"));
                book.addProperty("gradeId", c.str("gradeId"));
                book.addProperty("grade", c.str("grade"));
                book.addProperty("type", 0);
                u.list("wrongBooks").add(book);
            }
            for (JsonElement e : tqs) {
                JsonObject t = e.getAsJsonObject();
                String id = t.get("resTqId").getAsString();
                question(s, id);
                if (saved(u, id) != null) continue;
                JsonObject rec = new JsonObject();
                rec.addProperty("id", id);
                rec.add("wrongBookId", book.get("id"));
                rec.addProperty("bookId", c.str("resMainId"));
                rec.addProperty("folderId", folderOf(s, c.str("resMainId"), id));
                rec.add("bookSource", t.get("bookSource"));
                rec.add("bookSourceTree", t.get("bookSourceTree"));
                rec.addProperty("sourceType", "1");
                u.list("wrongQuestions").add(rec);
            }
            JsonObject o = new JsonObject();
            o.add("id", book.get("id"));
            o.addProperty("result", book.get("id").getAsLong());
            o.addProperty("actionRouter", "wszs://page/wrong_book_question_list?wrongBookId=" + book.get("id").getAsString()
                    + "&subjectId=" + c.str("subjectId") + "&subjectName=" + enc(c.str("subject")));
            return o;
        });
        // a tag or a note on a question, kept whether or not it is in a wrong book yet
        r.put("zs-user-api/wrongBook/my/tags", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            if (!c.body.has("resTqIds") || c.body.getAsJsonArray("resTqIds").size() == 0) throw new ApiError(Store.TOAST, "请选择题目");
            for (JsonElement e : c.body.getAsJsonArray("resTqIds")) mark(s, u, e.getAsString()).addProperty("tag", c.num("tag", 0));
            return new JsonPrimitive(true);
        });
        r.put("zs-user-api/wrongBook/my/note", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            mark(s, u, c.str("resTqId")).addProperty("note", c.str("note"));
            return new JsonPrimitive(true);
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
                if (b.get("type").getAsInt() != c.num("type", 0)) continue;
                JsonObject v = new JsonObject();
                v.addProperty("id", b.get("id").getAsLong());
                v.add("subject", b.get("subject"));
                v.add("subjectId", b.get("subjectId"));
                v.addProperty("wrongTopicCount", questionsOf(u, b.get("id").getAsString()).size());
                // the cover chosen on the cover page
                for (JsonElement cv : s.array("wb_covers")) {
                    if (b.has("coverId") && cv.getAsJsonObject().get("id").getAsInt() == b.get("coverId").getAsInt()) v.add("iconImg", cv.getAsJsonObject().get("imgUrl"));
                }
                v.addProperty("router", "wszs://page/wrong_book_question_list?wrongBookId=" + b.get("id").getAsString()
                        + "&subjectId=" + b.get("subjectId").getAsString() + "&subjectName=" + enc(b.get("subject").getAsString()));
                books.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("result", books);
            return o;
        });
        r.put("zs-user-api/my/wrongBook/detail/bkFolder", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject books = new JsonObject();
            for (JsonObject q : questionsOf(u, c.str("wrongBookId"))) {
                String bookId = q.get("bookId").getAsString();
                if (!books.has(bookId)) {
                    JsonObject b = new JsonObject();
                    b.addProperty("id", bookId);
                    b.addProperty("bookId", bookId);
                    b.add("name", book(s, bookId).get("bookName"));
                    b.add("children", new JsonArray());
                    books.add(bookId, b);
                }
                JsonArray children = books.getAsJsonObject(bookId).getAsJsonArray("children");
                boolean has = false;
                for (JsonElement ch : children) has |= ch.getAsJsonObject().get("id").equals(q.get("folderId"));
                if (has) continue;
                JsonObject f = new JsonObject();
                f.add("id", q.get("folderId"));
                f.addProperty("bookId", bookId);
                f.addProperty("parentId", bookId);
                f.add("name", q.get("bookSourceTree"));
                children.add(f);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> e : books.entrySet()) out.add(e.getValue());
            JsonObject o = new JsonObject();
            o.add("bookFolders", out);
            return o;
        });
        r.put("zs-user-api/my/wrongBook/detail/resTqSource", c -> {
            JsonArray out = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonObject q : questionsOf(s.requireUser(c.header("AUTH-TOKEN")), c.str("wrongBookId"))) {
                if (!seen.add(q.get("sourceType").getAsString())) continue;
                JsonObject v = new JsonObject();
                v.add("sourceType", q.get("sourceType"));
                v.addProperty("sourceTypeName", "图书");
                out.add(v);
            }
            return out;
        });
        r.put("zs-user-api/my/wrongBook/detail/knowlOutline", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            Map<String, JsonObject> points = new java.util.LinkedHashMap<>();
            // the knowledge point's page reads the wrong book's subject from its route
            JsonObject wb = UserRoutes.find(u.list("wrongBooks"), c.str("wrongBookId"));
            String subject = wb == null ? "" : "&subjectId=" + wb.get("subjectId").getAsString() + "&subject=" + enc(wb.get("subject").getAsString());
            for (JsonObject q : filtered(u, c)) {
                for (JsonElement k : question(s, q.get("id").getAsString()).getAsJsonArray("knowlList")) {
                    JsonObject kn = k.getAsJsonObject();
                    JsonObject p = points.computeIfAbsent(kn.get("knowlId").getAsString(), id -> {
                        JsonObject v = new JsonObject();
                        v.addProperty("knowlId", id);
                        v.add("knowl", kn.get("knowl"));
                        v.addProperty("level", "1");
                        v.add("child", new JsonArray());
                        v.add("resTqIdList", new JsonArray());
                        v.addProperty("router", "wszs://page/book_chapterpppp?wrongBookId=" + c.str("wrongBookId")
                                + "&title=" + enc(kn.get("knowl").getAsString()) + subject);
                        return v;
                    });
                    p.getAsJsonArray("resTqIdList").add(q.get("id"));
                }
            }
            JsonArray out = new JsonArray();
            points.values().forEach(out::add);
            JsonObject o = new JsonObject();
            o.add("knowlRspOutlineList", out);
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
            return new JsonPrimitive(true);
        });
        Route info = c -> detail(s, s.optUser(c.header("AUTH-TOKEN")), c.str("resTqId"));
        r.put("zs-bs-api/topic/topicInfo", info);
        r.put("zs-user-api/my/wrongBook/detail/info", info);
        // an analytics event's properties that only the server knows (the wrong book's subject and grade)
        r.put("zs-bs-api/buriedpoint/wrongBook/new", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            JsonObject o = new JsonObject();
            JsonObject wb = u == null ? null : UserRoutes.find(u.list("wrongBooks"), c.str("wrongBookId"));
            if (wb != null) {
                o.add("subject", wb.get("subject"));
                o.add("grade", wb.get("grade"));
            }
            if (u != null) {
                JsonObject event = c.body.deepCopy();
                event.addProperty("id", s.nextId());
                u.list("wbEvents").add(event);
            }
            return o;
        });
        // export: chosen questions (or a whole wrong book) become a PDF, fetched once it is made
        r.put("zs-bs-api/topic/export", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            List<String> ids = new ArrayList<>();
            if (c.body.has("resTqIds")) for (JsonElement e : c.body.getAsJsonArray("resTqIds")) ids.add(e.getAsString());
            return new JsonPrimitive(export(s, u, ids, c.str("subjectName")).get("id").getAsString());
        });
        r.put("zs-user-api/wrongBook/my/Export", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject wb = UserRoutes.find(u.list("wrongBooks"), c.str("wrongBookId"));
            if (wb == null) throw new ApiError(Store.TOAST, "错题本不存在");
            List<String> ids = new ArrayList<>();
            for (JsonObject q : questionsOf(u, c.str("wrongBookId"))) ids.add(q.get("id").getAsString());
            JsonObject o = new JsonObject();
            o.add("fileIdentifier", export(s, u, ids, wb.get("subject").getAsString()).get("id"));
            // made at once: the address comes with the answer
            o.addProperty("url", c.base() + EXPORT_PATH + o.get("fileIdentifier").getAsString() + ".pdf");
            return o;
        });
        r.put("zs-user-api/wrongBook/my/exportStatus", c -> {
            JsonObject job = UserRoutes.find(s.shared("wbExports"), c.str("fileIdentifier"));
            if (job == null || !job.get("owner").getAsString().equals(s.requireUser(c.header("AUTH-TOKEN")).uuid)) throw new ApiError(Store.TOAST, "导出文件不存在");
            JsonObject o = new JsonObject();
            o.add("fileIdentifier", job.get("id"));
            o.addProperty("url", c.base() + EXPORT_PATH + job.get("id").getAsString() + ".pdf");
            return o;
        });
        // a 53 book's resource tree, to tick questions section by section (book -> sections -> their practice -> questions)
        r.put("zs-user-api/wrongBook/my/detail", c -> {
            JsonObject book = book(s, c.str("bookId"));
            JsonArray tree = new JsonArray();
            for (JsonElement f : book.getAsJsonArray("folders")) {
                JsonObject folder = f.getAsJsonObject();
                tree.add(node(folder.get("name").getAsString(), "wszs://page/wrong_book_resource?id=" + folder.get("id").getAsString()));
            }
            return tree(s, book, tree);
        });
        r.put("zs-user-api/wrongBook/my/folder", c -> {
            JsonObject[] at = folder(s, c.str("folderId"));
            JsonArray tree = new JsonArray();
            tree.add(node("本节练习", "wszs://page/wrong_book_topic?id=" + at[1].get("id").getAsString()));
            return tree(s, at[0], tree);
        });
        r.put("zs-user-api/wrongBook/my/topic", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            JsonObject[] at = folder(s, c.str("folderId"));
            JsonArray details = new JsonArray();
            for (JsonElement q : at[1].getAsJsonArray("questions")) {
                JsonObject d = new JsonObject();
                d.addProperty("topicId", q.getAsString());
                d.addProperty("topicName", text(question(s, q.getAsString()).get("stem")));
                d.addProperty("h5", "wszs://page/wb_question_detail?resTqId=" + q.getAsString() + "&detailType=2");
                d.add("bookSource", at[0].get("bookName"));
                d.add("bookSourceTree", at[1].get("name"));
                d.addProperty("addState", u != null && saved(u, q.getAsString()) != null ? 1 : 0);
                details.add(d);
            }
            JsonObject group = new JsonObject();
            group.add("name", at[1].get("name"));
            group.add("topicDetailList", details);
            JsonArray topics = new JsonArray();
            topics.add(group);
            JsonObject o = new JsonObject();
            o.add("title", at[1].get("name"));
            o.add("topicList", topics);
            return o;
        });
        // e-mail the export's address (the resource pages send theirs the same way): queued in the user's outbox
        r.put("resource-bs-api/res/bs/sendEmail", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            if (!c.str("address").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(Store.TOAST, "请输入正确的邮箱地址");
            JsonObject mail = new JsonObject();
            mail.addProperty("id", s.nextId());
            mail.addProperty("address", c.str("address"));
            mail.addProperty("content", c.str("content"));
            u.list("outbox").add(mail);
            BackendServer.log("mail to " + c.str("address") + ": " + c.str("content"));
            JsonObject o = new JsonObject();
            o.addProperty("result", true);
            return o;
        });
        r.put("zs-user-api/wrongBook/my/covers", c -> {
            JsonObject o = new JsonObject();
            o.add("result", s.array("wb_covers"));
            return o;
        });
        r.put("zs-user-api/wrongBook/my/upgradeCover", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject wb = UserRoutes.find(u.list("wrongBooks"), c.str("id"));
            if (wb == null) throw new ApiError(Store.TOAST, "错题本不存在");
            boolean known = false;
            for (JsonElement e : s.array("wb_covers")) known |= e.getAsJsonObject().get("id").getAsString().equals(c.str("coverId"));
            if (!known) throw new ApiError(Store.TOAST, "封面不存在");
            wb.addProperty("coverId", c.num("coverId", 0));
            return new JsonObject();
        });
    }

    /** Where the made PDFs are fetched (a path under the gateway root). */
    static final String EXPORT_PATH = "wrongbook/export/";

    private static JsonObject export(Store s, User u, List<String> ids, String subject) {
        if (ids.isEmpty()) throw new ApiError(Store.TOAST, "请选择题目");
        for (String id : ids) question(s, id);
        JsonObject job = new JsonObject();
        job.addProperty("id", s.nextId());
        job.addProperty("subject", subject);
        JsonArray list = new JsonArray();
        ids.forEach(list::add);
        job.add("resTqIds", list);
        job.addProperty("owner", u.uuid);
        s.shared("wbExports").add(job);
        return job;
    }

    /** The PDF of one export: each question's stem, options, answer and analysis, in order. */
    static byte[] exportPdf(Store s, String id) {
        JsonObject job = UserRoutes.find(s.shared("wbExports"), id);
        if (job == null) return null;
        List<String> lines = new ArrayList<>();
        lines.add(job.get("subject").getAsString() + "错题本");
        int n = 0;
        for (JsonElement e : job.getAsJsonArray("resTqIds")) {
            JsonObject q = question(s, e.getAsString());
            lines.add("");
            lines.add(++n + ". " + text(q.get("stem")));
            if (q.has("optionList")) for (JsonElement o : q.getAsJsonArray("optionList")) lines.add("   " + text(o.getAsJsonObject().get("stem")));
            StringBuilder answer = new StringBuilder();
            for (JsonElement a : q.getAsJsonArray("correctAnswer")) answer.append(a.getAsString());
            lines.add("答案：" + answer);
            lines.add("解析：" + text(q.get("analysis")));
        }
        return SimplePdf.write(lines);
    }

    private static String enc(String v) {
        return java.net.URLEncoder.encode(v, StandardCharsets.UTF_8);
    }

    private static String text(JsonElement html) {
        return html == null ? "" : org.jsoup.Jsoup.parse(html.getAsString()).text();
    }

    /** A question's detail: the question, its answer and analysis, and the user's own answer if any. */
    private static JsonObject detail(Store s, User u, String id) {
        JsonObject q = question(s, id);
        JsonObject o = new JsonObject();
        o.add("tqModule", module(q));
        o.add("correctAnswer", q.get("correctAnswer"));
        o.add("answerContent", new JsonArray());
        o.addProperty("showAnswerContent", 0);
        JsonObject rec = u == null ? null : saved(u, id);
        JsonObject aff = new JsonObject();
        aff.add("difficultyLevel", q.get("difficultyLevel"));
        if (rec != null) aff.add("bookSource", rec.get("bookSource"));
        o.add("tqAffiliatedModule", aff);
        JsonObject answer = new JsonObject();
        answer.add("answerList", q.get("correctAnswer"));
        answer.add("analyzeHtml", q.get("analysis"));
        answer.addProperty("resTqAnswerId", id);
        JsonObject parse = new JsonObject();
        parse.addProperty("resTqId", id);
        parse.add("knowlList", q.get("knowlList"));
        JsonArray answers = new JsonArray();
        answers.add(answer);
        parse.add("tqAnswerList", answers);
        JsonArray parses = new JsonArray();
        parses.add(parse);
        JsonObject module = new JsonObject();
        module.add("tqAnswerParseList", parses);
        module.add("explainVideoList", new JsonArray());
        o.add("tqAnswerParseModule", module);
        return o;
    }

    /** The question as the app's QuestionBean reads it. */
    private static JsonObject module(JsonObject q) {
        JsonObject m = new JsonObject();
        for (String k : new String[]{"topicId", "type", "stem", "title", "optionList"}) if (q.has(k)) m.add(k, q.get(k));
        return m;
    }

    private static JsonObject mark(Store s, User u, String id) {
        question(s, id);
        JsonObject m = UserRoutes.find(u.list("topicMarks"), id);
        if (m == null) {
            m = new JsonObject();
            m.addProperty("id", id);
            u.list("topicMarks").add(m);
        }
        return m;
    }

    private static String gradeName(Store s, String gradeId) {
        for (JsonElement st : s.array("grades")) {
            for (JsonElement g : st.getAsJsonObject().getAsJsonArray("gradeList")) {
                if (g.getAsJsonObject().get("id").getAsString().equals(gradeId)) return g.getAsJsonObject().get("name").getAsString();
            }
        }
        return gradeId;
    }

    private static String folderOf(Store s, String bookId, String qid) {
        for (JsonElement f : book(s, bookId).getAsJsonArray("folders")) {
            for (JsonElement q : f.getAsJsonObject().getAsJsonArray("questions")) if (q.getAsString().equals(qid)) return f.getAsJsonObject().get("id").getAsString();
        }
        throw new ApiError(Store.TOAST, "题目不在这本书里");
    }

    private static List<JsonObject> questionsOf(User u, String wrongBookId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : u.list("wrongQuestions")) if (q.get("wrongBookId").getAsString().equals(wrongBookId)) out.add(q);
        return out;
    }

    /**
     * One wrong book's questions (all of the user's without a wrong book) as the list asks: type 1
     * one book's folder, 2 one source, 4 the given ids, else all.
     */
    private static List<JsonObject> filtered(User u, Call c) {
        boolean all = c.str("wrongBookId").isEmpty();
        if (!all && UserRoutes.find(u.list("wrongBooks"), c.str("wrongBookId")) == null) throw new ApiError(Store.TOAST, "错题本不存在");
        Set<String> ids = new HashSet<>();
        if (c.body.has("resTqIds") && c.body.get("resTqIds").isJsonArray()) for (JsonElement e : c.body.getAsJsonArray("resTqIds")) ids.add(e.getAsString());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : all ? u.list("wrongQuestions") : questionsOf(u, c.str("wrongBookId"))) {
            switch (c.num("type", 3)) {
                case 1:
                    if (!q.get("bookId").getAsString().equals(c.str("bookId"))) continue;
                    if (!c.str("bookSourceId").isEmpty() && !c.str("bookSourceId").equals(c.str("bookId"))
                            && !q.get("folderId").getAsString().equals(c.str("bookSourceId"))) continue;
                    break;
                case 2:
                    if (!q.get("sourceType").getAsString().equals(c.str("sourceType"))) continue;
                    break;
                case 4:
                    if (!ids.contains(q.get("id").getAsString())) continue;
                    break;
                default:
            }
            out.add(q);
        }
        return out;
    }

    private static JsonObject page(JsonArray all, String name, Call c) {
        int size = 10, current = Math.max(1, c.num("current", 1));
        JsonArray items = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) items.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add(name, items);
        return o;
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
            v.add("fid", it.get("id"));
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
        JsonArray items = new JsonArray();
        for (JsonObject q : filtered(u, c)) {
            items.add(item(s, u, q.get("id").getAsString(), q.get("bookSource").getAsString(), q.get("bookSourceTree").getAsString(), true));
        }
        return page(items, "wrongBookDetailList", c);
    }

    private static JsonObject item(Store s, User u, String qid, String bookSource, String folder, boolean added) {
        JsonObject q = question(s, qid);
        JsonObject it = new JsonObject();
        it.add("tqModule", module(q));
        it.add("knowlList", q.get("knowlList"));
        it.addProperty("addState", added ? 1 : 0);
        it.addProperty("bookSource", bookSource);
        it.addProperty("bookSourceTree", folder);
        JsonObject m = u == null ? null : UserRoutes.find(u.list("topicMarks"), qid);
        if (m != null) {
            it.add("tag", m.get("tag"));
            it.add("note", m.get("note"));
        }
        it.addProperty("router", "wszs://page/wb_question_detail?resTqId=" + qid + "&detailType=" + (added ? 1 : 2));
        return it;
    }

    private static boolean collected(User u, String bookId) {
        for (JsonObject q : u.list("wrongQuestions")) if (q.get("bookId").getAsString().equals(bookId)) return true;
        return false;
    }

    private static JsonObject saved(User u, String qid) {
        return UserRoutes.find(u.list("wrongQuestions"), qid);
    }

    private static JsonObject wrongBookOf(User u, String subjectId) {
        for (JsonObject b : u.list("wrongBooks")) if (b.get("subjectId").getAsString().equals(subjectId)) return b;
        return null;
    }

    /** A leaf of the resource tree: an arrow that opens its router. */
    private static JsonObject node(String name, String router) {
        JsonObject n = new JsonObject();
        n.addProperty("nodeName", name);
        n.addProperty("sufButtonType", 1);
        n.addProperty("router", router);
        n.add("childNodes", new JsonArray());
        return n;
    }

    private static JsonObject tree(Store s, JsonObject book, JsonArray nodes) {
        JsonObject o = new JsonObject();
        o.add("bookId", book.get("bookId"));
        o.add("title", book.get("bookName"));
        o.add("gradeId", book.get("gradeId"));
        o.addProperty("gradeName", gradeName(s, book.get("gradeId").getAsString()));
        o.add("subjectId", book.get("subjectId"));
        o.add("subjectName", book.get("subject"));
        o.add("bookDirTree", nodes);
        return o;
    }

    /** The book and the section of a folder id. */
    private static JsonObject[] folder(Store s, String folderId) {
        for (JsonElement b : s.array("wb_books")) {
            for (JsonElement f : b.getAsJsonObject().getAsJsonArray("folders")) {
                if (f.getAsJsonObject().get("id").getAsString().equals(folderId)) return new JsonObject[]{b.getAsJsonObject(), f.getAsJsonObject()};
            }
        }
        throw new ApiError(Store.TOAST, "目录不存在");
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
