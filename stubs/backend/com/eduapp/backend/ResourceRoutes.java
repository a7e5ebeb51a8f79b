// Stand-in for the gateway's resource services: 53 books with their catalogues, each user's
// favourites (books, folders of resources), real-exam papers with preview and download
// (resource-bs-api/res/bs, res/other, res/realTq). Books and papers come from the data files.
package com.eduapp.backend;

import com.eduapp.backend.BackendServer.ApiError;
import com.eduapp.backend.BackendServer.Route;
import com.eduapp.backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ResourceRoutes {

    /** Favourite kinds the app sends as "type": a book, or a resource file. */
    static final int BOOK = 0, RESOURCE = 1;

    private ResourceRoutes() {
    }

    static void register(Map<String, Route> r, Store s) {
        registerCollections(r, s);
        registerSyncPractice(r, s);
        VacationPracticeRoutes.register(r, s);
        r.put("resource-bs-api/res/bs/getCombinationBookInfo", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            JsonObject b = book(s, c.str("bookId"));
            JsonObject d = new JsonObject();
            for (String k : new String[]{"id", "name", "assembleName", "code", "imgPath", "redNumber", "useCrowdType", "objType"}) d.add(k, b.get(k));
            d.addProperty("router", "wszs://page/book53_catalogue?bookId=" + b.get("id").getAsString());
            d.addProperty("shareRouter", "");
            d.addProperty("isCollection", u != null && UserRoutes.find(u.list("favBooks"), b.get("id").getAsString()) != null);
            d.addProperty("isCanDownload", true);
            d.add("matchingTools", b.get("matchingTools"));
            // the book's resource types, each opening the book's catalogue of that type
            JsonArray types = new JsonArray();
            for (JsonElement t : b.getAsJsonArray("resTypes")) {
                String typeId = t.getAsJsonObject().get("id").getAsString();
                JsonArray files = new JsonArray();
                for (JsonElement f : b.getAsJsonArray("folders")) collectFiles(b, f.getAsJsonObject(), typeId, files, true);
                JsonObject v = new JsonObject();
                v.addProperty("resId", typeId);
                v.add("resName", t.getAsJsonObject().get("name"));
                v.addProperty("resDesc", files.size() + "个资源");
                v.addProperty("router", "wszs://page/book53_catalogue?bookId=" + b.get("id").getAsString() + "&resTypeIds=" + typeId);
                types.add(v);
            }
            d.add("resourcesTypes", types);
            JsonArray others = new JsonArray();
            for (JsonElement e : s.array("res_books")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("id").equals(b.get("id")) || !o.get("subjectId").equals(b.get("subjectId"))) continue;
                others.add(bookCard(o));
            }
            // the small topics of the book's grade and subject
            JsonArray special = new JsonArray();
            for (JsonObject t : AppRoutes.topics(s, b.get("gradeId").getAsString())) {
                if (t.get("subjectId").equals(b.get("subjectId"))) special.add(AppRoutes.topicItem(s, t));
            }
            JsonObject topics = new JsonObject();
            topics.addProperty("leftTitle", "相关专题");
            topics.addProperty("moreRouter", "wszs://page/flutter/topic_list");
            topics.addProperty("moreTitle", "更多");
            topics.add("listSpecialRes", special);
            // the book's comments (objType:bookId), the first page
            List<JsonObject> all = comments(s, b.get("objType").getAsString() + ":" + b.get("id").getAsString(), true);
            d.addProperty("bookCommentNum", all.size());
            JsonArray list = new JsonArray();
            for (JsonObject cm : all.subList(0, Math.min(10, all.size()))) list.add(comment(s, cm, u));
            JsonObject page = new JsonObject();
            page.addProperty("hasNextComment", all.size() > 10);
            page.add("commentList", list);
            JsonObject o = new JsonObject();
            o.add("bookDetail", d);
            o.add("bookRecommends", others);
            o.add("commentPage", page);
            o.addProperty("hideCommend", false);
            o.add("specialResRecommends", topics);
            return o;
        });
        // the 53-book home: the grade's subjects and books by edition, and the user's bookshelf
        // (the books they favourited)
        r.put("resource-bs-api/res/home/index", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            String grade = c.str("gradeId");
            if (grade.isEmpty() && u != null) grade = u.grade;
            JsonArray subjects = new JsonArray();
            Map<String, JsonArray> byVersion = new java.util.LinkedHashMap<>();
            Map<String, String> versionNames = new java.util.HashMap<>();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement e : s.array("res_books")) {
                JsonObject b = e.getAsJsonObject();
                if (!grade.isEmpty() && !grade.equals(b.get("gradeId").getAsString())) continue;
                if (seen.add(b.get("subjectId").getAsString())) {
                    JsonObject sub = new JsonObject();
                    sub.add("id", b.get("subjectId"));
                    sub.add("name", b.get("subjectName"));
                    sub.add("shortName", b.get("subjectName"));
                    sub.addProperty("selected", subjects.size() == 0);
                    subjects.add(sub);
                }
                JsonObject info = bookCard(b);
                info.add("name", b.get("name"));
                info.add("code", b.get("code"));
                info.addProperty("redNumberStr", b.get("redNumber").getAsString() + "人在学");
                info.addProperty("checkEd", false);
                versionNames.put(b.get("versionId").getAsString(), b.get("versionName").getAsString());
                byVersion.computeIfAbsent(b.get("versionId").getAsString(), k -> new JsonArray()).add(info);
            }
            JsonArray versions = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byVersion.entrySet()) {
                JsonObject v = new JsonObject();
                v.addProperty("id", e.getKey());
                v.addProperty("name", versionNames.get(e.getKey()));
                v.add("bookInfos", e.getValue());
                versions.add(v);
            }
            JsonArray shelfBooks = new JsonArray();
            if (u != null) {
                for (JsonObject f : u.list("favBooks")) {
                    JsonObject b = book(s, f.get("id").getAsString());
                    JsonObject v = new JsonObject();
                    v.add("bookImg", b.get("imgPath"));
                    v.add("subject", b.get("subjectName"));
                    v.addProperty("gradle", gradeName(s, b.get("gradeId").getAsString()));
                    v.addProperty("router", "wszs://page/book53_book_introduction?bookId=" + b.get("id").getAsString());
                    v.addProperty("isAddBook", false);
                    shelfBooks.add(v);
                }
            }
            JsonObject shelf = new JsonObject();
            shelf.addProperty("title", "我的书架");
            shelf.addProperty("moreTitle", "全部");
            shelf.addProperty("moreRouter", "wszs://page/book53_my_bookrack?needLogin=1");
            shelf.addProperty("addBookRouter", "wszs://page/book53_search");
            shelf.addProperty("hasResBook", shelfBooks.size() > 0);
            shelf.add("books", shelfBooks);
            JsonArray icons = new JsonArray();
            JsonObject scan = new JsonObject();
            scan.addProperty("imgUrl", "content/home/math.png");
            scan.addProperty("richText", "扫码找书");
            scan.addProperty("router", "wszs://page/scan");
            icons.add(scan);
            JsonObject semester = new JsonObject();
            semester.addProperty("id", c.str("semesterId").isEmpty() ? "1" : c.str("semesterId"));
            semester.addProperty("name", "2".equals(c.str("semesterId")) ? "下学期" : "上学期");
            JsonObject o = new JsonObject();
            o.add("iconVoList", icons);
            o.add("myBookShelf", shelf);
            o.add("semesterRespVo", semester);
            o.add("subject", subjects);
            o.add("versionBooks", versions);
            return o;
        });
        r.put("resource-bs-api/res/bs/bookFolderTree", c -> {
            JsonObject b = book(s, c.str("bookId"));
            JsonObject o = new JsonObject();
            o.add("bookId", b.get("id"));
            o.add("bookName", b.get("assembleName"));
            o.add("imgPath", b.get("imgPath"));
            o.addProperty("router", "");
            JsonArray types = new JsonArray();
            for (JsonElement t : b.getAsJsonArray("resTypes")) types.add(t);
            o.add("resTypeInfos", types);
            o.add("folderTrees", tree(b, b.getAsJsonArray("folders"), wantedTypes(c), 1, "0"));
            o.add("matchingTools", b.get("matchingTools"));
            return o;
        });

        // favourites
        r.put("resource-bs-api/res/bs/favoritesDataExist", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            return UserRoutes.result(new JsonPrimitive(isFavourite(u, c.num("type", BOOK), c.str("dataId"))));
        });
        r.put("resource-bs-api/res/bs/favoritesData", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            String id = c.str("dataId");
            if (c.num("type", BOOK) == BOOK) {
                book(s, id);
                JsonObject fav = UserRoutes.find(u.list("favBooks"), id);
                if (fav != null) {
                    u.list("favBooks").remove(fav);
                } else {
                    JsonObject f = new JsonObject();
                    f.addProperty("id", id);
                    u.list("favBooks").add(f);
                }
                return UserRoutes.result(new JsonPrimitive(fav == null));
            }
            JsonObject file = resource(s, id);
            if (c.str("favoritesId").isEmpty()) { // cancel: out of every folder
                for (JsonObject dir : u.list("favDirs")) removeFile(dir, id);
                return UserRoutes.result(new JsonPrimitive(false));
            }
            JsonObject dir = dir(u, c.str("favoritesId"));
            removeFile(dir, id);
            dir.getAsJsonArray("files").add(file.get("id"));
            return UserRoutes.result(new JsonPrimitive(true));
        });
        r.put("resource-bs-api/res/bs/chooseFavorites", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonArray dirs = new JsonArray();
            for (JsonObject d : dirs(u)) {
                JsonObject v = new JsonObject();
                v.add("id", d.get("id"));
                v.add("name", d.get("name"));
                v.addProperty("num", d.getAsJsonArray("files").size());
                dirs.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("favoritesRespVoList", dirs);
            return o;
        });
        r.put("resource-bs-api/res/bs/addFavorites", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            String name = c.str("name").trim();
            if (name.isEmpty() || name.length() > 20) throw new ApiError(Store.TOAST, "名称需为1-20个字");
            for (JsonObject d : dirs(u)) if (d.get("name").getAsString().equals(name)) throw new ApiError(Store.TOAST, "已有同名收藏夹");
            JsonObject d = newDir(s, name);
            u.list("favDirs").add(d);
            return UserRoutes.result(d.get("id"));
        });
        r.put("resource-bs-api/res/other/updateFavoritesName", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject d = dir(u, c.str("id"));
            String name = c.str("name").trim();
            if (name.isEmpty() || name.length() > 20) throw new ApiError(Store.TOAST, "名称需为1-20个字");
            d.addProperty("name", name);
            return UserRoutes.result(new JsonPrimitive(true));
        });
        r.put("resource-bs-api/res/other/deleteFavorites", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            for (JsonElement id : c.body.getAsJsonArray("idList")) u.list("favDirs").remove(dir(u, id.getAsString()));
            return UserRoutes.result(new JsonPrimitive(true));
        });
        r.put("resource-bs-api/res/other/deleteFavoritesFile", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject d = dir(u, c.str("id"));
            for (JsonElement f : c.body.getAsJsonArray("fileIdList")) removeFile(d, f.getAsString());
            return UserRoutes.result(new JsonPrimitive(true));
        });
        r.put("resource-bs-api/res/other/moveFavoritesFile", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject from = dir(u, c.str("beforeId")), to = dir(u, c.str("afterId"));
            for (JsonElement f : c.body.getAsJsonArray("fileIdList")) {
                if (removeFile(from, f.getAsString())) {
                    removeFile(to, f.getAsString());
                    to.getAsJsonArray("files").add(f);
                }
            }
            return UserRoutes.result(new JsonPrimitive(true));
        });
        r.put("resource-bs-api/res/other/deleteFavoritesBook", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            for (JsonElement id : c.body.getAsJsonArray("bookIdList")) {
                JsonObject f = UserRoutes.find(u.list("favBooks"), id.getAsString());
                if (f != null) u.list("favBooks").remove(f);
            }
            return UserRoutes.result(new JsonPrimitive(true));
        });
        r.put("resource-bs-api/res/other/myFavorites", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject o = new JsonObject();
            JsonArray books = new JsonArray();
            if (c.num("bookResType", BOOK) == BOOK) {
                for (JsonObject f : u.list("favBooks")) {
                    JsonObject card = bookCard(book(s, f.get("id").getAsString()));
                    card.addProperty("redNumberStr", card.get("redNumber").getAsString() + "人在学");
                    books.add(card);
                }
            }
            JsonArray groups = new JsonArray();
            if (c.num("bookResType", BOOK) == RESOURCE) {
                for (JsonObject d : dirs(u)) {
                    JsonArray files = new JsonArray();
                    for (JsonElement id : d.getAsJsonArray("files")) {
                        JsonObject res = resource(s, id.getAsString());
                        JsonObject v = new JsonObject();
                        v.add("resId", res.get("id"));
                        v.add("name", res.get("name"));
                        v.addProperty("imgUrl", "");
                        v.addProperty("router", fileRouter(s, id.getAsString()));
                        files.add(v);
                    }
                    JsonObject g = new JsonObject();
                    g.add("favoritesId", d.get("id"));
                    g.add("favoritesName", d.get("name"));
                    g.add("myFavoritesResRespVoList", files);
                    groups.add(g);
                }
            }
            o.add("bookInfoList", books);
            o.add("myFavoritesResGroupRespVoList", groups);
            o.addProperty("resMore", false);
            return o;
        });

        // 53 book search, with each signed-in user's search history
        r.put("zs-bs-api/search/book/find", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            String key = c.str("bookNameKey").trim();
            if (u != null && !key.isEmpty()) {
                List<JsonObject> h = u.list("searchHistory");
                JsonObject old = UserRoutes.find(h, key);
                if (old != null) h.remove(old);
                JsonObject rec = new JsonObject();
                rec.addProperty("id", key);
                h.add(rec);
                if (h.size() > 10) h.remove(0);
            }
            JsonArray hits = new JsonArray();
            for (JsonElement e : s.array("res_books")) {
                JsonObject b = e.getAsJsonObject();
                if (!key.isEmpty() && !b.get("assembleName").getAsString().contains(key)) continue;
                if (!c.str("bookGrade").isEmpty() && !c.str("bookGrade").equals(b.get("gradeId").getAsString())) continue;
                if (!c.str("bookSubject").isEmpty() && !c.str("bookSubject").equals(b.get("subjectId").getAsString())) continue;
                JsonObject rec = new JsonObject();
                rec.add("bookId", b.get("id"));
                rec.add("bookName", b.get("assembleName"));
                rec.add("bookCoverImg", b.get("imgPath"));
                rec.addProperty("bkVersion", "人教版");
                rec.add("subjectID", b.get("subjectId"));
                rec.add("readNum", b.get("redNumber"));
                rec.addProperty("praiseNum", "0");
                rec.addProperty("publisher", "");
                rec.addProperty("pubCompany", "");
                hits.add(rec);
            }
            int size = 20, page = Math.max(1, c.num("page", 1));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) records.add(hits.get(i));
            JsonObject info = new JsonObject();
            info.addProperty("current", page);
            info.addProperty("size", size);
            info.addProperty("total", hits.size());
            info.addProperty("pages", (hits.size() + size - 1) / size);
            info.addProperty("isSearchCount", true);
            info.add("records", records);
            JsonObject o = new JsonObject();
            o.add("baseBookPageInfo", info);
            return o;
        });
        r.put("zs-user-api/53user/search/searchHistory", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonArray keys = new JsonArray();
            List<JsonObject> h = u.list("searchHistory");
            for (int i = h.size() - 1; i >= 0; i--) keys.add(h.get(i).get("id"));
            JsonObject o = new JsonObject();
            o.add("historyKeys", keys);
            return o;
        });
        r.put("zs-user-api/53user/search/clearSearchHistory", c -> {
            s.requireUser(c.header("AUTH-TOKEN")).list("searchHistory").clear();
            return new JsonPrimitive(true);
        });

        r.put("zs-bs-api/books/subjectBooks", c -> {
            JsonArray hits = new JsonArray();
            String subjectName = "";
            for (JsonElement e : s.array("res_books")) {
                JsonObject b = e.getAsJsonObject();
                if (!c.str("subjectId").isEmpty() && !c.str("subjectId").equals(b.get("subjectId").getAsString())) continue;
                if (!c.str("gradeId").isEmpty() && !c.str("gradeId").equals(b.get("gradeId").getAsString())) continue;
                if (!c.str("bkVersionId").isEmpty() && !c.str("bkVersionId").equals(b.get("versionId").getAsString())) continue;
                subjectName = b.get("subjectName").getAsString();
                JsonObject rec = new JsonObject();
                rec.add("bookId", b.get("id"));
                rec.add("bookName", b.get("assembleName"));
                rec.add("bookCoverImg", b.get("imgPath"));
                rec.add("subjectID", b.get("subjectId"));
                rec.add("bkVersion", b.get("versionName"));
                rec.addProperty("publisher", "");
                rec.addProperty("pubCompany", "");
                hits.add(rec);
            }
            int size = 20, page = Math.max(1, c.num("current", 1));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) records.add(hits.get(i));
            JsonObject sb = new JsonObject();
            sb.addProperty("current", page);
            sb.addProperty("size", size);
            sb.addProperty("total", hits.size());
            sb.add("records", records);
            JsonObject o = new JsonObject();
            o.addProperty("subject", subjectName);
            o.add("simpleBooks", sb);
            return o;
        });
        r.put("zs-bs-api/book/detail/getBkVersionList", c -> {
            Map<String, String> versions = new java.util.LinkedHashMap<>();
            for (JsonElement e : s.array("res_books")) {
                JsonObject b = e.getAsJsonObject();
                if (!c.str("subjectId").isEmpty() && !c.str("subjectId").equals(b.get("subjectId").getAsString())) continue;
                if (!c.str("gradeId").isEmpty() && !c.str("gradeId").equals(b.get("gradeId").getAsString())) continue;
                versions.put(b.get("versionId").getAsString(), b.get("versionName").getAsString());
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> v : versions.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("bkVersionId", v.getKey());
                o.addProperty("bkVersionName", v.getValue());
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("bkVersions", list);
            return o;
        });

        // a resource file of a book: details (each opening counts a read), download, audio plays
        r.put("resource-bs-api/res/bs/fileDetails", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            JsonObject[] hit = resourceWithBook(s, c.str("fileId"));
            JsonObject res = hit[0], book = hit[1], folder = hit[2];
            JsonObject read = new JsonObject();
            read.addProperty("id", res.get("id").getAsString());
            s.shared("fileReads").add(read);
            int reads = 0;
            for (JsonObject x : s.shared("fileReads")) if (x.get("id").equals(res.get("id"))) reads++;
            String url = res.get("fileUrl").getAsString();
            JsonObject d = new JsonObject();
            d.add("resourceId", res.get("id"));
            d.add("resourceName", res.get("name"));
            d.add("fileId", res.get("id"));
            d.add("fileName", res.get("name"));
            d.add("fileUrl", res.get("fileUrl"));
            d.addProperty("fileType", url.substring(url.lastIndexOf('.') + 1));
            d.addProperty("fileReadNum", String.valueOf(reads));
            d.add("fileCover", book.get("imgPath"));
            d.add("bookId", book.get("id"));
            d.add("bookName", book.get("assembleName"));
            d.add("bookCover", book.get("imgPath"));
            d.add("catalogueName", folder.get("name"));
            d.add("resourceGradeId", book.get("gradeId"));
            d.add("resourceSubjectId", book.get("subjectId"));
            d.add("resourceSubject", book.get("subjectName"));
            d.addProperty("isCollection", u != null && isFavourite(u, RESOURCE, res.get("id").getAsString()));
            d.addProperty("isShowDownload", true);
            d.addProperty("isDownload", true);
            d.addProperty("isPrint", url.endsWith(".pdf"));
            d.addProperty("objType", 2); // 1 is a book's (CommentType), which favourites as a book
            // a paid file stays locked until the user holds a paid order for its exchange SKU;
            // exchangeMark 1: the balance covers the price, 0: it doesn't (the pop-up leads to the recharge)
            if (locked(u, res)) {
                JsonObject ex = res.getAsJsonObject("exchange");
                JsonObject popup = exchangePopup(u, res.get("name").getAsString(), ex);
                boolean enough = !popup.has("router");
                JsonObject info = new JsonObject();
                info.addProperty("exchangeMark", enough ? 1 : 0);
                info.addProperty("exchangeBtnTxt", ex.get("price").getAsString() + ex.get("unitStr").getAsString());
                info.add("popupInfo", popup);
                info.add("unitStr", ex.get("unitStr"));
                info.addProperty("notEnoughShowStyle", 1);
                info.add("commodityPrice", ex.get("price"));
                info.addProperty("commodityType", "资源");
                info.add("tradeName", res.get("name"));
                d.add("exchangeInfo", info);
            }
            d.addProperty("resListRouter", "wszs://page/book53_catalogue_list?folderId=" + folder.get("id").getAsString());
            // shared as a link to the file, through the app's share action (its local channel: the share dialog)
            d.addProperty("shareRouter", "wszs://action/share?type=url&channel=local&title="
                    + java.net.URLEncoder.encode(res.get("name").getAsString(), java.nio.charset.StandardCharsets.UTF_8)
                    + "&url=" + java.net.URLEncoder.encode(url, java.nio.charset.StandardCharsets.UTF_8));
            // the folder's files of the same resource type, which the image and video pages page through
            JsonArray same = new JsonArray();
            for (JsonElement e : folder.getAsJsonArray("resources")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("resTypeId").equals(res.get("resTypeId"))) continue;
                JsonObject v = new JsonObject();
                v.add("fileId", o.get("id"));
                v.add("fileName", o.get("name"));
                v.add("fileUrl", o.get("fileUrl"));
                v.add("fileCover", book.get("imgPath"));
                same.add(v);
            }
            d.add("eqResList", same);
            // errors are reported against the file's kind: 1 documents and images, 2 audio and video
            boolean media = url.matches(".*\\.(wav|mp3|mp4)$");
            d.addProperty("reportRouter", "wszs://page/book53_reportError_resource?resId=" + res.get("id").getAsString()
                    + "&resType=" + (media ? "2" : "1") + "&resName=" + java.net.URLEncoder.encode(res.get("name").getAsString(), java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20"));
            d.addProperty("fileCommentNum", 0);
            for (JsonObject cm : s.shared("comments")) {
                if (cm.get("target").getAsString().endsWith(":" + res.get("id").getAsString())) d.addProperty("fileCommentNum", d.get("fileCommentNum").getAsInt() + 1);
            }
            return d;
        });
        r.put("resource-bs-api/res/bs/fileDownloadInfo", c -> {
            s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject res = resource(s, c.str("fileId"));
            String url = res.get("fileUrl").getAsString();
            JsonObject pop = new JsonObject();
            pop.add("copyLinkContent", res.get("fileUrl"));
            pop.addProperty("emailFrontText", "将资源发送到");
            pop.addProperty("emailBehindText", "邮箱");
            pop.add("emailSendContent", res.get("name"));
            pop.add("qqSendContent", res.get("name"));
            pop.add("wxSendContent", res.get("name"));
            JsonObject o = new JsonObject();
            o.addProperty("fileName", res.get("name").getAsString() + url.substring(url.lastIndexOf('.')));
            o.add("downloadUrl", res.get("fileUrl"));
            o.add("popDialogDownloadInfo", pop);
            return o;
        });
        // a book's resource package: the addresses of all its files, as the texts to send or copy
        r.put("resource-bs-api/res/bs/downResByBook", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject b = book(s, c.str("bookId"));
            StringBuilder text = new StringBuilder("《").append(b.get("assembleName").getAsString()).append("》资源下载：\n");
            java.util.ArrayDeque<JsonElement> todo = new java.util.ArrayDeque<>();
            b.getAsJsonArray("folders").forEach(todo::add);
            while (!todo.isEmpty()) {
                JsonObject f = todo.pop().getAsJsonObject();
                if (f.has("resources")) for (JsonElement e : f.getAsJsonArray("resources")) {
                    JsonObject res = e.getAsJsonObject();
                    if (locked(u, res)) continue;
                    text.append(res.get("name").getAsString()).append(' ').append(c.base()).append(res.get("fileUrl").getAsString()).append('\n');
                }
                if (f.has("children")) f.getAsJsonArray("children").forEach(todo::add);
            }
            JsonObject pop = new JsonObject();
            for (String k : new String[]{"emailSendContent", "qqSendContent", "wxSendContent", "copyLinkContent"}) pop.addProperty(k, text.toString());
            JsonObject o = new JsonObject();
            o.addProperty("ossUrl", "");
            o.add("popDialogDownloadInfo", pop);
            return o;
        });
        r.put("resource-bs-api/res/audio/record", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject res = resource(s, c.str("fileId"));
            JsonObject old = UserRoutes.find(u.list("audioPlays"), res.get("id").getAsString());
            if (old != null) u.list("audioPlays").remove(old);
            JsonObject rec = new JsonObject();
            rec.add("id", res.get("id"));
            rec.addProperty("at", System.currentTimeMillis());
            u.list("audioPlays").add(rec);
            return new JsonPrimitive(true);
        });
        // the audio list: a grade's subjects, each with the editions of its books that hold audio,
        // and one book's (or folder's) audio files by pages, the user's last played marked
        r.put("resource-bs-api/res/audio/searchItem", c -> {
            String grade = c.str("gradeId");
            Map<String, JsonObject> subjects = new java.util.LinkedHashMap<>();
            for (JsonElement e : s.array("res_books")) {
                JsonObject b = e.getAsJsonObject();
                if (!grade.isEmpty() && !grade.equals(b.get("gradeId").getAsString())) continue;
                JsonArray files = new JsonArray();
                for (JsonElement f : b.getAsJsonArray("folders")) collectAudio(b, f.getAsJsonObject(), files);
                if (files.size() == 0) continue;
                JsonObject sub = subjects.computeIfAbsent(b.get("subjectId").getAsString(), k -> {
                    JsonObject v = new JsonObject();
                    v.add("subjectId", b.get("subjectId"));
                    v.add("subjectName", b.get("subjectName"));
                    v.add("versions", new JsonArray());
                    return v;
                });
                JsonObject version = new JsonObject();
                version.add("id", b.get("versionId"));
                version.addProperty("name", b.get("versionName").getAsString() + " " + b.get("name").getAsString());
                version.add("folderId", b.get("id"));
                sub.getAsJsonArray("versions").add(version);
            }
            JsonArray out = new JsonArray();
            for (JsonObject v : subjects.values()) out.add(v);
            return out;
        });
        r.put("resource-bs-api/res/audio/page", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            String id = c.str("folderId");
            JsonArray files = new JsonArray();
            for (JsonElement e : s.array("res_books")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("id").getAsString().equals(id)) {
                    for (JsonElement f : b.getAsJsonArray("folders")) collectAudio(b, f.getAsJsonObject(), files);
                } else {
                    JsonObject f = findFolder(b.getAsJsonArray("folders"), id);
                    if (f != null) collectAudio(b, f, files);
                }
            }
            List<JsonObject> plays = u == null ? java.util.Collections.emptyList() : u.list("audioPlays");
            String last = plays.isEmpty() ? "" : plays.get(plays.size() - 1).get("id").getAsString();
            for (JsonElement e : files) e.getAsJsonObject().addProperty("isLastPlay", last.equals(e.getAsJsonObject().remove("id").getAsString()));
            int size = Math.max(1, c.num("size", 10)), current = Math.max(1, c.num("page", 1));
            JsonObject o = new JsonObject();
            o.add("records", page(files, current, size));
            o.addProperty("current", current);
            o.addProperty("pages", (files.size() + size - 1) / size);
            return o;
        });
        // batch download: the chosen files' addresses mailed to the given address (queued in the
        // user's outbox, as sendEmail does)
        r.put("resource-bs-api/res/bs/batchDownloadRes", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            String address = c.str("address");
            if (!address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(Store.TOAST, "请输入正确的邮箱地址");
            JsonArray ids = c.body.has("resIds") ? c.body.getAsJsonArray("resIds") : new JsonArray();
            if (ids.size() == 0) throw new ApiError(Store.TOAST, "请选择要下载的文件");
            StringBuilder content = new StringBuilder();
            if (!c.str("bookId").isEmpty()) content.append("《").append(book(s, c.str("bookId")).get("assembleName").getAsString()).append("》资源下载：\n");
            for (JsonElement id : ids) {
                JsonObject res = resource(s, id.getAsString());
                if (locked(u, res)) continue;
                content.append(res.get("name").getAsString()).append(" ").append(c.base()).append(res.get("fileUrl").getAsString()).append('\n');
            }
            JsonObject mail = new JsonObject();
            mail.addProperty("id", s.nextId());
            mail.addProperty("address", address);
            mail.addProperty("content", content.toString());
            u.list("outbox").add(mail);
            BackendServer.log("mail to " + address + ": " + content);
            return UserRoutes.result(new JsonPrimitive(true));
        });
        // a special topic's task (tasks.json names its topic by specialId): open while not yet done;
        // its commit goes to marketing/task/completed like any task
        r.put("marketing-center-api/marketing/task/checkSpecialTask", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject o = new JsonObject();
            o.addProperty("hasTask", 0);
            o.addProperty("taskId", 0);
            o.addProperty("timer", 0);
            for (JsonElement e : s.array("tasks")) {
                for (JsonElement k : e.getAsJsonObject().getAsJsonArray("tasks")) {
                    JsonObject t = k.getAsJsonObject();
                    if (!t.has("specialId") || !t.get("specialId").getAsString().equals(c.str("specialId"))) continue;
                    o.addProperty("hasTask", PointsRoutes.taskState(u, t.get("id").getAsString()) == PointsRoutes.TODO ? 1 : 0);
                    o.add("taskId", t.get("id"));
                    o.add("timer", t.get("timer"));
                }
            }
            return o;
        });

        // comments on books and resources, seen by everyone; praise is one per user
        r.put("resource-bs-api/res/bs/addComment", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            String text = c.str("content").trim();
            if (text.isEmpty() || text.length() > 200) throw new ApiError(Store.TOAST, "评论需为1-200个字");
            JsonObject cm = new JsonObject();
            cm.addProperty("commentId", s.nextId());
            cm.addProperty("target", c.str("type") + ":" + c.str("id"));
            cm.addProperty("commentContent", text);
            cm.addProperty("userId", u.uuid);
            cm.addProperty("commentTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            cm.add("praisedBy", new JsonArray());
            s.shared("comments").add(cm);
            return comment(s, cm, u);
        });
        r.put("resource-bs-api/res/bs/commentList", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            List<JsonObject> all = comments(s, c.str("type") + ":" + c.str("id"), c.num("filterHotComment", 1) == 1);
            int size = 10, page = Math.max(1, c.num("page", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(comment(s, all.get(i), u));
            JsonObject o = new JsonObject();
            o.addProperty("page", page);
            o.addProperty("size", size);
            o.addProperty("totalSize", all.size());
            o.addProperty("pages", (all.size() + size - 1) / size);
            o.add("commentList", list);
            return o;
        });
        r.put("resource-bs-api/res/bs/commentParise", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            for (JsonObject cm : s.shared("comments")) {
                if (!cm.get("commentId").getAsString().equals(c.str("commentId"))) continue;
                JsonArray by = cm.getAsJsonArray("praisedBy");
                JsonPrimitive me = new JsonPrimitive(u.uuid);
                if (c.num("status", 1) == 1) {
                    if (!by.contains(me)) by.add(me);
                } else {
                    by.remove(me);
                }
                return UserRoutes.result(new JsonPrimitive(true));
            }
            throw new ApiError(Store.TOAST, "评论不存在");
        });
        r.put("resource-bs-api/res/feedback/saveResFeedback", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject[] hit = resourceWithBook(s, c.str("resId"));
            JsonObject res = hit[0];
            if (!c.body.has("resFaultType") || c.body.getAsJsonArray("resFaultType").size() == 0) {
                throw new ApiError(Store.TOAST, "请选择问题类型");
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", s.nextId());
            f.add("resId", res.get("id"));
            f.add("resName", res.get("name"));
            f.addProperty("resTypeName", typeName(res, hit[1]));
            f.addProperty("feedbackTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            f.add("resFaultType", c.body.get("resFaultType"));
            f.add("resFaultImage", c.body.has("resFaultImage") ? c.body.get("resFaultImage") : new JsonArray());
            f.addProperty("resFaultDesc", c.str("resFaultDesc"));
            f.addProperty("reply", "");
            f.addProperty("status", 0);
            f.addProperty("statusName", "待处理");
            u.list("resFeedback").add(f);
            return new JsonPrimitive(true);
        });
        r.put("resource-bs-api/res/feedback/myFeedback", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            List<JsonObject> all = u.list("resFeedback");
            int size = Math.max(1, c.num("pageSize", 10)), page = Math.max(1, c.num("page", 1));
            JsonArray list = new JsonArray();
            for (int i = all.size() - 1 - (page - 1) * size; i >= Math.max(0, all.size() - page * size); i--) list.add(all.get(i));
            JsonObject o = new JsonObject();
            o.add("records", list);
            o.addProperty("total", all.size());
            o.addProperty("size", size);
            o.addProperty("current", page);
            o.addProperty("pages", (all.size() + size - 1) / size);
            return o;
        });

        // real-exam papers
        r.put("resource-bs-api/res/realTq/paperPage", c -> {
            String key = c.str("searchkey"), grade = c.str("gradeId");
            JsonArray hits = new JsonArray();
            for (JsonElement e : s.array("papers")) {
                JsonObject p = e.getAsJsonObject();
                if (!key.isEmpty() && !p.get("name").getAsString().contains(key)) continue;
                if (!grade.isEmpty() && !p.get("gradeId").getAsString().equals(grade)) continue;
                JsonObject rec = new JsonObject();
                rec.add("paperName", p.get("name"));
                rec.addProperty("router", "wszs://page/real_tq_paper_preview?paperId=" + p.get("id").getAsString());
                rec.add("status", p.get("status"));
                rec.addProperty("statusName", "");
                rec.add("tagList", p.get("tags"));
                hits.add(rec);
            }
            int size = Math.max(1, c.num("size", 20)), page = Math.max(1, c.num("page", 1));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) records.add(hits.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("current", page);
            o.addProperty("size", size);
            o.addProperty("total", hits.size());
            o.addProperty("pages", (hits.size() + size - 1) / size);
            o.addProperty("searchCount", true);
            o.add("orders", new JsonArray());
            o.add("records", records);
            return o;
        });
        r.put("resource-bs-api/res/realTq/paperPreview", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            JsonObject p = paper(s, c.str("paperId"));
            JsonArray files = new JsonArray();
            JsonObject f = new JsonObject();
            f.add("fileUrl", p.get("pdf"));
            f.addProperty("type", 1);
            files.add(f);
            // the answer file goes to members, whatever preview type the link names
            if (u != null && u.isMember == 1) {
                JsonObject a = new JsonObject();
                a.add("fileUrl", p.get("answerPdf"));
                a.addProperty("type", 2);
                files.add(a);
            }
            JsonObject o = new JsonObject();
            o.addProperty("paperId", Long.parseLong(p.get("id").getAsString()));
            o.add("name", p.get("name"));
            o.add("files", files);
            o.addProperty("clockedIn", u != null && UserRoutes.find(u.list("clockIns"), new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())) != null ? 1 : 0);
            return o;
        });
        // a paper's files are for members; the app adds ".pdf" to the name itself
        r.put("resource-bs-api/res/realTq/fileDownloadInfo", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject p = paper(s, c.str("fileSourceId"));
            JsonObject pop = new JsonObject();
            pop.add("copyLinkContent", p.get("pdf"));
            pop.addProperty("emailFrontText", "将试卷发送到");
            pop.addProperty("emailBehindText", "邮箱");
            pop.addProperty("emailSendContent", p.get("name").getAsString());
            pop.addProperty("qqSendContent", p.get("name").getAsString());
            pop.addProperty("wxSendContent", p.get("name").getAsString());
            JsonObject o = new JsonObject();
            o.add("downloadUrl", p.get("pdf"));
            o.add("answerPdfUrl", p.get("answerPdf"));
            o.add("fileName", p.get("name"));
            o.addProperty("accessStatus", u.isMember == 1 ? 1 : 0);
            o.addProperty("buyMemberRouter", "wszs://page/buy_member");
            o.add("popDialogDownloadInfo", pop);
            o.add("popDialogWithAnswerDownloadInfo", pop.deepCopy());
            return o;
        });
    }

    /** Hot collections, special topics, pop-ups, the semester rule, book search and feedback types. */
    // sync practice: practice books (data/sync_practice.json) by grade, semester, subject and
    // version; each user's chosen version ("syncVersions") and finished folders ("syncDone")
    static void registerSyncPractice(Map<String, Route> r, Store s) {
        r.put("resource-bs-api/res/syncPractice/subjectTabList", c -> {
            JsonArray tabs = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement sub : s.array("subjects")) {
                String id = sub.getAsJsonObject().get("id").getAsString();
                for (JsonObject b : syncBooks(s, c.str("gradeId"), c.str("semesterId"), id)) {
                    if (!seen.add(id)) continue;
                    JsonObject t = new JsonObject();
                    t.addProperty("subjectId", id);
                    t.add("tabName", sub.getAsJsonObject().get("name"));
                    tabs.add(t);
                }
            }
            JsonObject o = new JsonObject();
            o.add("tabList", tabs);
            return o;
        });
        r.put("resource-bs-api/res/syncPractice/searchVersionFilterItem", c -> {
            JsonObject chosen = chosenBook(s, s.optUser(c.header("AUTH-TOKEN")), c.str("gradeId"), c.str("semesterId"), c.str("subjectId"));
            JsonArray out = new JsonArray();
            for (JsonObject b : syncBooks(s, c.str("gradeId"), c.str("semesterId"), c.str("subjectId"))) {
                JsonObject v = idName(b.get("versionId").getAsString(), b.get("versionName").getAsString());
                v.addProperty("selected", b == chosen ? 1 : 0);
                out.add(v);
            }
            return out;
        });
        r.put("resource-bs-api/res/syncPractice/selectVersion", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            String key = c.str("gradeId") + "/" + c.str("semesterId") + "/" + c.str("subjectId");
            boolean found = false;
            for (JsonObject b : syncBooks(s, c.str("gradeId"), c.str("semesterId"), c.str("subjectId")))
                found |= b.get("versionId").getAsString().equals(c.str("versionId"));
            if (!found) throw new ApiError(Store.TOAST, "版本不存在");
            synchronized (u) {
                u.list("syncVersions").removeIf(v -> v.get("key").getAsString().equals(key));
                JsonObject v = new JsonObject();
                v.addProperty("key", key);
                v.addProperty("versionId", c.str("versionId"));
                u.list("syncVersions").add(v);
            }
            return new JsonPrimitive(true);
        });
        r.put("resource-bs-api/res/syncPractice/folderList", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            JsonObject b = chosenBook(s, u, c.str("gradeId"), c.str("semesterId"), c.str("subjectId"));
            JsonObject o = new JsonObject();
            JsonArray folders = new JsonArray();
            int[] max = {0};
            if (b != null) for (JsonElement f : b.getAsJsonArray("folders")) folders.add(syncFolder(b, f.getAsJsonObject(), 0, max));
            o.addProperty("versionId", b == null ? "" : b.get("versionId").getAsString());
            o.addProperty("versionName", b == null ? "" : b.get("versionName").getAsString());
            o.add("folderList", folders);
            o.addProperty("maxLevel", max[0]);
            return o;
        });
        r.put("resource-bs-api/res/syncPractice/practicelist", c -> {
            JsonObject[] bf = syncFind(s, c.str("folderId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : bf[1].has("children") ? bf[1].getAsJsonArray("children") : new JsonArray()) {
                JsonObject f = e.getAsJsonObject();
                JsonObject p = new JsonObject();
                p.add("icon", f.has("icon") ? f.get("icon") : new JsonPrimitive(""));
                p.add("name", f.get("folderName"));
                p.addProperty("router", syncRouter(bf[0], f));
                list.add(p);
            }
            JsonObject o = new JsonObject();
            o.add("title", bf[1].get("folderName"));
            o.add("practiceList", list);
            return o;
        });
        r.put("resource-bs-api/res/syncPractice/filePreview", c -> {
            JsonObject[] bf = syncFind(s, c.str("folderId"));
            JsonObject b = bf[0], f = bf[1];
            if (!f.has("practiceId") || f.get("practiceId").getAsLong() != Long.parseLong(c.str("practiceId").isEmpty() ? "-1" : c.str("practiceId")))
                throw new ApiError(Store.TOAST, "练习不存在");
            // free to every user (accessStatus 1): the topics (type 1), with answers (2) and the preview (3)
            JsonArray files = new JsonArray();
            String[] keys = {"topic", "answer", "preview"};
            for (int i = 0; i < keys.length; i++) {
                JsonObject pf = new JsonObject();
                pf.addProperty("fileId", f.get("folderId").getAsString() + "-" + (i + 1));
                pf.add("fileUrl", f.get(keys[i]));
                pf.add("fileCover", JsonNull.INSTANCE);
                pf.addProperty("type", i + 1);
                files.add(pf);
            }
            JsonObject o = new JsonObject();
            o.addProperty("accessStatus", 1);
            o.addProperty("folderId", 0);
            o.addProperty("gradeName", gradeName(s, b.get("gradeId").getAsString()));
            o.add("practiceName", f.get("folderName"));
            o.addProperty("router", syncRouter(b, f));
            o.addProperty("skuId", "");
            o.add("files", files);
            o.addProperty("price", "0");
            o.add("bookId", JsonNull.INSTANCE);
            o.add("bookName", f.get("folderName"));
            o.add("bookCode", b.get("code"));
            o.add("bookCover", JsonNull.INSTANCE);
            o.add("versionName", b.get("versionName"));
            for (String k : new String[]{"yearName", "seriesName", "learningPeriodName", "setName", "folderLevelName", "subjectName", "orderName"}) o.addProperty(k, "");
            o.addProperty("studyBeanEnough", 1);
            o.addProperty("isMember", 0);
            o.add("popupInfo", new JsonObject());
            return o;
        });
        r.put("resource-bs-api/res/syncPractice/complete", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            syncFind(s, c.str("folderId"));
            synchronized (u) {
                if (UserRoutes.find(u.list("syncDone"), c.str("folderId")) == null) {
                    JsonObject d = new JsonObject();
                    d.addProperty("id", c.str("folderId"));
                    u.list("syncDone").add(d);
                }
            }
            return new JsonPrimitive(true);
        });
        // every grade of grades.json and both terms; the asked ones are marked
        // the grade picker: each learning period with its grades, then the terms as their own group
        r.put("resource-bs-api/res/home/findLearningAndPeriodGrade", c -> {
            JsonArray periods = new JsonArray();
            for (JsonElement p : s.array("grades")) periods.add(p.deepCopy());
            JsonArray terms = new JsonArray();
            for (String[] t : new String[][]{{"1", "上学期"}, {"2", "下学期"}}) {
                JsonObject v = idName(t[0], t[1]);
                v.addProperty("isSemester", true);
                terms.add(v);
            }
            JsonObject term = new JsonObject();
            term.addProperty("id", "semester");
            term.addProperty("name", "学期");
            term.add("gradeList", terms);
            periods.add(term);
            JsonObject o = new JsonObject();
            o.add("learningPeriods", periods);
            return o;
        });
        r.put("resource-bs-api/res/syncPractice/searchGradeFilterItem", c -> {
            JsonArray grades = new JsonArray();
            for (JsonElement p : s.array("grades"))
                for (JsonElement g : p.getAsJsonObject().getAsJsonArray("gradeList")) {
                    JsonObject v = idName(g.getAsJsonObject().get("id").getAsString(), g.getAsJsonObject().get("name").getAsString());
                    v.addProperty("selected", v.get("id").getAsString().equals(c.str("gradeId")) ? 1 : 0);
                    grades.add(v);
                }
            JsonArray terms = new JsonArray();
            for (String[] t : new String[][]{{"1", "上学期"}, {"2", "下学期"}}) {
                JsonObject v = idName(t[0], t[1]);
                v.addProperty("selected", t[0].equals(c.str("semesterId")) ? 1 : 0);
                terms.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("gradeList", grades);
            o.add("semesterList", terms);
            return o;
        });
    }

    private static List<JsonObject> syncBooks(Store s, String gradeId, String semesterId, String subjectId) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.array("sync_practice")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("gradeId").getAsString().equals(gradeId) && b.get("semesterId").getAsString().equals(semesterId)
                    && b.get("subjectId").getAsString().equals(subjectId)) out.add(b);
        }
        return out;
    }

    /** The user's chosen version of the subject, else its first. */
    private static JsonObject chosenBook(Store s, User u, String gradeId, String semesterId, String subjectId) {
        List<JsonObject> books = syncBooks(s, gradeId, semesterId, subjectId);
        if (books.isEmpty()) return null;
        if (u != null) synchronized (u) {
            for (JsonObject v : u.list("syncVersions")) {
                if (!v.get("key").getAsString().equals(gradeId + "/" + semesterId + "/" + subjectId)) continue;
                for (JsonObject b : books) if (b.get("versionId").equals(v.get("versionId"))) return b;
            }
        }
        return books.get(0);
    }

    private static JsonObject syncFolder(JsonObject book, JsonObject f, int level, int[] max) {
        max[0] = Math.max(max[0], level + 1);
        JsonObject o = new JsonObject();
        o.add("folderId", f.get("folderId"));
        o.add("folderName", f.get("folderName"));
        // a folder whose practices open as a list page (practicelist) is a leaf of the tree leading there
        boolean listed = f.has("practiceList");
        o.addProperty("router", listed ? "wszs://page/sync_practice_list?folderId=" + f.get("folderId").getAsString()
                : f.has("practiceId") ? syncRouter(book, f) : "");
        o.addProperty("unfoldStatus", 0);
        o.addProperty("level", level);
        JsonArray children = new JsonArray();
        for (JsonElement c : f.getAsJsonArray("children") == null || listed ? new JsonArray() : f.getAsJsonArray("children"))
            children.add(syncFolder(book, c.getAsJsonObject(), level + 1, max));
        o.add("children", children);
        return o;
    }

    private static String syncRouter(JsonObject book, JsonObject f) {
        return "wszs://page/summer_vacation_preview?bookCode=" + book.get("code").getAsString() + "&folderId=" + f.get("folderId").getAsString()
                + "&gradeId=" + book.get("gradeId").getAsString() + "&originFolderId=" + f.get("folderId").getAsString()
                + "&practiceId=" + (f.has("practiceId") ? f.get("practiceId").getAsString() : "");
    }

    /** {book, folder} of a folder id anywhere in the practice books. */
    private static JsonObject[] syncFind(Store s, String folderId) {
        for (JsonElement e : s.array("sync_practice")) {
            java.util.ArrayDeque<JsonElement> todo = new java.util.ArrayDeque<>();
            e.getAsJsonObject().getAsJsonArray("folders").forEach(todo::add);
            while (!todo.isEmpty()) {
                JsonObject f = todo.pop().getAsJsonObject();
                if (f.get("folderId").getAsString().equals(folderId)) return new JsonObject[]{e.getAsJsonObject(), f};
                if (f.has("children")) f.getAsJsonArray("children").forEach(todo::add);
            }
        }
        throw new ApiError(Store.TOAST, "文件夹不存在");
    }

    static void registerCollections(Map<String, Route> r, Store s) {
        // hot collections: a grade's list, a collection's files or folders, a folder's files
        r.put("resource-bs-api/res/home/findHotResListAll", c -> {
            String grade = c.str("gradeId");
            JsonArray list = new JsonArray();
            for (JsonElement e : topics(s).getAsJsonArray("hotRes")) {
                JsonObject h = e.getAsJsonObject();
                if (!grade.isEmpty() && !grade.equals(h.get("gradeId").getAsString())) continue;
                JsonObject v = new JsonObject();
                for (String k : new String[]{"id", "name", "desc", "imgUrl", "nameColor"}) v.add(k, h.get(k));
                v.add("listImg", h.get("imgUrl"));
                v.addProperty("router", "wszs://page/book53_hotresource_file?hotResourceId=" + h.get("id").getAsString() + "&type=1");
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("hotResListRespVo", page(list, c.num("current", 1), 10));
            o.addProperty("more", list.size() > c.num("current", 1) * 10);
            o.addProperty("router", "wszs://page/book53_hotresource_list");
            return o;
        });
        r.put("resource-bs-api/res/home/findHotResDetails", c -> {
            JsonObject h = hotRes(s, c.str("id"));
            JsonArray items = new JsonArray();
            if (h.has("folders")) {
                for (JsonElement e : h.getAsJsonArray("folders")) {
                    JsonObject f = e.getAsJsonObject();
                    JsonObject v = new JsonObject();
                    v.add("id", f.get("id"));
                    v.add("folderId", f.get("id"));
                    v.add("name", f.get("name"));
                    v.addProperty("fileType", "folder");
                    v.addProperty("redNumber", f.getAsJsonArray("files").size() + "个文件");
                    v.addProperty("router", "wszs://page/book53_hotresource_file?folderId=" + f.get("id").getAsString() + "&hotResourceId=" + h.get("id").getAsString());
                    items.add(v);
                }
            }
            if (h.has("files")) for (JsonElement id : h.getAsJsonArray("files")) items.add(fileItem(s, id.getAsString(), null, h));
            return hotDetails(s, c, h, items);
        });
        r.put("resource-bs-api/res/home/findHotResDetailsByFolder", c -> {
            JsonObject h = hotRes(s, c.str("resHotId"));
            for (JsonElement e : h.getAsJsonArray("folders")) {
                JsonObject f = e.getAsJsonObject();
                if (!f.get("id").getAsString().equals(c.str("folderId"))) continue;
                JsonArray items = new JsonArray();
                for (JsonElement id : f.getAsJsonArray("files")) items.add(fileItem(s, id.getAsString(), f.get("id").getAsString(), h));
                JsonObject o = hotDetails(s, c, h, items);
                o.add("name", f.get("name"));
                return o;
            }
            throw new ApiError(Store.TOAST, "文件夹不存在");
        });
        // pop-ups the app shows at a position, for the user's grade (or for every grade)
        r.put("resource-bs-api/res/dialog/findDialogByPosition", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : topics(s).getAsJsonArray("dialogs")) {
                JsonObject d = e.getAsJsonObject();
                if (!d.get("position").getAsString().equals(c.str("position"))) continue;
                if (!c.str("grade").isEmpty() && !d.get("grade").getAsString().isEmpty() && !d.get("grade").getAsString().equals(c.str("grade"))) continue;
                JsonObject v = new JsonObject();
                for (String k : new String[]{"dialogId", "imgUrl", "router"}) v.add(k, d.get(k));
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("dialogList", list);
            return o;
        });
        r.put("resource-bs-api/res/special/recommendSpecialRes", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : topics(s).getAsJsonArray("specialRes")) {
                JsonObject t = e.getAsJsonObject();
                if (!t.get("gradeId").getAsString().equals(c.query("gradeId"))) continue;
                JsonObject v = t.deepCopy();
                v.addProperty("router", "wszs://page/book53_PDF_resource?fileId=r201&specialId=" + t.get("id").getAsString());
                v.addProperty("downloadNumStr", t.get("downloadNum").getAsInt() + "次下载");
                v.addProperty("isHot", true);
                v.addProperty("isTopic", true);
                v.addProperty("favorableMode", 0);
                list.add(v);
            }
            return list;
        });
        // the default semester: the second term runs from February to July
        r.put("resource-bs-api/res/syncPractice/defaultGrade", c -> {
            String gradeId = c.str("gradeId");
            JsonObject grade = null;
            for (JsonElement p : s.array("grades")) {
                for (JsonElement g : p.getAsJsonObject().getAsJsonArray("gradeList")) {
                    if (g.getAsJsonObject().get("id").getAsString().equals(gradeId)) grade = g.getAsJsonObject();
                }
            }
            if (grade == null) throw new ApiError(Store.TOAST, "年级不存在");
            int month = java.time.LocalDate.now().getMonthValue();
            boolean second = month >= 2 && month <= 7;
            JsonObject o = new JsonObject();
            o.add("grade", idName(grade.get("id").getAsString(), grade.get("name").getAsString()));
            o.add("semester", second ? idName("2", "下学期") : idName("1", "上学期"));
            return o;
        });
        // 53 books by grade, semester (books of the other term drop out) and subject
        r.put("resource-bs-api/res/home/recommendBookPage", c -> {
            JsonObject o = new JsonObject();
            JsonArray books = new JsonArray();
            for (JsonElement e : s.array("res_books")) {
                JsonObject b = e.getAsJsonObject();
                if (!c.str("gradeId").isEmpty() && !c.str("gradeId").equals(b.get("gradeId").getAsString())) continue;
                if (!c.str("subjectId").isEmpty() && !c.str("subjectId").equals(b.get("subjectId").getAsString())) continue;
                if ("2".equals(c.str("semesterId")) == b.get("name").getAsString().contains("上册")) continue;
                books.add(b);
            }
            o.add("subject", new JsonArray());
            o.add("versionBooks", byVersion(books));
            return o;
        });
        r.put("resource-bs-api/res/bs/searchBook", c -> {
            JsonArray hits = new JsonArray();
            for (JsonElement e : s.array("res_books")) {
                JsonObject b = e.getAsJsonObject();
                if (!c.str("gradeId").isEmpty() && !c.str("gradeId").equals(b.get("gradeId").getAsString())) continue;
                if (!c.str("subjectId").isEmpty() && !c.str("subjectId").equals(b.get("subjectId").getAsString())) continue;
                if (!c.str("versionId").isEmpty() && !c.str("versionId").equals(b.get("versionId").getAsString())) continue;
                if (!c.str("serieId").isEmpty() && !c.str("serieId").equals(b.get("seriesId").getAsString())) continue;
                if ("2".equals(c.str("semesterId")) == b.get("name").getAsString().contains("上册") && !c.str("semesterId").isEmpty()) continue;
                JsonObject v = bookCard(b);
                v.add("name", b.get("name"));
                v.add("code", b.get("code"));
                v.addProperty("redNumberStr", b.get("redNumber").getAsString() + "人在学");
                v.add("subject", idName(b.get("subjectId").getAsString(), b.get("subjectName").getAsString()));
                v.add("version", idName(b.get("versionId").getAsString(), b.get("versionName").getAsString()));
                v.add("groupId", b.get("seriesId"));
                v.add("groupName", b.get("seriesName"));
                hits.add(v);
            }
            int size = Math.max(1, c.num("size", 20)), page = Math.max(1, c.num("page", 1));
            JsonObject o = new JsonObject();
            o.addProperty("current", page);
            o.addProperty("size", size);
            o.addProperty("total", hits.size());
            o.addProperty("pages", (hits.size() + size - 1) / size);
            o.addProperty("searchCount", true);
            o.add("orders", new JsonArray());
            o.add("records", page(hits, page, size));
            return o;
        });
        r.put("resource-bs-api/res/bs/searchConfigs", c -> {
            Map<String, String> subjects = new java.util.LinkedHashMap<>(), series = new java.util.LinkedHashMap<>();
            for (JsonElement e : s.array("res_books")) {
                JsonObject b = e.getAsJsonObject();
                if (c.str("gradeId").isEmpty() || c.str("gradeId").equals(b.get("gradeId").getAsString())) {
                    subjects.put(b.get("subjectId").getAsString(), b.get("subjectName").getAsString());
                    series.put(b.get("seriesId").getAsString(), b.get("seriesName").getAsString());
                }
            }
            JsonArray list = new JsonArray(), seriesList = new JsonArray();
            for (Map.Entry<String, String> e : subjects.entrySet()) list.add(idName(e.getKey(), e.getValue()));
            for (Map.Entry<String, String> e : series.entrySet()) seriesList.add(idName(e.getKey(), e.getValue()));
            JsonObject o = new JsonObject();
            o.add("subjectList", list);
            o.add("seriesList", seriesList);
            o.add("yearList", new JsonArray());
            return o;
        });
        // a book's e-books: its own edition and the grade's other books of the subject
        r.put("resource-bs-api/res/bs/eBookList", c -> {
            JsonObject b = book(s, c.str("bookId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("res_books")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("subjectId").equals(b.get("subjectId")) || !o.get("gradeId").equals(b.get("gradeId"))) continue;
                JsonObject v = new JsonObject();
                v.add("name", o.get("assembleName"));
                v.addProperty("readNumStr", o.get("redNumber").getAsString() + "人在读");
                v.addProperty("router", "wszs://page/book53_book_introduction?bookId=" + o.get("id").getAsString());
                v.add("icon", o.get("imgPath"));
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("ebookInfos", list);
            return o;
        });
        for (Map.Entry<String, JsonElement> e : topics(s).getAsJsonObject("feedbackTypes").entrySet()) {
            JsonElement types = e.getValue();
            r.put("resource-bs-api/res/feedback/type/" + e.getKey(), c -> types);
        }
        r.put("resource-bs-api/res/feedback/scoreTag", c -> topics(s).get("scoreTags"));
        // a catalogue folder's files (its sub-folders' too), by resource type, only the asked types
        r.put("resource-bs-api/res/bs/listResTypeByFolder", c -> {
            for (JsonElement e : s.array("res_books")) {
                JsonObject book = e.getAsJsonObject();
                JsonObject folder = findFolder(book.getAsJsonArray("folders"), c.str("folderId"));
                if (folder == null) continue;
                JsonArray types = folderTypes(book, folder, wantedTypes(c), true);
                JsonObject o = new JsonObject();
                o.add("bookId", book.get("id"));
                o.add("bookName", book.get("assembleName"));
                o.add("imgPath", book.get("imgPath"));
                o.addProperty("router", "wszs://page/book53_book_introduction?bookId=" + book.get("id").getAsString());
                o.add("folderResTypes", types);
                o.addProperty("emailFrontText", "《" + book.get("assembleName").getAsString() + "》资源下载：");
                o.addProperty("emailBehindText", "");
                return o;
            }
            throw new ApiError(Store.TOAST, "目录不存在");
        });
        // the festivity float the resource pages show: the stand-in runs no festivity, for any grade
        for (JsonElement p : s.array("grades")) {
            for (JsonElement g : p.getAsJsonObject().getAsJsonArray("gradeList")) {
                r.put("resource-bs-api/res/act/newestAct/" + g.getAsJsonObject().get("id").getAsString(), c -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("hasAct", false);
                    o.addProperty("imageUrl", "");
                    o.addProperty("router", "");
                    return o;
                });
            }
        }
        r.put("resource-bs-api/res/realTq/cityList", c -> topics(s).get("cities"));
        // photo search: each photo the user sends becomes a record of their history; the solving
        // itself is the AI service's, which this stand-in does not have (records carry no answer)
        r.put("resource-bs-api/res/aiSearchTq/aiSettingInfo", c -> topics(s).get("aiSettings"));
        r.put("resource-bs-api/res/aiSearchTq/getRecordIdByImgUrl", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            if (c.str("url").isEmpty()) throw new ApiError(Store.TOAST, "图片地址为空");
            JsonObject rec = new JsonObject();
            rec.addProperty("id", s.nextId());
            rec.addProperty("imgUrl", c.str("url"));
            rec.addProperty("recordTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            rec.addProperty("subjectName", "");
            rec.addProperty("tqContent", "");
            rec.addProperty("answerContent", "");
            rec.addProperty("analyzeContent", "");
            rec.addProperty("url", "wszs://page/ai_search_result?recordId=" + rec.get("id").getAsString());
            u.list("aiRecords").add(rec);
            JsonObject o = new JsonObject();
            o.addProperty("recordId", Long.parseLong(rec.get("id").getAsString()));
            o.addProperty("url", c.str("url"));
            return o;
        });
        r.put("resource-bs-api/res/aiSearchTq/feedbackTypeList", c -> topics(s).get("aiFeedbackTypes"));
        // feedback on one of the user's photo searches, kept with the record
        r.put("resource-bs-api/res/aiSearchTq/feedback", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject rec = UserRoutes.find(u.list("aiRecords"), c.str("recordId"));
            if (rec == null) throw new ApiError(Store.TOAST, "记录不存在");
            JsonObject f = new JsonObject();
            f.addProperty("feedback", c.str("feedback"));
            f.add("typeName", c.body.get("typeName"));
            if (!rec.has("feedbacks")) rec.add("feedbacks", new JsonArray());
            rec.getAsJsonArray("feedbacks").add(f);
            return new JsonPrimitive(true);
        });
        r.put("resource-bs-api/res/aiSearchTq/page", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonArray all = new JsonArray();
            List<JsonObject> recs = u.list("aiRecords");
            for (int i = recs.size() - 1; i >= 0; i--) all.add(recs.get(i));
            int size = Math.max(1, c.num("size", 10));
            JsonObject o = new JsonObject();
            o.addProperty("pages", (all.size() + size - 1) / size);
            o.add("records", page(all, c.num("page", 1), size));
            return o;
        });
        r.put("resource-bs-api/res/aiSearchTq/detail", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject rec = UserRoutes.find(u.list("aiRecords"), c.str("id"));
            if (rec == null) throw new ApiError(Store.TOAST, "记录不存在");
            return rec;
        });
    }

    private static JsonObject findFolder(JsonArray folders, String id) {
        for (JsonElement e : folders) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("id").getAsString().equals(id)) return f;
            if (f.has("children")) {
                JsonObject hit = findFolder(f.getAsJsonArray("children"), id);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The resource types the request names (resTypeIds); none named: every type. */
    private static List<String> wantedTypes(BackendServer.Call c) {
        List<String> wanted = new java.util.ArrayList<>();
        if (c.body.has("resTypeIds")) for (JsonElement t : c.body.getAsJsonArray("resTypeIds")) wanted.add(t.getAsString());
        return wanted;
    }

    /** The folder's files by resource type, of the wanted types only; its sub-folders' too when deep. */
    private static JsonArray folderTypes(JsonObject book, JsonObject folder, List<String> wanted, boolean deep) {
        JsonArray types = new JsonArray();
        for (JsonElement t : book.getAsJsonArray("resTypes")) {
            String typeId = t.getAsJsonObject().get("id").getAsString();
            if (!wanted.isEmpty() && !wanted.contains(typeId)) continue;
            JsonArray files = new JsonArray();
            collectFiles(book, folder, typeId, files, deep);
            if (files.size() == 0) continue;
            JsonObject type = new JsonObject();
            type.addProperty("id", typeId);
            type.add("name", t.getAsJsonObject().get("name"));
            type.addProperty("router", "");
            type.add("resInfos", files);
            types.add(type);
        }
        return types;
    }

    /** The folder's files of one resource type, then (deep) its sub-folders', as the catalogue lists them. */
    private static void collectFiles(JsonObject book, JsonObject folder, String typeId, JsonArray out, boolean deep) {
        if (folder.has("resources")) {
            for (JsonElement e : folder.getAsJsonArray("resources")) {
                JsonObject res = e.getAsJsonObject();
                if (!typeId.equals(res.get("resTypeId").getAsString())) continue;
                String url = res.get("fileUrl").getAsString();
                String ext = url.substring(url.lastIndexOf('.') + 1);
                String page = readerPage(ext);
                JsonObject v = new JsonObject();
                v.add("id", res.get("id"));
                v.add("name", res.get("name"));
                v.add("cover", book.get("imgPath"));
                v.addProperty("router", "wszs://page/" + page + "?fileId=" + res.get("id").getAsString() + "&bookId=" + book.get("id").getAsString() + "&folderId=" + folder.get("id").getAsString());
                v.addProperty("fileTypeIcon", "");
                v.add("path", folder.get("name"));
                v.addProperty("isDownload", true);
                v.add("downloadUrl", res.get("fileUrl"));
                v.add("parentId", folder.get("id"));
                out.add(v);
            }
        }
        if (deep && folder.has("children")) for (JsonElement c : folder.getAsJsonArray("children")) collectFiles(book, c.getAsJsonObject(), typeId, out, true);
    }

    /** The audio files (wav, mp3) of a folder and its sub-folders, as the audio list shows them. */
    private static void collectAudio(JsonObject book, JsonObject folder, JsonArray out) {
        if (folder.has("resources")) {
            for (JsonElement e : folder.getAsJsonArray("resources")) {
                JsonObject res = e.getAsJsonObject();
                String url = res.get("fileUrl").getAsString();
                if (!url.endsWith(".wav") && !url.endsWith(".mp3")) continue;
                String type = typeName(res, book);
                JsonObject v = new JsonObject();
                v.add("id", res.get("id"));
                v.add("fileCover", book.get("imgPath"));
                v.add("fileName", res.get("name"));
                v.addProperty("resType", type);
                v.addProperty("router", "wszs://page/book53_audio_resource?fileId=" + res.get("id").getAsString() + "&bookId=" + book.get("id").getAsString() + "&folderId=" + folder.get("id").getAsString());
                out.add(v);
            }
        }
        if (folder.has("children")) for (JsonElement c : folder.getAsJsonArray("children")) collectAudio(book, c.getAsJsonObject(), out);
    }

    /** The reader page a file of this kind opens in. */
    private static String readerPage(String ext) {
        switch (ext) {
            case "pdf": return "book53_PDF_resource";
            case "wav": case "mp3": return "book53_audio_resource";
            case "mp4": return "book53_video_resource";
            case "png": case "jpg": return "book53_image_resource";
            default: return "book53_archive_resource";
        }
    }

    private static JsonObject topics(Store s) {
        return s.data("res_topics").getAsJsonObject();
    }

    private static JsonObject hotRes(Store s, String id) {
        for (JsonElement e : topics(s).getAsJsonArray("hotRes")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new ApiError(Store.TOAST, "合集不存在");
    }

    private static JsonObject fileItem(Store s, String resId, String folderId, JsonObject hot) {
        JsonObject res = resource(s, resId);
        String url = res.get("fileUrl").getAsString();
        String ext = url.substring(url.lastIndexOf('.') + 1);
        String page = readerPage(ext);
        JsonObject v = new JsonObject();
        v.add("id", res.get("id"));
        v.add("name", res.get("name"));
        v.addProperty("folderId", folderId);
        v.addProperty("fileType", ext);
        v.addProperty("isDefaultIcon", true);
        v.addProperty("router", "wszs://page/" + page + "?fileId=" + resId + "&hotResId=" + hot.get("id").getAsString());
        return v;
    }

    /**
     * A collection's page of files or folders. A collection priced in points ("exchange") is
     * exchanged first (convertStatus 0: the exchange pop-up, an order for its SKU); free or
     * exchanged (2), it is downloaded as the texts to send: its files' names and addresses.
     */
    private static JsonObject hotDetails(Store s, BackendServer.Call c, JsonObject h, JsonArray items) {
        User u = s.optUser(c.header("AUTH-TOKEN"));
        int current = c.num("current", 1);
        boolean open = !h.has("exchange") || OrderRoutes.paid(u, h.getAsJsonObject("exchange").get("skuId").getAsString());
        JsonObject o = new JsonObject();
        o.add("name", h.get("name"));
        o.addProperty("current", current);
        o.addProperty("more", items.size() > current * 20);
        o.add("resFileRespVoList", page(items, current, 20));
        JsonArray grade = new JsonArray();
        grade.add(h.get("gradeId"));
        o.add("gradeList", grade);
        JsonArray subject = new JsonArray();
        subject.add(h.get("subject"));
        o.add("subjectList", subject);
        o.add("headerImg", h.get("imgUrl"));
        o.addProperty("convertStatus", open ? 2 : 0);
        o.addProperty("buttonTxt", open ? "下载合集" : "兑换合集");
        if (!open) {
            o.add("popup", exchangePopup(u, h.get("name").getAsString(), h.getAsJsonObject("exchange")));
        } else {
            StringBuilder text = new StringBuilder("《").append(h.get("name").getAsString()).append("》资源下载：\n");
            java.util.List<JsonElement> ids = new java.util.ArrayList<>();
            if (h.has("folders")) for (JsonElement f : h.getAsJsonArray("folders")) f.getAsJsonObject().getAsJsonArray("files").forEach(ids::add);
            if (h.has("files")) h.getAsJsonArray("files").forEach(ids::add);
            for (JsonElement id : ids) {
                JsonObject res = resource(s, id.getAsString());
                if (locked(u, res)) continue;
                text.append(res.get("name").getAsString()).append(' ').append(c.base()).append(res.get("fileUrl").getAsString()).append('\n');
            }
            JsonObject down = new JsonObject();
            for (String k : new String[]{"wxDownload", "qqDownload", "copyDownload", "emailDownload"}) down.addProperty(k, text.toString());
            o.add("downloadInfo", down);
        }
        return o;
    }

    /** Whether a file of its own price (exchange) is still to be exchanged by the user: its address is sent to no one else. */
    private static boolean locked(User u, JsonObject res) {
        return res.has("exchange") && !OrderRoutes.paid(u, res.getAsJsonObject("exchange").get("skuId").getAsString());
    }

    /** The exchange pop-up of goods priced in study beans or points: the order when the balance covers it, else where to get more. */
    static JsonObject exchangePopup(User u, String name, JsonObject ex) {
        boolean beans = "学豆".equals(ex.get("unitStr").getAsString());
        boolean enough = u != null && (beans ? u.studyBeans : u.points) >= ex.get("price").getAsInt();
        String price = ex.get("price").getAsString() + ex.get("unitStr").getAsString();
        JsonObject popup = new JsonObject();
        popup.add("skuId", ex.get("skuId"));
        popup.addProperty("productName", name);
        popup.addProperty("content", enough ? "使用" + price + "兑换《" + name + "》" : ex.get("unitStr").getAsString() + "不足，兑换《" + name + "》需要" + price);
        popup.addProperty("buttonTxt", enough ? "立即兑换" : beans ? "去充值" : "去赚积分");
        if (!enough) popup.addProperty("router", beans ? "wszs://page/learn_beans" : "wszs://page/interation_task_center");
        return popup;
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (Math.max(1, page) - 1) * size; i < Math.min(all.size(), Math.max(1, page) * size); i++) out.add(all.get(i));
        return out;
    }

    private static JsonObject idName(String id, String name) {
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("name", name);
        v.addProperty("shortName", name.substring(0, 1));
        v.addProperty("selected", 1);
        v.addProperty("sortCode", 0);
        return v;
    }

    private static JsonArray byVersion(JsonArray books) {
        Map<String, JsonObject> versions = new java.util.LinkedHashMap<>();
        for (JsonElement e : books) {
            JsonObject b = e.getAsJsonObject();
            JsonObject v = versions.computeIfAbsent(b.get("versionId").getAsString(), k -> {
                JsonObject n = new JsonObject();
                n.add("id", b.get("versionId"));
                n.add("name", b.get("versionName"));
                n.add("bookInfos", new JsonArray());
                return n;
            });
            JsonObject info = bookCard(b);
            info.add("name", b.get("name"));
            info.addProperty("redNumberStr", b.get("redNumber").getAsString() + "人在学");
            v.getAsJsonArray("bookInfos").add(info);
        }
        JsonArray out = new JsonArray();
        for (JsonObject v : versions.values()) out.add(v);
        return out;
    }

    /** The comments on a target ("type:id"), newest first, or the most praised first (hot). */
    private static List<JsonObject> comments(Store s, String target, boolean hot) {
        List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject cm : s.shared("comments")) if (cm.get("target").getAsString().equals(target)) all.add(0, cm);
        if (hot) all.sort((a, b) -> b.getAsJsonArray("praisedBy").size() - a.getAsJsonArray("praisedBy").size());
        return all;
    }

    private static JsonObject comment(Store s, JsonObject cm, User viewer) {
        User author = s.user(cm.get("userId").getAsString());
        JsonObject v = new JsonObject();
        for (String k : new String[]{"commentId", "commentContent", "userId", "commentTime"}) v.add(k, cm.get(k));
        v.addProperty("userName", author == null ? "" : author.nickname);
        v.addProperty("userHead", author == null ? "" : author.avatarImg);
        v.addProperty("praiseNum", String.valueOf(cm.getAsJsonArray("praisedBy").size()));
        v.addProperty("havePraise", viewer != null && cm.getAsJsonArray("praisedBy").contains(new JsonPrimitive(viewer.uuid)));
        return v;
    }

    private static boolean isFavourite(User u, int type, String id) {
        if (type == BOOK) return UserRoutes.find(u.list("favBooks"), id) != null;
        for (JsonObject d : u.list("favDirs")) {
            for (JsonElement f : d.getAsJsonArray("files")) if (f.getAsString().equals(id)) return true;
        }
        return false;
    }

    /** The user's resource folders; a first "默认收藏夹" is made on first use. */
    private static List<JsonObject> dirs(User u) {
        List<JsonObject> dirs = u.list("favDirs");
        if (dirs.isEmpty()) {
            JsonObject d = new JsonObject();
            d.addProperty("id", "default");
            d.addProperty("name", "默认收藏夹");
            d.add("files", new JsonArray());
            dirs.add(d);
        }
        return dirs;
    }

    private static JsonObject newDir(Store s, String name) {
        JsonObject d = new JsonObject();
        d.addProperty("id", s.nextId());
        d.addProperty("name", name);
        d.add("files", new JsonArray());
        return d;
    }

    private static JsonObject dir(User u, String id) {
        JsonObject d = UserRoutes.find(dirs(u), id);
        if (d == null) throw new ApiError(Store.TOAST, "收藏夹不存在");
        return d;
    }

    private static boolean removeFile(JsonObject dir, String id) {
        for (Iterator<JsonElement> it = dir.getAsJsonArray("files").iterator(); it.hasNext(); ) {
            if (it.next().getAsString().equals(id)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    static JsonObject book(Store s, String id) {
        for (JsonElement e : s.array("res_books")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new ApiError(Store.TOAST, "图书不存在");
    }

    static String gradeName(Store s, String gradeId) {
        for (JsonElement p : s.array("grades")) {
            for (JsonElement g : p.getAsJsonObject().getAsJsonArray("gradeList")) {
                if (g.getAsJsonObject().get("id").getAsString().equals(gradeId)) return g.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static JsonObject bookCard(JsonObject b) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "assembleName", "imgPath", "redNumber", "useCrowdType"}) v.add(k, b.get(k));
        v.addProperty("router", "wszs://page/book53_book_introduction?bookId=" + b.get("id").getAsString());
        return v;
    }

    /**
     * {resource, its book, its folder} for a resource id. A small topic's file (special_topics.json)
     * stands in its topic, as a book of no id with one folder (the topic's id); a paid topic's
     * files are exchanged as the topic (SKU "topic-<id>", points).
     */
    private static JsonObject[] resourceWithBook(Store s, String id) {
        for (JsonElement e : s.array("res_books")) {
            JsonObject book = e.getAsJsonObject();
            JsonObject[] hit = findResIn(book.getAsJsonArray("folders"), id);
            if (hit != null) return new JsonObject[]{hit[0], book, hit[1]};
        }
        for (JsonObject t : AppRoutes.topics(s, "")) {
            JsonObject hit = null;
            JsonArray files = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("files")) {
                JsonObject f = e.getAsJsonObject(), res = new JsonObject();
                res.add("id", f.get("resId"));
                res.add("name", f.get("resName"));
                res.addProperty("resTypeId", "topic");
                res.add("fileUrl", f.get("fileUrl"));
                if (t.get("paymentMethod").getAsInt() == 2) {
                    JsonObject ex = new JsonObject();
                    ex.add("price", t.get("price"));
                    ex.addProperty("unitStr", "积分");
                    ex.addProperty("skuId", "topic-" + t.get("id").getAsString());
                    res.add("exchange", ex);
                }
                files.add(res);
                if (f.get("resId").getAsString().equals(id)) hit = res;
            }
            if (hit == null) continue;
            JsonObject item = AppRoutes.topicItem(s, t), book = new JsonObject(), folder = new JsonObject(), type = new JsonObject();
            book.addProperty("id", "");
            book.add("assembleName", t.get("name"));
            book.add("imgPath", item.get("imgPath"));
            book.add("gradeId", t.get("gradeId"));
            book.add("subjectId", t.get("subjectId"));
            book.addProperty("subjectName", "");
            type.addProperty("id", "topic");
            type.add("name", item.get("specialTypeName"));
            book.add("resTypes", new JsonArray());
            book.getAsJsonArray("resTypes").add(type);
            folder.add("id", t.get("id"));
            folder.add("name", t.get("name"));
            folder.add("resources", files);
            return new JsonObject[]{hit, book, folder};
        }
        throw new ApiError(Store.TOAST, "资源不存在");
    }

    /** The page a resource file opens in: with its book and folder, or with its small topic (specialId). */
    static String fileRouter(Store s, String id) {
        JsonObject[] hit = resourceWithBook(s, id);
        String url = hit[0].get("fileUrl").getAsString(), bookId = hit[1].get("id").getAsString();
        return "wszs://page/" + readerPage(url.substring(url.lastIndexOf('.') + 1)) + "?fileId=" + id
                + (bookId.isEmpty() ? "&specialId=" : "&bookId=" + bookId + "&folderId=") + hit[2].get("id").getAsString();
    }

    /** The name of the resource's type in its book. */
    private static String typeName(JsonObject res, JsonObject book) {
        for (JsonElement t : book.getAsJsonArray("resTypes")) {
            if (t.getAsJsonObject().get("id").equals(res.get("resTypeId"))) return t.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }

    private static JsonObject[] findResIn(JsonArray folders, String id) {
        for (JsonElement e : folders) {
            JsonObject f = e.getAsJsonObject();
            if (f.has("resources")) {
                for (JsonElement r : f.getAsJsonArray("resources")) {
                    if (r.getAsJsonObject().get("id").getAsString().equals(id)) return new JsonObject[]{r.getAsJsonObject(), f};
                }
            }
            if (f.has("children")) {
                JsonObject[] hit = findResIn(f.getAsJsonArray("children"), id);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** A resource file anywhere in the books' catalogues. */
    /** The goods a locked resource or a hot collection is exchanged as, by its exchange SKU: study beans are ten to the yuan. */
    static JsonObject exchangeGoods(Store s, String sku) {
        for (JsonElement e : topics(s).getAsJsonArray("hotRes")) {
            JsonObject h = e.getAsJsonObject();
            if (!h.has("exchange") || !h.getAsJsonObject("exchange").get("skuId").getAsString().equals(sku)) continue;
            JsonObject p = new JsonObject();
            p.addProperty("skuId", sku);
            p.add("commodityId", h.get("id"));
            p.add("name", h.get("name"));
            p.add("skuName", h.get("name"));
            p.add("pic", h.get("imgUrl"));
            p.addProperty("salePrice", "0.00");
            p.add("pointsPrice", h.getAsJsonObject("exchange").get("price"));
            p.addProperty("productType", 2);
            p.addProperty("buyType", 0);
            p.add("serviceContents", new JsonArray());
            return p;
        }
        for (JsonElement b : s.array("res_books")) {
            JsonObject res = exchangeIn(b.getAsJsonObject().getAsJsonArray("folders"), sku);
            if (res == null) continue;
            JsonObject ex = res.getAsJsonObject("exchange");
            boolean beans = "学豆".equals(ex.get("unitStr").getAsString());
            JsonObject p = new JsonObject();
            p.addProperty("skuId", sku);
            p.add("commodityId", res.get("id"));
            p.add("name", res.get("name"));
            p.add("skuName", res.get("name"));
            p.add("pic", b.getAsJsonObject().get("imgPath"));
            p.addProperty("salePrice", beans ? new java.math.BigDecimal(ex.get("price").getAsString()).movePointLeft(1).setScale(2).toPlainString() : "0.00");
            p.addProperty("pointsPrice", beans ? 0 : ex.get("price").getAsInt());
            p.addProperty("productType", 2);
            p.addProperty("buyType", 3);
            p.add("serviceContents", new JsonArray());
            return p;
        }
        return null;
    }

    private static JsonObject exchangeIn(JsonArray folders, String sku) {
        for (JsonElement e : folders) {
            JsonObject f = e.getAsJsonObject();
            if (f.has("resources")) for (JsonElement r : f.getAsJsonArray("resources")) {
                JsonObject res = r.getAsJsonObject();
                if (res.has("exchange") && res.getAsJsonObject("exchange").get("skuId").getAsString().equals(sku)) return res;
            }
            JsonObject hit = f.has("children") ? exchangeIn(f.getAsJsonArray("children"), sku) : null;
            if (hit != null) return hit;
        }
        return null;
    }

    private static JsonObject resource(Store s, String id) {
        return resourceWithBook(s, id)[0];
    }

    /** The catalogue's folders, each with its own files by type; with types asked, only the folders holding them. */
    private static JsonArray tree(JsonObject book, JsonArray folders, List<String> wanted, int level, String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : folders) {
            JsonObject f = e.getAsJsonObject();
            if (!wanted.isEmpty() && folderTypes(book, f, wanted, true).size() == 0) continue;
            JsonObject n = new JsonObject();
            n.add("bookId", book.get("id"));
            n.add("id", f.get("id"));
            n.add("name", f.get("name"));
            n.addProperty("level", level);
            n.addProperty("parentId", parent);
            n.addProperty("isNeedSetGray", false);
            n.addProperty("isEnableDownload", true);
            n.addProperty("moreRouter", "wszs://page/book53_catalogue_list?folderId=" + f.get("id").getAsString());
            n.add("folderResTypes", folderTypes(book, f, wanted, false));
            n.add("childNodes", f.has("children") ? tree(book, f.getAsJsonArray("children"), wanted, level + 1, f.get("id").getAsString()) : new JsonArray());
            out.add(n);
        }
        return out;
    }

    static JsonObject paper(Store s, String id) {
        for (JsonElement e : s.array("papers")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new ApiError(Store.TOAST, "试卷不存在");
    }
}
