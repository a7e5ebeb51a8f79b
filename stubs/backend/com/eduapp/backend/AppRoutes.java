// Stand-in for the gateway paths of the main app's real-exam pages and book lists
// (resource-bs-api/res/realTq folders, paper types and search suggestions, zs-bs-api recommended
// books). Papers and subjects come from the data files.
package com.eduapp.backend;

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

    private static String subjectName(Store s, String id) {
        for (JsonElement e : s.array("subjects")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }
}
