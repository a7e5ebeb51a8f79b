// Stand-in for the gateway paths of the main app's real-exam pages and book lists
// (resource-bs-api/res/realTq folders, paper types and search suggestions, zs-bs-api recommended
// books). Papers and subjects come from the data files.
package com.eduapp.backend;

import com.eduapp.backend.BackendServer.ApiError;
import com.eduapp.backend.BackendServer.Route;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AppRoutes {

    private AppRoutes() {
    }

    static void register(Map<String, Route> r, Store s) {
        // one folder per paper tag (期中, 期末 ...) of the grade and subject, its papers inside
        r.put("resource-bs-api/res/realTq/tqFolderList", c -> {
            String grade = c.str("gradeId"), subject = c.str("subjectId");
            Map<String, JsonArray> byTag = new LinkedHashMap<>();
            for (JsonObject p : papers(s, grade)) {
                if (!subject.isEmpty() && !subject.equals(p.get("subjectId").getAsString())) continue;
                for (JsonElement tag : p.getAsJsonArray("tags")) {
                    JsonObject child = new JsonObject();
                    child.add("folderId", p.get("id"));
                    child.add("folderName", p.get("name"));
                    child.addProperty("level", 2);
                    child.addProperty("status", 0);
                    child.addProperty("router", "wszs://page/real_tq_paper_preview?paperId=" + p.get("id").getAsString());
                    child.addProperty("unfoldStatus", 0);
                    byTag.computeIfAbsent(tag.getAsString(), k -> new JsonArray()).add(child);
                }
            }
            JsonArray folders = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byTag.entrySet()) {
                JsonObject f = new JsonObject();
                f.add("children", e.getValue());
                f.addProperty("folderId", subject + "-" + e.getKey());
                f.addProperty("folderName", e.getKey());
                f.addProperty("level", 1);
                f.addProperty("status", 0);
                f.addProperty("router", "");
                // the first folder comes open
                f.addProperty("unfoldStatus", folders.size() == 0 ? 1 : 0);
                folders.add(f);
            }
            JsonObject o = new JsonObject();
            o.add("folderList", folders);
            o.addProperty("subjectName", subjectName(s, subject));
            return o;
        });
        // the paper types (tags) the grade's papers carry, numbered in order of first use
        r.put("resource-bs-api/res/realTq/paperTypeList", c -> {
            List<String> tags = new ArrayList<>();
            for (JsonObject p : papers(s, c.str("gradeId"))) {
                for (JsonElement tag : p.getAsJsonArray("tags")) if (!tags.contains(tag.getAsString())) tags.add(tag.getAsString());
            }
            JsonArray list = new JsonArray();
            for (int i = 0; i < tags.size(); i++) {
                JsonObject t = new JsonObject();
                t.addProperty("name", tags.get(i));
                t.addProperty("type", i + 1);
                list.add(t);
            }
            return list;
        });
        // search suggestions: the grade's paper names holding the typed key
        r.put("resource-bs-api/res/realTq/paperRecommendList", c -> {
            String key = c.str("searchkey");
            JsonArray list = new JsonArray();
            for (JsonObject p : papers(s, c.str("gradeId"))) {
                if (p.get("name").getAsString().contains(key)) list.add(p.get("name"));
            }
            return list;
        });
        // small topics (专题): the categories, subjects, pay ways and sorts of the search page
        r.put("resource-bs-api/res/special/findSpecialRootType", c -> {
            JsonObject d = special(s);
            JsonArray subjects = new JsonArray();
            // a category's own page (specialTypeId named) tabs the subjects its topics of the grade are in
            String type = c.str("specialTypeId");
            List<JsonObject> ofType = topics(s, c.str("gradeId"));
            ofType.removeIf(t -> !t.get("specialTypeId").getAsString().equals(type));
            for (JsonElement e : d.getAsJsonArray("subjects")) {
                String id = e.getAsJsonObject().get("id").getAsString();
                if (!type.isEmpty() && !type.equals("0") && ofType.stream().noneMatch(t -> t.get("subjectId").getAsString().equals(id))) continue;
                JsonObject sub = e.getAsJsonObject().deepCopy();
                sub.add("specialItems", new JsonArray());
                subjects.add(sub);
            }
            JsonObject o = new JsonObject();
            o.add("specialItems", d.get("types"));
            o.add("subjectItems", subjects);
            o.add("paymentMethods", d.get("paymentMethods"));
            o.add("sortTypeItem", d.get("sorts"));
            return o;
        });
        // a grade's subjects (the store's grade picker): those its topics are in
        r.put("resource-bs-api/res/special/searchItem", c -> {
            List<JsonObject> ofGrade = topics(s, c.str("gradeId"));
            JsonArray subjects = new JsonArray();
            for (JsonElement e : special(s).getAsJsonArray("subjects")) {
                String id = e.getAsJsonObject().get("id").getAsString();
                if (ofGrade.stream().anyMatch(t -> t.get("subjectId").getAsString().equals(id))) subjects.add(e);
            }
            JsonObject o = new JsonObject();
            o.add("subjectItems", subjects);
            return o;
        });
        r.put("resource-bs-api/res/special/specialSearchKeyItems", c -> special(s).get("hotKeywords"));
        // the topic names of the grade holding the typed keyword
        r.put("resource-bs-api/res/special/recommendSearchKeyword", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : topics(s, c.str("gradeId"))) {
                if (!c.str("keyword").isEmpty() && t.get("name").getAsString().contains(c.str("keyword"))) list.add(t.get("name"));
            }
            return list;
        });
        // the grade's topics matching the key (name or description), subject, type and pay way,
        // in the chosen order (2 newest first, 3 most downloaded), a page of the given size
        r.put("resource-bs-api/res/special/searchSpecialRes", c -> {
            String key = c.str("searchKey"), subject = c.str("subjectId"), type = c.str("specialTypeId");
            int pay = c.num("paymentMethod", 0), sort = c.num("sortType", 1);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject t : topics(s, c.str("gradeId"))) {
                if (!key.isEmpty() && !t.get("name").getAsString().contains(key) && !t.get("desc").getAsString().contains(key)) continue;
                if (!subject.isEmpty() && !subject.equals(t.get("subjectId").getAsString())) continue;
                if (!type.isEmpty() && !type.equals("0") && !type.equals(t.get("specialTypeId").getAsString())) continue;
                if (pay != 0 && pay != t.get("paymentMethod").getAsInt()) continue;
                hits.add(t);
            }
            if (sort == 2) hits.sort((a1, b1) -> b1.get("id").getAsString().compareTo(a1.get("id").getAsString()));
            if (sort == 3) hits.sort((a1, b1) -> b1.get("downloadNum").getAsInt() - a1.get("downloadNum").getAsInt());
            int size = Math.max(1, c.num("size", 10)), page = Math.max(1, c.num("page", 1));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) records.add(topicItem(s, hits.get(i)));
            JsonObject o = new JsonObject();
            o.add("records", records);
            o.addProperty("total", hits.size());
            o.addProperty("pages", (hits.size() + size - 1) / size);
            return o;
        });
        // one topic: its files, and for a paid one not yet exchanged by the user its exchange offer
        r.put("resource-bs-api/res/special/specialInfo", c -> {
            Store.User u = s.optUser(c.header("AUTH-TOKEN"));
            JsonObject t = null;
            for (JsonObject x : topics(s, "")) if (x.get("id").getAsString().equals(c.str("id"))) t = x;
            if (t == null) throw new ApiError(Store.TOAST, "专题不存在");
            JsonObject item = topicItem(s, t);
            JsonArray records = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("files")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.addProperty("fileTypeIcon", "");
                f.addProperty("router", ResourceRoutes.fileRouter(s, f.get("resId").getAsString()));
                records.add(f);
            }
            JsonObject res = new JsonObject();
            res.addProperty("current", 1);
            res.addProperty("pages", 1);
            res.addProperty("size", records.size());
            res.addProperty("total", records.size());
            res.add("records", records);
            JsonObject o = new JsonObject();
            String id = t.get("id").getAsString();
            if (t.get("paymentMethod").getAsInt() == 2
                    && !OrderRoutes.paid(u, "topic-" + id)) {
                // exchangeMark 1: the user's points cover the price, 0: they don't (the pop-up leads to earning them)
                JsonObject ex = new JsonObject();
                ex.addProperty("skuId", "topic-" + id);
                ex.add("price", t.get("price"));
                ex.addProperty("unitStr", "积分");
                JsonObject popup = ResourceRoutes.exchangePopup(u, t.get("name").getAsString(), ex);
                JsonObject info = new JsonObject();
                info.addProperty("exchangeMark", popup.has("router") ? 0 : 1);
                info.addProperty("exchangeBtnTxt", t.get("price").getAsString() + "积分");
                info.add("popupInfo", popup);
                info.addProperty("unitStr", "积分");
                info.addProperty("notEnoughShowStyle", 1);
                info.addProperty("favorableMode", 0);
                info.add("commodityPrice", t.get("price"));
                info.addProperty("commodityType", "专题");
                info.add("tradeName", t.get("name"));
                o.add("exchangeInfo", info);
            }
            o.add("gradeId", t.get("gradeId"));
            o.addProperty("gradeName", gradeName(s, t.get("gradeId").getAsString()));
            o.add("id", t.get("id"));
            o.add("imgPath", item.get("imgPath"));
            o.addProperty("isTopic", true);
            o.add("name", t.get("name"));
            o.addProperty("serviceStatement", "");
            o.add("specialTypeId", item.get("specialTypeId"));
            o.add("specialTypeName", item.get("specialTypeName"));
            o.add("subjectId", t.get("subjectId"));
            o.addProperty("subjectName", subjectName(s, t.get("subjectId").getAsString()));
            o.addProperty("videoPath", "");
            o.add("resInfos", res);
            return o;
        });
        // the topic pickers' choices: the grades, the topic types, the subjects, pay ways and the two terms
        r.put("resource-bs-api/res/special/specialResSearchFilterItems", c -> {
            JsonObject d = special(s), o = new JsonObject();
            JsonArray types = new JsonArray(), semesters = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("types")) {
                JsonObject t = new JsonObject();
                t.addProperty("id", e.getAsJsonObject().get("id").getAsString());
                t.add("itemName", e.getAsJsonObject().get("itemName"));
                types.add(t);
            }
            String[][] terms = {{"1", "上学期", "上"}, {"2", "下学期", "下"}};
            for (String[] t : terms) {
                JsonObject x = new JsonObject();
                x.addProperty("id", t[0]);
                x.addProperty("name", t[1]);
                x.addProperty("shortName", t[2]);
                x.addProperty("selected", t[0].equals(c.str("semester")));
                semesters.add(x);
            }
            o.add("learningPeriods", s.array("grades"));
            o.add("specialItems", types);
            o.add("subjectItems", d.get("subjects"));
            o.add("paymentMethods", d.get("paymentMethods"));
            o.add("semesterItems", semesters);
            return o;
        });
        // the book search's filter: the grades of the books, their subjects and editions
        r.put("zs-bs-api/search/book/searchFilterItems", c -> {
            JsonObject o = new JsonObject(), subjects = new JsonObject(), versions = new JsonObject();
            JsonArray grades = new JsonArray();
            for (JsonElement e : s.array("res_books")) {
                JsonObject b = e.getAsJsonObject();
                String g = b.get("gradeId").getAsString(), sub = b.get("subjectId").getAsString();
                if (!subjects.has(g)) {
                    JsonObject grade = new JsonObject();
                    grade.addProperty("gradeId", g);
                    grade.addProperty("grade", gradeName(s, g));
                    grades.add(grade);
                    subjects.add(g, new JsonArray());
                }
                if (versions.has(g + "$" + sub)) continue;
                JsonObject subject = new JsonObject();
                subject.addProperty("subjectGrade", g);
                subject.addProperty("subjectId", sub);
                subject.addProperty("subjectName", subjectName(s, sub));
                subjects.getAsJsonArray(g).add(subject);
                JsonArray v = new JsonArray();
                JsonObject edition = new JsonObject();
                edition.addProperty("bkVersionId", "人教版");
                edition.addProperty("bkVersionName", "人教版");
                v.add(edition);
                versions.add(g + "$" + sub, v);
            }
            o.add("grades", grades);
            o.add("gradeToSubjectsMap", subjects);
            o.add("bkVersionsMap", versions);
            o.add("editions", new JsonArray());
            return o;
        });
        // the recommended books of a subject are its books, in the same page shape
        r.put("zs-bs-api/booksPerSubject/booksPerRecommendation", c -> r.get("zs-bs-api/books/subjectBooks").handle(c));
    }

    private static List<JsonObject> papers(Store s, String grade) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array("papers")) {
            JsonObject p = e.getAsJsonObject();
            if (grade.isEmpty() || grade.equals(p.get("gradeId").getAsString())) out.add(p);
        }
        return out;
    }

    private static JsonObject special(Store s) {
        return s.data("special_topics").getAsJsonObject();
    }

    static List<JsonObject> topics(Store s, String grade) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : special(s).getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (grade.isEmpty() || grade.equals(t.get("gradeId").getAsString())) out.add(t);
        }
        return out;
    }

    /** A paid topic's exchange as the order calls take it (SKU "topic-<id>"): a virtual product priced in points. */
    static JsonObject topicProduct(Store s, String id) {
        for (JsonObject t : topics(s, "")) {
            if (!t.get("id").getAsString().equals(id) || t.get("paymentMethod").getAsInt() != 2) continue;
            JsonObject p = new JsonObject();
            p.addProperty("skuId", "topic-" + id);
            p.addProperty("commodityId", "topic-" + id);
            p.add("name", t.get("name"));
            p.add("skuName", t.get("name"));
            p.addProperty("pic", "content/goods/book.png");
            p.addProperty("salePrice", "0.00");
            p.add("pointsPrice", t.get("price"));
            p.addProperty("buyType", 0);
            p.addProperty("productType", 2);
            p.add("serviceContents", new JsonArray());
            return p;
        }
        return null;
    }

    /** A topic as the result list shows it: its type's name, its price and its detail page. */
    static JsonObject topicItem(Store s, JsonObject t) {
        String typeName = "";
        for (JsonElement e : special(s).getAsJsonArray("types")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(t.get("specialTypeId").getAsString())) typeName = e.getAsJsonObject().get("itemName").getAsString();
        }
        boolean free = t.get("paymentMethod").getAsInt() == 1;
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.add("name", t.get("name"));
        o.add("desc", t.get("desc"));
        o.addProperty("imgPath", "content/goods/book.png");
        o.addProperty("isTopic", true);
        o.addProperty("router", "wszs://page/flutter/topic_details?id=" + t.get("id").getAsString());
        o.addProperty("specialFileName", "");
        o.addProperty("specialTypeId", t.get("specialTypeId").getAsString());
        o.addProperty("specialTypeName", typeName);
        o.addProperty("videoPathS", "");
        o.addProperty("isHot", t.get("downloadNum").getAsInt() >= 50);
        o.addProperty("exchangeMark", free ? 2 : 0);
        o.addProperty("exchangeMethod", free ? "" : "积分");
        o.addProperty("exchangePrice", free ? "免费" : t.get("price").getAsString());
        o.addProperty("linePrice", "");
        o.addProperty("favorableMode", 0);
        o.addProperty("census", t.get("downloadNum").getAsString());
        o.addProperty("censusStr", t.get("downloadNum").getAsInt() + "人学习");
        o.add("downloadNum", t.get("downloadNum"));
        o.addProperty("downloadNumStr", t.get("downloadNum").getAsInt() + "次下载");
        return o;
    }

    private static String gradeName(Store s, String id) {
        for (JsonElement p : s.array("grades")) {
            for (JsonElement g : p.getAsJsonObject().getAsJsonArray("gradeList")) {
                if (g.getAsJsonObject().get("id").getAsString().equals(id)) return g.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static String subjectName(Store s, String id) {
        for (JsonElement e : s.array("subjects")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }
}
